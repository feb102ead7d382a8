package com.elvovex.lib.ui.chart;

import com.elvovex.lib.ui.media.Picture;
import java.util.ArrayList;
import java.util.List;

/**
 * Single graph data series.
 */
public final class ChartSeries {

    /**
     * Opaque ARGB colors, used in order by ChartData.addSeries().
     */
    public static final int[] PALETTE = { 0xff3366cc, 0xffdc3912, 0xffff9900, 0xff109618, 0xff990099, 0xff3b3eac, 0xff0099c6, 0xffdd4477, 0xff66aa00, 0xffb82e2e, 0xff316395, 0xff994499, 0xff22aa99, 0xffaaaa11, 0xff6633cc, 0xffe67300, 0xff8b0707, 0xff329262, 0xff5574a6, 0xff3b3eac };

    /**
     * A shared boxed zero is used both as the read default and as filler for gaps.
     */
    private final static Number ZERO = Integer.valueOf(0);

    private int color;
    private String name;
    private Picture legend;
    private List values;

    ChartSeries(int color, String name, Picture legend, int size) {
        this.color = color;
        this.name = name;
        this.legend = legend;
        this.values = new ArrayList(size);
    }

    /**
     * @return the name or null.
     */
    public String getName() {
        return name;
    }

    /**
     * @param name the name.
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * @return the legend picture or null.
     */
    public Picture getLegend() {
        return legend;
    }

    /**
     * @return the color.
     */
    public int getColor() {
        return color;
    }

    /**
     * Returns the value at specified column. If no data for the specified column exists, then ZERO
     * is returned.
     * @param column the column index.
     * @return the number value (may be null) or ZERO.
     */
    public Number getValue(int column) {
        if (column < 0) {
            throw new RuntimeException("Column needs to be >= 0 (was " + column + ").");
        }
        // Reading past the stored values yields ZERO, not null; null comes only from an explicit
        // setValue(column, null).
        return column < this.values.size() ? (Number)this.values.get(column) : ZERO;
    }

    /**
     * Sets the value at the specified column. Any gaps between existing data and the specified column
     * index will be filled with ZERO values.
     * @param column the column index.
     * @param number the number value or null.
     */
    public void setValue(int column, Number number) {
        if (column < 0) {
            throw new RuntimeException("Column needs to be >= 0 (was " + column + ").");
        }
        // Pads with ZERO up to the column, e.g. setting column 3 on an empty series stores ZERO,
        // ZERO, ZERO, then the number.
        while (column >= this.values.size()) {
            this.values.add(ZERO);
        }
        this.values.set(column, number);
    }

}
