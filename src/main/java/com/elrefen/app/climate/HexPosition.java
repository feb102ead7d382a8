package com.elrefen.app.climate;

import com.elrefen.app.game.rules.HexDirection;

/**
 * A position on the hex map, identified by column and row. Positions within 256 columns
 * and 128 rows are pooled.
 */
public final class HexPosition {

    // ---------------------------------------------------------------------------------------------
    // static

    public static final com.elvovex.lib.a.task.ObjectSerializer serializer = new HexPositionSerializer();

    /**
     * Pool indexed as row * 256 + column, so 256 columns by 128 rows, 32768 entries.
     */
    private static final HexPosition[] cache = new HexPosition[128 * 256];
    static {
        for (short row = 0; row < 128; row++) {
            for (short column = 0; column < 256; column++) {
                HexPosition tile = new HexPosition();
                tile.column = column;
                tile.row = row;
                cache[row * 256 + column] = tile;
            }
        }
    }

    // ---------------------------------------------------------------------------------------------
    // instance

    short column;
    short row;
    
    /**
     * Private constructor for pooling! (use of())
     */
    private HexPosition() {
    }
    
    /**
     * Returns the position object at the specified location (pooled if within the cached range).
     * @param column The column number.
     * @param row The row number.
     * @return The position.
     */    
    public static HexPosition of(int column, int row) {
        // Pooled positions are shared instances, so callers must compare with equals or isAt,
        // never by identity.
        HexPosition result;

        if (column >= 0 && column < 256 && row >= 0 && row < 128) {
            // use cache
            result = cache[row * 256 + column];

        } else {
            // create dynamically
            result = new HexPosition();
            // Values outside the short range wrap around silently when narrowed.
            result.column = (short)column;
            result.row = (short)row;
        }

        return result;
    }

    /**
     * Returns the column.
     */
    public int getColumn() {
        return column;
    }

    /**
     * Returns the row.
     */
    public int getRow() {
        return row;
    }
    
    /**
     * Returns the column of the neighbor.
     */
    public int neighborColumn(HexDirection direction) {
        // The row step is added to the column here.
        return column + direction.getRowStep();
    }

    /**
     * Returns the row of the neighbor.
     */
    public int neighborRow(HexDirection direction) {
        return row + direction.getParityShift(column);
    }

    /**
     * Throws NullPointerException if target is null.
     */
    /** Same as distanceTo. */
    public int distanceToPosition(HexPosition target) {
        return distanceTo(target);
    }

    public int distanceTo(HexPosition target) {
        return distance(column, row, target.getColumn(), target.getRow());
    }

    public int distanceTo(int column, int row) {
        return distance(this.column, this.row, column, row);
    }
    
    /**
     * Hex distance in an offset layout where odd and even columns are shifted vertically. Example:
     * from 0:0 to 3:0 the horizontal span is 3, the vertical span 0 and half the span 1, so the
     * result is 3.
     */
    public static int distance(int column1, int row1, int column2, int row2) {
        // start with columns distance
        int horizontalSpan = com.elvovex.lib.math.MathUtil.absInt(column1 - column2);

        // parity offset only matters for an odd horizontal span
        int verticalSpan;
        // An even column span lands on the same parity, so rows compare directly.
        if ((horizontalSpan & 1) == 0) {
            verticalSpan = com.elvovex.lib.math.MathUtil.absInt(row1 - row2);
        } else {
            // offset on parity
            if ((column1 & 1) == 0) {
                if (row2 < row1) {
                    // from even to odd offset up -> 1 less vertical needed
                    verticalSpan = com.elvovex.lib.math.MathUtil.absInt(1 - (row1 - row2));
                } else {
                    verticalSpan = com.elvovex.lib.math.MathUtil.absInt(row1 - row2);
                }
            } else {
                if (row2 > row1) {
                    // from odd to even offset down -> 1 less vertical needed
                    verticalSpan = com.elvovex.lib.math.MathUtil.absInt((row2 - row1) - 1);
                } else {
                    verticalSpan = com.elvovex.lib.math.MathUtil.absInt(row1 - row2);
                }
            }
        }

        // half of the horizontal span is covered while moving horizontally
        int halfHorizontalSpan = horizontalSpan >>> 1;

        // return distance
        if (verticalSpan >= halfHorizontalSpan) {
            return horizontalSpan + verticalSpan - halfHorizontalSpan;
        } else {
            return horizontalSpan;
        }
    }

