package com.elvovex.lib.ui.chart;

import com.elvovex.lib.ui.media.Picture;

/**
 * A chart point with a single value, associated label and (optional) paint. This does not visually
 * relate to the chart's labels.
 */
public final class ChartPoint {

    // our properties
    private Number value;
    private String label;
    private int color;
    private Picture paint;

    /**
     * Only constructed by ChartData, so points are always part of a chart's point list.
     */
    ChartPoint(Number value, String label, int color, Picture paint) {
        this.value = value;
        this.label = label;
        this.color = color;
        this.paint = paint;
    }

    /**
     * @return the value.
     */
    public Number getValue() {
        // The line painter calls floatValue() on this, so a null value fails when the chart is
        // painted.
        return value;
    }

    /**
     * @return the label or null.
     */
    public String getLabel() {
        return label;
    }

    /**
     * @return the color.
     */
    public int getColor() {
        return color;
    }

}
