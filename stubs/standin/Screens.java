// Stand-in host driver: the player's mouse and keyboard on the open screen, and the screen printed as drawn, written for this project's calls.
package standin;

import com.mojang.blaze3d.matrix.MatrixStack;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.gui.screen.inventory.ContainerScreen;
import net.minecraft.client.util.InputMappings;
import net.minecraft.inventory.container.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;
import net.minecraftforge.fml.LogicalSide;

/**
 * Every input runs on the CLIENT side, as the game does: the mouse moves there first (the screen hears the
 * move and draws a frame, so what is hovered follows the mouse), then the button, wheel or key event.
 * A container slot is clicked at the centre of where it is drawn: window origin + the slot's x/y + 8.
 */
public final class Screens {
    private static final int LEFT_SHIFT = 340, KEY_Q = 81;
    private static double mouseX, mouseY;

    private Screens() {
    }

    public static void click(int slot, boolean right, boolean shift) {
        Game.onSide(LogicalSide.CLIENT, () -> {
            double[] at = slotCentre(slot);
            press(at[0], at[1], right ? 1 : 0, shift);
        });
    }

    public static void drag(boolean right, int... slots) {
        Game.onSide(LogicalSide.CLIENT, () -> {
            int button = right ? 1 : 0;
            double[] at = slotCentre(slots[0]);
            moveTo(at[0], at[1]).func_231044_a_(at[0], at[1], button);
            for (int slot : slots) {
                double[] next = slotCentre(slot);
                double dx = next[0] - mouseX, dy = next[1] - mouseY;
                moveTo(next[0], next[1]).func_231045_a_(next[0], next[1], button, dx, dy);
            }
            release(button);
        });
    }

    public static void mouse(double x, double y, boolean right) {
        Game.onSide(LogicalSide.CLIENT, () -> press(x, y, right ? 1 : 0, false));
    }

    public static void scroll(double x, double y, double delta) {
        Game.onSide(LogicalSide.CLIENT, () -> {
            moveTo(x, y).func_231043_a_(x, y, delta);
        });
    }

    public static void key(int glfwCode) {
        Game.onSide(LogicalSide.CLIENT, () -> {
            // The scan code and modifiers are always 0, and no keyReleased follows. The game
            // passes the key's real scan code and the held modifier bits, and calls keyReleased
            // when the key comes up.
            moveTo(mouseX, mouseY).func_231046_a_(glfwCode, 0, 0);
        });
    }

    public static void type(String text) {
        Game.onSide(LogicalSide.CLIENT, () -> {
            for (char c : text.toCharArray()) {
                Screen screen = open();
                screen.func_231042_a_(c, 0);
            }
        });
    }

    public static void throwSlot(int slot) {
        Game.onSide(LogicalSide.CLIENT, () -> {
            double[] at = slotCentre(slot);
            moveTo(at[0], at[1]).func_231046_a_(KEY_Q, 0, 0);
        });
    }

    public static void outside(boolean right) {
        Game.onSide(LogicalSide.CLIENT, () -> press(0, 0, right ? 1 : 0, false));
    }

    /** Closes the screen as escape does when nothing on it takes the key. */
    public static void close() {
        Game.onSide(LogicalSide.CLIENT, () -> open().func_231175_as__());
    }

    public static String screen() {
        return Game.onSide(LogicalSide.CLIENT, () -> {
            Screen screen = Minecraft.func_71410_x().field_71462_r;
            if (screen == null) {
                return "no screen open";
            }
            draw(screen);
            Minecraft mc = Minecraft.func_71410_x();
            StringBuilder out = new StringBuilder("screen: ").append(screen.func_231171_q_().getString())
                    .append(" (").append(screen.getClass().getSimpleName()).append(")");
            ContainerScreen<?> cs = screen instanceof ContainerScreen ? (ContainerScreen<?>) screen : null;
            if (cs != null) {
                out.append(" window ").append(cs.getXSize()).append('x').append(cs.getYSize())
                        .append(" at ").append(cs.getGuiLeft()).append(',').append(cs.getGuiTop());
            }
            out.append("\ntextures:");
            for (ResourceLocation texture : new LinkedHashSet<>(mc.func_110434_K().bound)) {
                out.append(' ').append(texture);
            }
            out.append("\ntexts:");
            for (String text : mc.field_71466_p.drawn) {
                out.append("\n  ").append(text);
            }
            if (cs != null) {
                out.append("\nslots:");
                List<Integer> empty = new ArrayList<>();
                for (Slot slot : cs.func_212873_a_().field_75151_b) {
                    if (!shown(cs, slot)) {
                        continue;
                    }
                    if (!slot.func_75216_d()) {
                        empty.add(slot.field_75222_d);
                        continue;
                    }
                    out.append("\n  ").append(slot.field_75222_d).append(" at ").append(cs.getGuiLeft() + slot.field_75223_e)
                            .append(',').append(cs.getGuiTop() + slot.field_75221_f).append(": ").append(describe(screen, slot.func_75211_c()));
                }
                out.append("\n  empty:").append(ranges(empty));
                out.append("\nheld: ").append(describe(screen, mc.field_71439_g.field_71071_by.func_70445_o()));
            }
            return out.toString();
        });
    }