    public HexDirection directionTo(HexPosition target) {
        return directionTo(target.getColumn(), target.getRow());
    }

    /**
     * Adjacent tiles return their exact direction; all other tiles get a coarse sector direction
     * based on the column and row comparison.
     */
    public HexDirection directionTo(int column, int row) {
        // check neighbor
        for (int i = 0; i < HexDirection.getAll().length; i++) {
            HexDirection direction = HexDirection.getAll()[i];
            // Must use the same step rules as neighborColumn and neighborRow to match them.
            if ((this.column + direction.getRowStep() == column) &&
                (this.row + direction.getParityShift(this.column) == row)) {
                return direction;
            }
        }

        // note: column/row is not neighbor of us
        if (column == this.column) {
            if (row < this.row) {
                return HexDirection.DEG_000;
            } else {
                return HexDirection.DEG_180;
            }
        } else if (row >= this.row) {
            if (column > this.column) {
                return HexDirection.DEG_120;
            } else {
                return HexDirection.DEG_240;
            }
        } else {
            if (column > this.column) {
                return HexDirection.DEG_060;
            } else {
                return HexDirection.DEG_300;
            }
        }
    }
        
    @Override
    public int hashCode() {
        // Consistent with equals, since both use only column and row.
        return column * 128 * 256 + row;
    }
    
    public boolean isAt(HexPosition pos) {
        if (pos != null) {
            return this.isAt(pos.column, pos.row);
        } else {
            return false;
        }
    }
    
    /** Same as isAt. */
    public boolean sameAs(HexPosition pos) {
        return isAt(pos);
    }

    /** Same as getColumn. */
    public int getX() {
        return getColumn();
    }

    /** Same as getRow. */
    public int getY() {
        return getRow();
    }

    public boolean isAt(int column, int row) {
        return (this.column == column) && (this.row == row);
    }
    
    @Override
    public boolean equals(Object obj) {
        boolean result = false;
        
        if (obj != null) {
            if (obj instanceof HexPosition) {
                // compare
                HexPosition sign = (HexPosition)obj;
                result = this.isAt(sign); 
            }
        }
        
        return result;
    }

    // ---------------------------------------------------------------------------------------------
    // static methods
    
    /**
     * Returns the tile code as column:row.
     */        
    public static String format(int column, int row) {
        return column + ":" + row;
    }

    // ---------------------------------------------------------------------------------------------
    // object methods
    
    @Override
    public String toString() {
        return format(column, row);
    }

    /** Same as distanceTo(column, row). */
    public int distanceToCell(int column, int row) {
        return distanceTo(column, row);
    }

    // names the commands read the position under

    /** The position itself, as the node carried units are compared with. */
    public HexPosition getNode() {
        return this;
    }

    /** Same as isAt. */
    public boolean matches(HexPosition pos) {
        return isAt(pos);
    }

    // names the board renderer (map.render.BattleMotion) compares positions under

    /** Same as isAt(column, row). */
    public boolean matches(int column, int row) {
        return isAt(column, row);
    }

    /** Same as isAt(pos). */
    public boolean isSame(HexPosition pos) {
        return isAt(pos);
    }

    /** Whether a unit at this position follows other units around; false unless set. */
    boolean following;

    /** Whether a unit at this position stands inside the unit it follows; false unless set. */
    boolean inside;

    public boolean isFollowing() {
        return following;
    }

    public boolean isInside() {
        return inside;
    }

    /** Same as getNode: the position itself. */
    public HexPosition getPosition() {
        return this;
    }
}
