package com.elvovex.lib.ui.chart;

import com.elvovex.lib.ui.media.Picture;

/**
 * A chart point on the (coordinates) bottom. The point has optional text and optional paint.
 */
public final class ChartLabel {

    // our properties
    private String text;
    private int color;
    private Picture paint;

    /**
     * Color 0 means no vertical marker line is drawn for this label.
     */
    ChartLabel(String text, int color, Picture paint) {
        this.text = text;
        this.color = color;
        this.paint = paint;
    }

    /**
     * @return the text or null.
     */
    public String getText() {
        return text;
    }

    /**
     * @param text the text.
     */
    public void setText(String text) {
        this.text = text;
    }

    /**
     * @return the color or 0.
     */
    public int getColor() {
        return color;
    }

    /**
     * @param color the color.
     */
    public void setColor(int color) {
        this.color = color;
    }

    /**
     * @return the text paint or null.
     */
    public Picture getPaint() {
        return paint;
    }

}
