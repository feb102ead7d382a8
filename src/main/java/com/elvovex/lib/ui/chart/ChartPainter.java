package com.elvovex.lib.ui.chart;

import com.elvovex.lib.boot.graphics.Graphics2;

/**
 * A chart painter for painting onto a graphics device.
 */
public interface ChartPainter {
    /** Method used to paint the chart data. */
    public void paint(ChartData data, Graphics2 graphics, int x, int y, int angleLeft, int angleRight, double rotationAngle);
}
