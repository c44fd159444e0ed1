/*
 * Drives a Game from a script of actions, one per line, read from the file named by the first
 * argument, or from standard input when there is none. main cuts each line at '#', splits the rest
 * on whitespace, echoes it after "> " and passes the words to run. run dispatches on the first
 * word to Game, Screens or Rendering and prints what the queries return. A RuntimeException from
 * one action is printed after "! " and the next line is still read, so a bad line never ends the
 * session.
 */
import java.io.BufferedReader;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import standin.Game;
import standin.Rendering;
import standin.Screens;

/**
 * Plays the game's part: starts the stand-in game with the mod, then runs one player action per
 * line of the session file (or standard input) and prints what the game answers.
 */
public class Example {

    /**
     * Players made by game.join, keyed by the fifth word of a "use" line; computeIfAbsent joins
     * each name once and reuses that player on later lines.
     */
    private static final Map<String, ServerPlayerEntity> OTHER_PLAYERS = new HashMap<>();

    public static void main(String[] args) throws Exception {
        Game game = Game.start();
        BufferedReader in = new BufferedReader(args.length > 0 ? new FileReader(args[0]) : new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            int comment = line.indexOf('#');
            String[] w = (comment >= 0 ? line.substring(0, comment) : line).trim().split("\\s+");
            // A blank or comment-only line trims to "", and split then gives [""], so w[0] is
            // empty.
            if (w[0].isEmpty()) {
                continue;
            }
            System.out.println("> " + String.join(" ", w));
            try {
                run(game, w);
            } catch (RuntimeException e) {
                System.out.println("! " + e);
            }
        }
    }

    private static void run(Game game, String[] w) {
        // Modifier words count anywhere on the line, so "click 5 right shift" sets both right and
        // shift.
        boolean right = Arrays.asList(w).contains("right");
        switch (w[0]) {
            case "place":
                // The "colour <hex>" pair is optional: "place 1 2 3 north colour ff0000" passes
                // 0xff0000, and no pair passes -1. The facing must be the fifth word.
                int colour = Arrays.asList(w).indexOf("colour");
                game.place(pos(w, 1), Direction.valueOf(w[4].toUpperCase()), Arrays.asList(w).contains("tool"), colour < 0 ? -1 : Integer.parseInt(w[colour + 1], 16));
                break;
            case "block":
                game.setBlock(pos(w, 1), w[4]);
                break;
            case "give":
                game.give(Integer.parseInt(w[1]), w[2], w.length > 3 ? Integer.parseInt(w[3]) : 1);
                break;
            case "use":
                game.use(pos(w, 1), w.length > 4 ? OTHER_PLAYERS.computeIfAbsent(w[4], game::join) : null);
                break;
            case "click":
                Screens.click(Integer.parseInt(w[1]), right, Arrays.asList(w).contains("shift"));
                break;
            case "drag":
                // Every word after "drag" except "right" must be a slot number, so "drag 1 2 right
                // 3" gives right and slots [1, 2, 3].
                Screens.drag(right, Arrays.stream(w).skip(1).filter(s -> !s.equals("right")).mapToInt(Integer::parseInt).toArray());
                break;
            case "mouse":
                Screens.mouse(Double.parseDouble(w[1]), Double.parseDouble(w[2]), right);
                break;
            case "scroll":
                Screens.scroll(Double.parseDouble(w[1]), Double.parseDouble(w[2]), Double.parseDouble(w[3]));
                break;
            case "key":
                Screens.key(Integer.parseInt(w[1]));
                break;
            case "type":
                // The words are rejoined with single spaces, so runs of spaces in the typed text
                // collapse.
                Screens.type(String.join(" ", Arrays.copyOfRange(w, 1, w.length)));
                break;
            case "throw":
                Screens.throwSlot(Integer.parseInt(w[1]));
                break;
            case "outside":
                Screens.outside(right);
                break;
            case "close":
                Screens.close();
                break;
            case "tick":
                game.tick(w.length > 1 ? Integer.parseInt(w[1]) : 1);
                break;
            case "screen":
                System.out.println(Screens.screen());
                break;
            case "look":
                System.out.println(game.look());
                break;
            case "break":
                game.breakBlock(pos(w, 1));
                break;
            case "reload":
                game.reload();
                break;
            case "render":
                System.out.println(Rendering.render());
                break;
            default:
                System.out.println("? unknown action: " + w[0]);
        }
    }

    private static BlockPos pos(String[] w, int from) {
        return new BlockPos(Integer.parseInt(w[from]), Integer.parseInt(w[from + 1]), Integer.parseInt(w[from + 2]));
    }
}
