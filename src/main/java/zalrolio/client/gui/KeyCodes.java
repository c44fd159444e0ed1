/*
 * Named integer codes for keyboard keys and modifier bit masks; the class holds only constants,
 * and its private constructor prevents instances.
 */
package zalrolio.client.gui;

public abstract class KeyCodes
{
    public static final int ARROW_UP = 265;
    public static final int ARROW_DOWN = 264;
    public static final int ARROW_LEFT = 263;
    public static final int ARROW_RIGHT = 262;
    public static final int ESCAPE = 256;
    public static final int RETURN = 257;
    public static final int NUM_RETURN = 335;
    public static final int NUM_DELETE = 330;
    public static final int BACKSPACE = 259;
    public static final int TAB = 258;
    public static final int INSERT = 260;
    public static final int DELETE = 261;
    public static final int PAGE_UP = 266;
    public static final int PAGE_DOWN = 267;
    public static final int HOME = 268;
    public static final int END = 269;
    /**
     * Each letter code equals the ASCII code of the upper-case letter, for example A is 65 and X
     * is 88.
     */
    public static final int A = 65;
    public static final int C = 67;
    public static final int X = 88;
    public static final int V = 86;

    /**
     * Shift, ctrl and left alt each use a single bit (1, 2 and 4); the right alt value 6 has two
     * bits set.
     */
    public static final int MODIFIER_SHIFT_MASK = 1;
    public static final int MODIFIER_CTRL_MASK = 2;
    public static final int MODIFIER_LEFT_ALT_MASK = 4;
    public static final int MODIFIER_RIGHT_ALT_MASK = 6;

    private KeyCodes() { }
}
