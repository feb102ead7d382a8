package com.elvovex.lib.ui.chart;

import com.elvovex.lib.boot.graphics.Graphics2;
import com.elvovex.lib.font.TextLayout;

/**
 * An abstract chart painter for painting onto a graphics device.
 */
public abstract class AbstractChartPainter implements ChartPainter {

    private TextLayout style;

    protected AbstractChartPainter() {
    }

    /**
     * @return the style.
     */
    public TextLayout getStyle() {
        return style;
    }

    /**
     * @param style the style to set.
     */
    public void setStyle(TextLayout style) {
        this.style = style;
    }

    /** Sets up translation and calls to the previously defined paintChart() method. */
    @Override
    public final void paint(ChartData data, Graphics2 graphics, int x, int y, int angleLeft, int angleRight, double rotationAngle) {
        // The translation by x, y lets paintChart draw relative to 0, 0.
        graphics.translate(x, y);
        // Here angleLeft and angleRight are passed on and used by the painter as the chart width
        // and height.
        paintChart(data, graphics, angleLeft, angleRight, rotationAngle);
        graphics.endTranslate();
    }

    /** To be defined in subclass. */
    public abstract void paintChart(ChartData data, Graphics2 graphics, int angleLeft, int angleRight, double rotationAngle);

}
