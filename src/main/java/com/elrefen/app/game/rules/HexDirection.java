package com.elrefen.app.game.rules;

import com.elvovex.lib.a.task.ObjectSerializer;

/** Directions to go in a hex matrix. */
public enum HexDirection {

    /**
     * The order must go around the hex in steps of 60 degrees, because the neighbours are computed
     * from ordinal arithmetic.
     */
    DEG_000("000"),
    DEG_060("060"),
    DEG_120("120"),
    DEG_180("180"),
    DEG_240("240"),
    DEG_300("300");

    public static final ObjectSerializer serializer = new HexDirectionSerializer();


    // ===============================================================

    private static final HexDirection[] all;
    static {
        // This must run before the loop, which reads the array through getAll.
        all = HexDirection.values();

        // some special data
        for (int i=0; i<getAll().length; i++) {
            HexDirection dir = getAll()[i];

            // opposite/counter-clockwise/clockwise
            dir.opposite = getAll()[(dir.ordinal()+3) % getAll().length];
            // Adding length minus 1 keeps the sum non-negative before the modulo, so DEG_000 maps
            // to DEG_300.
            dir.counterClockwise = getAll()[(dir.ordinal()+getAll().length-1) % getAll().length];
            dir.clockwise = getAll()[(dir.ordinal()+1) % getAll().length];
        }
    }

    public static HexDirection[] getAll() {
        return all;
    }

    // ---------------------------------------------------------------

    private HexDirection opposite;
    private HexDirection counterClockwise;
    private HexDirection clockwise;

    private String degrees;

    HexDirection(String degrees) {
        this.degrees = degrees;
    }

    /** The opposite of this direction. */
    public HexDirection getOpposite() {
        return opposite;
    }

    /** This direction rotated counter-clockwise (going to previous). */
    public HexDirection getCounterClockwise() {
        return counterClockwise;
    }

    /** This direction rotated clockwise (advancing to next). */
    public HexDirection getClockwise() {
        return clockwise;
    }

    /** To know if we move up or down. */
    public int getRowStep() {
        // DEG_000 and DEG_180 stay in the same row, while the other four change the row by one.
        switch (this) {
            case DEG_000: return 0;
            case DEG_060: return +1;
            case DEG_120: return +1;
            case DEG_180: return 0;
            case DEG_240: return -1;
            case DEG_300: return -1;
            default: throw new RuntimeException("Direction not implemented (shouldn't get here): " + this);
        }
    }

    /** Column offset for this direction, depending on the row's parity. */
    public int getParityShift(int row) {
        // Odd and even rows are offset from each other, so the diagonal moves depend on the row.
        // For example DEG_060 gives -1 on row 2 and 0 on row 3.
        switch (this) {
            case DEG_000: return -1;
            // A negative odd row still has its low bit set, so it counts as odd.
            case DEG_060: return (row & 1) == 0 ? -1 : 0;
            case DEG_120: return (row & 1) == 0 ? 0 : +1;
            case DEG_180: return +1;
            case DEG_240: return (row & 1) == 0 ? 0 : +1;
            case DEG_300: return (row & 1) == 0 ? -1 : 0;
            default: throw new RuntimeException("Direction not implemented (shouldn't get here): " + this);
        }
    }

    @Override
    public String toString() {
        return degrees;
    }

    /** Same as getAll. */
    public static HexDirection[] all() {
        return getAll();
    }

    /** Same as getRowStep: the step in x. */
    public int getDx() {
        return getRowStep();
    }

    /** Same as getParityShift: the step in y, from the column x. */
    public int getDy(int x) {
        return getParityShift(x);
    }

    /** Same as getOpposite. */
    public HexDirection opposite() {
        return getOpposite();
    }
}