    private static Screen open() {
        Screen screen = Minecraft.func_71410_x().field_71462_r;
        if (screen == null) {
            throw new IllegalStateException("no screen open");
        }
        return screen;
    }

    /** Draws one frame: the font renderer and texture manager then hold what this frame drew. */
    private static void draw(Screen screen) {
        Minecraft mc = Minecraft.func_71410_x();
        mc.field_71466_p.drawn.clear();
        mc.func_110434_K().bound.clear();
        // The partial tick is fixed at 0, whereas the game passes the current frame's partial
        // tick.
        screen.func_230430_a_(new MatrixStack(), (int) mouseX, (int) mouseY, 0.0F);
    }

    private static Screen moveTo(double x, double y) {
        Screen screen = open();
        mouseX = x;
        mouseY = y;
        Minecraft mc = Minecraft.func_71410_x();
        double scale = mc.func_228018_at_().func_198100_s();
        mc.field_71417_B.cursorMoved(x * scale, y * scale);
        screen.func_212927_b(x, y);
        draw(screen);
        return screen;
    }

    private static void press(double x, double y, int button, boolean shift) {
        if (shift) {
            InputMappings.HELD.add(LEFT_SHIFT);
        }
        try {
            moveTo(x, y).func_231044_a_(x, y, button);
            release(button);
        } finally {
            InputMappings.HELD.remove(LEFT_SHIFT);
        }
    }

    /** The button goes up over whatever screen is open by then (the click may have closed or replaced it). */
    private static void release(int button) {
        Screen screen = Minecraft.func_71410_x().field_71462_r;
        if (screen != null) {
            screen.func_231048_c_(mouseX, mouseY, button);
        }
    }

    private static double[] slotCentre(int number) {
        Screen screen = open();
        if (!(screen instanceof ContainerScreen)) {
            throw new IllegalStateException("the open screen has no slots");
        }
        ContainerScreen<?> cs = (ContainerScreen<?>) screen;
        List<Slot> slots = cs.func_212873_a_().field_75151_b;
        if (number < 0 || number >= slots.size() || !shown(cs, slots.get(number))) {
            throw new IllegalStateException("slot " + number + " is not shown");
        }
        Slot slot = slots.get(number);
        return new double[] {cs.getGuiLeft() + slot.field_75223_e + 8, cs.getGuiTop() + slot.field_75221_f + 8};
    }

    /** Enabled and drawn (at least partly) inside the game window; the mod hides slots by moving them off it. */
    private static boolean shown(ContainerScreen<?> cs, Slot slot) {
        int x = cs.getGuiLeft() + slot.field_75223_e, y = cs.getGuiTop() + slot.field_75221_f;
        return slot.func_111238_b() && x + 16 > 0 && y + 16 > 0 && x < cs.field_230708_k_ && y < cs.field_230709_l_;
    }

    private static String describe(Screen screen, ItemStack stack) {
        if (stack.func_190926_b()) {
            return "empty";
        }
        StringBuilder out = new StringBuilder().append(stack.func_77973_b().getRegistryName()).append(" x").append(stack.func_190916_E());
        List<ITextComponent> tooltip = screen.func_231151_a_(stack);
        for (int i = 0; i < tooltip.size(); i++) {
            String line = tooltip.get(i).getString();
            out.append(i == 0 ? " \"" + line + "\"" : (i == 1 ? "; lore: " : " | ") + line);
        }
        return out.toString();
    }

    private static String ranges(List<Integer> numbers) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < numbers.size(); ) {
            int j = i;
            while (j + 1 < numbers.size() && numbers.get(j + 1) == numbers.get(j) + 1) {
                j++;
            }
            out.append(i == 0 ? " " : ", ").append(numbers.get(i));
            if (j > i) {
                out.append('-').append(numbers.get(j));
            }
            i = j + 1;
        }
        return out.toString();
    }
}
