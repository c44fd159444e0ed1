/*
 * Gives each programming icon item a numeric id and converts in both directions. The id is the
 * icon's position in a fixed list, a reverse map built once in a static initializer turns an icon
 * into its id, and an id plus an amount becomes an ItemStack of that icon. All state is static and
 * unmodifiable, so every instance returns the same answers. For listed icons the two conversions
 * are inverses: MOVE_BACK gives id 1, and id 1 with amount 3 gives a stack of three MOVE_BACK
 * icons.
 */
package zalrolio.client.gui;

import zalrolio.shared.RegistrySC;
import zalrolio.shared.items.ItemProgrammingIcon;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.item.ItemStack;

public class ProgrammingIconRetriever
{
    /**
     * Order defines the ids: MOVE_FORWARD is 0, MOVE_BACK is 1, and SLEEP, the 75th entry, is 74.
     * Inserting or reordering changes the id of every later icon, so an id kept elsewhere would
     * then name a different icon; adding at the end leaves existing ids unchanged. The list is
     * built when this class is first loaded, so the registry objects must already be filled by
     * then.
     */
    private static final List<ItemProgrammingIcon> ORDERED_PROGRAMMING_ICON_LIST = Collections.unmodifiableList(Arrays.asList(
            RegistrySC.ModItems.MOVE_FORWARD.get(),
            RegistrySC.ModItems.MOVE_BACK.get(),
            RegistrySC.ModItems.TURN_LEFT.get(),
            RegistrySC.ModItems.TURN_RIGHT.get(),
            RegistrySC.ModItems.MOVE_UP.get(),
            RegistrySC.ModItems.MOVE_DOWN.get(),
            RegistrySC.ModItems.PLACE.get(),
            RegistrySC.ModItems.PLACE_UP.get(),
            RegistrySC.ModItems.PLACE_DOWN.get(),
            RegistrySC.ModItems.DIG.get(),
            RegistrySC.ModItems.DIG_DOWN.get(),
            RegistrySC.ModItems.DIG_UP.get(),
            RegistrySC.ModItems.DROP.get(),
            RegistrySC.ModItems.DROP_DOWN.get(),
            RegistrySC.ModItems.DROP_UP.get(),
            RegistrySC.ModItems.SUCK.get(),
            RegistrySC.ModItems.SUCK_DOWN.get(),
            RegistrySC.ModItems.SUCK_UP.get(),
            RegistrySC.ModItems.ATTACK.get(),
            RegistrySC.ModItems.ATTACK_DOWN.get(),
            RegistrySC.ModItems.ATTACK_UP.get(),
            RegistrySC.ModItems.SET_REDSTONE.get(),
            RegistrySC.ModItems.SET_REDSTONE_DOWN.get(),
            RegistrySC.ModItems.SET_REDSTONE_UP.get(),
            RegistrySC.ModItems.SAY.get(),
            RegistrySC.ModItems.COMMENT.get(),
            RegistrySC.ModItems.SELECT.get(),
            RegistrySC.ModItems.REPEAT.get(),
            RegistrySC.ModItems.IF.get(),
            RegistrySC.ModItems.WHILE.get(),
            RegistrySC.ModItems.FOR.get(),
            RegistrySC.ModItems.DO.get(),
            RegistrySC.ModItems.THEN.get(),
            RegistrySC.ModItems.ELSE_IF.get(),
            RegistrySC.ModItems.ELSE.get(),
            RegistrySC.ModItems.TO.get(),
            RegistrySC.ModItems.BREAK.get(),
            RegistrySC.ModItems.END.get(),
            RegistrySC.ModItems.NUMBER.get(),
            RegistrySC.ModItems.STRING.get(),
            RegistrySC.ModItems.VARIABLE.get(),
            RegistrySC.ModItems.RANDOM_NUMBER.get(),
            RegistrySC.ModItems.RANDOM_BOOLEAN.get(),
            RegistrySC.ModItems.GET_ITEM_COUNT.get(),
            RegistrySC.ModItems.DETECT.get(),
            RegistrySC.ModItems.DETECT_DOWN.get(),
            RegistrySC.ModItems.DETECT_UP.get(),
            RegistrySC.ModItems.COMPARE.get(),
            RegistrySC.ModItems.COMPARE_DOWN.get(),
            RegistrySC.ModItems.COMPARE_UP.get(),
            RegistrySC.ModItems.INSPECT.get(),
            RegistrySC.ModItems.INSPECT_DOWN.get(),
            RegistrySC.ModItems.INSPECT_UP.get(),
            RegistrySC.ModItems.INSPECT_SLOT.get(),
            RegistrySC.ModItems.BLOCK.get(),
            RegistrySC.ModItems.ITEM.get(),
            RegistrySC.ModItems.QUERY_REDSTONE.get(),
            RegistrySC.ModItems.QUERY_REDSTONE_DOWN.get(),
            RegistrySC.ModItems.QUERY_REDSTONE_UP.get(),
            RegistrySC.ModItems.AND.get(),
            RegistrySC.ModItems.OR.get(),
            RegistrySC.ModItems.NOT.get(),
            RegistrySC.ModItems.TRUE.get(),
            RegistrySC.ModItems.FALSE.get(),
            RegistrySC.ModItems.EQUAL_TO.get(),
            RegistrySC.ModItems.NOT_EQUAL_TO.get(),
            RegistrySC.ModItems.LESS_THAN.get(),
            RegistrySC.ModItems.LESS_THAN_OR_EQUAL_TO.get(),
            RegistrySC.ModItems.GREATER_THAN.get(),
            RegistrySC.ModItems.GREATER_THAN_OR_EQUAL_TO.get(),
            RegistrySC.ModItems.PLUS.get(),
            RegistrySC.ModItems.MINUS.get(),
            RegistrySC.ModItems.TIMES.get(),
            RegistrySC.ModItems.DIVIDED_BY.get(),
            RegistrySC.ModItems.SLEEP.get()
    ));
    /**
     * Reverse index of the list, from icon to its position.
     */
    private static final Map<ItemProgrammingIcon, Integer> PROGRAMMING_ICON_ID_MAP;
    static {
        // The static block runs after the list initializer because it comes later in the source,
        // so the list is complete here.
        Map<ItemProgrammingIcon, Integer> programmingIconIDMap = new HashMap<>();
        for(int i = 0; i < ORDERED_PROGRAMMING_ICON_LIST.size(); i++)
        {
            // If one item appeared in the list twice, the later position would overwrite the
            // earlier one in the map.
            programmingIconIDMap.put(ORDERED_PROGRAMMING_ICON_LIST.get(i), i);
        }
        PROGRAMMING_ICON_ID_MAP = Collections.unmodifiableMap(programmingIconIDMap);
    }

    public int getProgrammingIconId(ItemProgrammingIcon icon)
    {
        // Returns an Integer that is unboxed to int, so an icon missing from the map throws a
        // NullPointerException instead of returning a default.
        return PROGRAMMING_ICON_ID_MAP.get(icon);
    }
    public ItemStack getItemStackFromIdAndAmount(int index, int amount)
    {
        // Ids outside 0 to 74 throw IndexOutOfBoundsException from the list; the amount is passed
        // to the ItemStack without any check.
        return new ItemStack(ORDERED_PROGRAMMING_ICON_LIST.get(index), amount);
    }
    /**
     * Callers get the unmodifiable list itself, so any attempt to change it throws
     * UnsupportedOperationException.
     */
    public List<ItemProgrammingIcon> getOrderedProgrammingIcons() { return ORDERED_PROGRAMMING_ICON_LIST; }
}
