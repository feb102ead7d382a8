/*
 * A picture that renders a chart on demand. drawScaledRotated hands the stored data, the graphics
 * and the placement to the painter, and draws nothing until both data and painter have been set.
 */
package com.elvovex.lib.ui.chart;

import com.elvovex.lib.boot.graphics.Graphics2;
import com.elvovex.lib.ui.media.AbstractPicture;

/**
 * A canvas displaying chart data (as an image).
 */
public final class ChartCanvas extends AbstractPicture {

    private ChartData data;
    private ChartPainter painter;

    public void setData(ChartData data) {
        this.data = data;
    }

    public void setPainter(ChartPainter painter) {
        this.painter = painter;
    }

    /**
     * All size queries report zero, so the picture has no intrinsic size; the drawn area comes
     * from the painter's own parameters.
     */
    @Override
    public int getWidth2() {
        return 0;
    }

    @Override
    public int getWidthAt(int mode) {
        return 0;
    }

    @Override
    public int getHeight2() {
        return 0;
    }

    @Override
    public int getHeightAt(int mode) {
        return 0;
    }

    @Override
    public void drawScaledRotated(Graphics2 graphics, int x, int y, int angleLeft, int angleRight, double rotationAngle) {
        if (data != null && painter != null) {
            painter.paint(data, graphics, x, y, angleLeft, angleRight, rotationAngle);
        }
    }

    @Override
    public void retain() {}

    @Override
    public void release() {}

}
