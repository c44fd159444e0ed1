package zalrolio.client.gui;

import zalrolio.shared.RegistrySC;
import zalrolio.shared.items.ItemProgrammingIcon;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.item.ItemStack;

/**
 * Maps programming icon items to numeric ids and back. The id is the icon's position in the
 * ordered list.
 */
public class ProgrammingIconRetriever
{
    /**
     * Order defines the ids: MOVE_FORWARD is 0, MOVE_BACK is 1, and SLEEP, the 75th entry, is 74.
     * Inserting or reordering changes the id of every later icon, so an id kept elsewhere would
     * then name a different icon; adding at the end leaves existing ids unchanged. The list is
     * built when this class is first loaded, so the registry objects must already be filled by
     * then, and each entry must be an ItemProgrammingIcon or the cast throws.
     */
    private static final List<ItemProgrammingIcon> ORDERED_PROGRAMMING_ICON_LIST = Collections.unmodifiableList(Arrays.asList(
            (ItemProgrammingIcon)RegistrySC.ModItems.MOVE_FORWARD.get(),
            (ItemProgrammingIcon)RegistrySC.ModItems.MOVE_BACK.get(),
            (ItemProgrammingIcon)RegistrySC.ModItems.TURN_LEFT.get(),
            (ItemProgrammingIcon)RegistrySC.ModItems.TURN_RIGHT.get(),
            (ItemProgrammingIcon)RegistrySC.ModItems.MOVE_UP.get(),
            (ItemProgrammingIcon)RegistrySC.ModItems.MOVE_DOWN.get(),
            (ItemProgrammingIcon)RegistrySC.ModItems.PLACE.get(),
            (ItemProgrammingIcon)RegistrySC.ModItems.PLACE_UP.get(),
            (ItemProgrammingIcon)RegistrySC.ModItems.PLACE_DOWN.get(),
            (ItemProgrammingIcon)RegistrySC.ModItems.DIG.get(),
            (ItemProgrammingIcon)RegistrySC.ModItems.DIG_DOWN.get(),
            (ItemProgrammingIcon)RegistrySC.ModItems.DIG_UP.get(),
            (ItemProgrammingIcon)RegistrySC.ModItems.DROP.get(),
            (ItemProgrammingIcon)RegistrySC.ModItems.DROP_DOWN.get(),
            (ItemProgrammingIcon)RegistrySC.ModItems.DROP_UP.get(),
            (ItemProgrammingIcon)RegistrySC.ModItems.SUCK.get(),
            (ItemProgrammingIcon)RegistrySC.ModItems.SUCK_DOWN.get(),
            (ItemProgrammingIcon)RegistrySC.ModItems.SUCK_UP.get(),
            (ItemProgrammingIcon)RegistrySC.ModItems.ATTACK.get(),
            (ItemProgrammingIcon)RegistrySC.ModItems.ATTACK_DOWN.get(),
            (ItemProgrammingIcon)RegistrySC.ModItems.ATTACK_UP.get(),
            (ItemProgrammingIcon)RegistrySC.ModItems.SET_REDSTONE.get(),
            (ItemProgrammingIcon)RegistrySC.ModItems.SET_REDSTONE_DOWN.get(),
            (ItemProgrammingIcon)RegistrySC.ModItems.SET_REDSTONE_UP.get(),
            (ItemProgrammingIcon)RegistrySC.ModItems.SAY.get(),
            (ItemProgrammingIcon)RegistrySC.ModItems.COMMENT.get(),
            (ItemProgrammingIcon)RegistrySC.ModItems.SELECT.get(),
            (ItemProgrammingIcon)RegistrySC.ModItems.REPEAT.get(),
            (ItemProgrammingIcon)RegistrySC.ModItems.IF.get(),
            (ItemProgrammingIcon)RegistrySC.ModItems.WHILE.get(),
            (ItemProgrammingIcon)RegistrySC.ModItems.FOR.get(),
            (ItemProgrammingIcon)RegistrySC.ModItems.DO.get(),
            (ItemProgrammingIcon)RegistrySC.ModItems.THEN.get(),
            (ItemProgrammingIcon)RegistrySC.ModItems.ELSE_IF.get(),
            (ItemProgrammingIcon)RegistrySC.ModItems.ELSE.get(),
            (ItemProgrammingIcon)RegistrySC.ModItems.TO.get(),
            (ItemProgrammingIcon)RegistrySC.ModItems.BREAK.get(),
            (ItemProgrammingIcon)RegistrySC.ModItems.END.get(),
            (ItemProgrammingIcon)RegistrySC.ModItems.NUMBER.get(),
            (ItemProgrammingIcon)RegistrySC.ModItems.STRING.get(),
            (ItemProgrammingIcon)RegistrySC.ModItems.VARIABLE.get(),
            (ItemProgrammingIcon)RegistrySC.ModItems.RANDOM_NUMBER.get(),
            (ItemProgrammingIcon)RegistrySC.ModItems.RANDOM_BOOLEAN.get(),
            (ItemProgrammingIcon)RegistrySC.ModItems.GET_ITEM_COUNT.get(),
            (ItemProgrammingIcon)RegistrySC.ModItems.DETECT.get(),
            (ItemProgrammingIcon)RegistrySC.ModItems.DETECT_DOWN.get(),
            (ItemProgrammingIcon)RegistrySC.ModItems.DETECT_UP.get(),
            (ItemProgrammingIcon)RegistrySC.ModItems.COMPARE.get(),
            (ItemProgrammingIcon)RegistrySC.ModItems.COMPARE_DOWN.get(),
            (ItemProgrammingIcon)RegistrySC.ModItems.COMPARE_UP.get(),
            (ItemProgrammingIcon)RegistrySC.ModItems.INSPECT.get(),
            (ItemProgrammingIcon)RegistrySC.ModItems.INSPECT_DOWN.get(),
            (ItemProgrammingIcon)RegistrySC.ModItems.INSPECT_UP.get(),
            (ItemProgrammingIcon)RegistrySC.ModItems.INSPECT_SLOT.get(),
            (ItemProgrammingIcon)RegistrySC.ModItems.BLOCK.get(),
            (ItemProgrammingIcon)RegistrySC.ModItems.ITEM.get(),
            (ItemProgrammingIcon)RegistrySC.ModItems.QUERY_REDSTONE.get(),
            (ItemProgrammingIcon)RegistrySC.ModItems.QUERY_REDSTONE_DOWN.get(),
            (ItemProgrammingIcon)RegistrySC.ModItems.QUERY_REDSTONE_UP.get(),
            (ItemProgrammingIcon)RegistrySC.ModItems.AND.get(),
            (ItemProgrammingIcon)RegistrySC.ModItems.OR.get(),
            (ItemProgrammingIcon)RegistrySC.ModItems.NOT.get(),
            (ItemProgrammingIcon)RegistrySC.ModItems.TRUE.get(),
            (ItemProgrammingIcon)RegistrySC.ModItems.FALSE.get(),
            (ItemProgrammingIcon)RegistrySC.ModItems.EQUAL_TO.get(),
            (ItemProgrammingIcon)RegistrySC.ModItems.NOT_EQUAL_TO.get(),
            (ItemProgrammingIcon)RegistrySC.ModItems.LESS_THAN.get(),
            (ItemProgrammingIcon)RegistrySC.ModItems.LESS_THAN_OR_EQUAL_TO.get(),
            (ItemProgrammingIcon)RegistrySC.ModItems.GREATER_THAN.get(),
            (ItemProgrammingIcon)RegistrySC.ModItems.GREATER_THAN_OR_EQUAL_TO.get(),
            (ItemProgrammingIcon)RegistrySC.ModItems.PLUS.get(),
            (ItemProgrammingIcon)RegistrySC.ModItems.MINUS.get(),
            (ItemProgrammingIcon)RegistrySC.ModItems.TIMES.get(),
            (ItemProgrammingIcon)RegistrySC.ModItems.DIVIDED_BY.get(),
            (ItemProgrammingIcon)RegistrySC.ModItems.SLEEP.get()
    ));
    /**
     * Reverse lookup for the list; a duplicate list entry would keep only its last index, so id
     * and icon would no longer round-trip.
     */
    private static final Map<ItemProgrammingIcon, Integer> PROGRAMMING_ICON_ID_MAP;
    static {
        Map<ItemProgrammingIcon, Integer> programmingIconIDMap = new HashMap<>();
        for(int i = 0; i < ORDERED_PROGRAMMING_ICON_LIST.size(); i++)
        {
            programmingIconIDMap.put(ORDERED_PROGRAMMING_ICON_LIST.get(i), i);
        }
        PROGRAMMING_ICON_ID_MAP = Collections.unmodifiableMap(programmingIconIDMap);
    }

    /**
     * Unboxing throws NullPointerException for null or any icon not in the list.
     */
    public int getProgrammingIconId(ItemProgrammingIcon icon)
    {
        return PROGRAMMING_ICON_ID_MAP.get(icon);
    }
    /**
     * Index must be 0 to 74 or the list throws IndexOutOfBoundsException; amount becomes the stack
     * count.
     */
    public ItemStack getItemStackFromIdAndAmount(int index, int amount)
    {
        return new ItemStack(ORDERED_PROGRAMMING_ICON_LIST.get(index), amount);
    }
    public List<ItemProgrammingIcon> getOrderedProgrammingIcons() { return ORDERED_PROGRAMMING_ICON_LIST; }
}
