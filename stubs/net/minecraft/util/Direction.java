// Stand-in for net.minecraft.util.Direction (Minecraft 1.16.5), written for this project's calls.
package net.minecraft.util;

public enum Direction {
    DOWN(0, 1, -1, "down", Axis.Y, 0, -1, 0),
    UP(1, 0, -1, "up", Axis.Y, 0, 1, 0),
    NORTH(2, 3, 2, "north", Axis.Z, 0, 0, -1),
    SOUTH(3, 2, 0, "south", Axis.Z, 0, 0, 1),
    WEST(4, 5, 1, "west", Axis.X, -1, 0, 0),
    EAST(5, 4, 3, "east", Axis.X, 1, 0, 0);

    private static final Direction[] BY_HORIZONTAL_INDEX = {SOUTH, WEST, NORTH, EAST};

    private final int index;
    private final int opposite;
    private final int horizontalIndex;
    private final String name;
    private final Axis axis;
    private final int x;
    private final int y;
    private final int z;

    Direction(int index, int opposite, int horizontalIndex, String name, Axis axis, int x, int y, int z) {
        this.index = index;
        this.opposite = opposite;
        this.horizontalIndex = horizontalIndex;
        this.name = name;
        this.axis = axis;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public int func_176745_a() {
        return index;
    }

    public float func_185119_l() {
        return (float) ((horizontalIndex & 3) * 90);
    }

    public Direction func_176734_d() {
        return values()[opposite];
    }

    public Direction func_176746_e() {
        if (axis == Axis.Y) {
            throw new IllegalStateException("Unable to get Y-rotated facing of " + this);
        }
        return BY_HORIZONTAL_INDEX[(horizontalIndex + 1) % 4];
    }

    public Direction func_176735_f() {
        if (axis == Axis.Y) {
            throw new IllegalStateException("Unable to get CCW facing of " + this);
        }
        return BY_HORIZONTAL_INDEX[(horizontalIndex + 3) % 4];
    }

    public int func_82601_c() {
        return x;
    }

    public int func_96559_d() {
        return y;
    }

    public int func_82599_e() {
        return z;
    }

    public Axis func_176740_k() {
        return axis;
    }

    public static Direction func_82600_a(int index) {
        return values()[Math.abs(index % 6)];
    }

    @Override
    public String toString() {
        return name;
    }

    public enum Axis {
        X,
        Y,
        Z;
    }
}
