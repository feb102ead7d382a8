/*
 * Paints a line chart, using angleLeft as the total width and angleRight as the total height of
 * the drawing area. That area is split into a left margin for point labels, the plot, a bottom
 * strip for column labels, and a legend below. The painter first derives the value range. It then
 * draws horizontal reference lines for points, column labels and grid lines, series segments
 * between neighbouring columns, the two axes, and one legend row per series. A style must be set
 * before painting, because its getWidth serves as the row height throughout.
 */
package com.elvovex.lib.ui.chart.line;

import com.elvovex.lib.boot.graphics.Graphics2;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.ui.chart.AbstractChartPainter;
import com.elvovex.lib.ui.chart.ChartData;
import com.elvovex.lib.ui.chart.ChartLabel;
import com.elvovex.lib.ui.chart.ChartPoint;
import com.elvovex.lib.ui.chart.ChartSeries;
import com.elvovex.lib.font.Alignment;
import com.elvovex.lib.font.TextLayout;

/**
 * A line chart painter for painting onto a graphics device.
 */
public class LineChartPainter extends AbstractChartPainter {
    private boolean showPoints = false;
    public void setShowPoints(boolean showPoints) {
        this.showPoints = showPoints;
    }
    @Override
    public void paintChart(ChartData data, Graphics2 graphics, int angleLeft, int angleRight, double rotationAngle) {
        TextLayout text = getStyle();
        // One legend row of getWidth pixels per series, plus 2; for example, 3 series at 12 gives
        // 38.
        final int heightLegend = data.getSeriesCount() * text.getWidth() + 2;
        // The 50-pixel left margin is kept only when there are points whose labels need it.
        final int xLabel = data.getPointCount() > 0 ? 50 : 0;
        final int width = angleLeft - xLabel;
        // For example, angleRight 200, a legend of 38 and at least one label with content give a
        // plot height of 137.
        final int height = angleRight - heightLegend - (data.hasAnyLabel() ? 25 : 0);
        final int labelCount = data.getLabelCount();
        float min;
        // The field named min here is filled from getMinValue(), and max from getMaxValue();
        // without an override, min and max are scanned over all series and label columns.
        if (data.getMinValue() != null) min = data.getMinValue().floatValue(); else {
            min = Float.MAX_VALUE;
            for (int i = 0; i < data.getSeriesCount(); i++) {
                ChartSeries series = data.getSeries(i);
                for (int j = 0; j < labelCount; j++) {
                    // Only label columns are scanned. Columns a series never set read as zero
                    // here, so they take part in the range.
                    Number value = series.getValue(j);
                    if (value != null) {
                        final float val = value.floatValue();
                        if (val < min) { min = val; }
                    }
                }
            }
        }
        float max;
        if (data.getMaxValue() != null) max = data.getMaxValue().floatValue(); else {
            max = -Float.MAX_VALUE;
            for (int i = 0; i < data.getSeriesCount(); i++) {
                ChartSeries series = data.getSeries(i);
                for (int j = 0; j < labelCount; j++) {
                    Number value = series.getValue(j);
                    if (value != null) {
                        final float val = value.floatValue();
                        if (val > max) { max = val; }
                    }
                }
            }
        }
        for (int i = 0; i < data.getPointCount(); i++) {
            ChartPoint point = data.getPoint(i);
            // The point label ends 3 pixels left of the vertical axis.
            final int xpos = xLabel - text.getTextWidth(point.getLabel()) - 3;
            // Values map linearly to pixels, e.g. height 100, min 0, max 50, value 25 gives ypos
            // 50; equal min and max put the line at the bottom.
            final int ypos = 0 + height - (max != min ? MathUtil.roundHalfUp(height * (point.getValue().floatValue() - min) / (max - min)) : 0);
            // Raising the label by half a row centres it on its line. Point values are not
            // clamped, so a point outside min..max lands outside the plot, and each point needs a
            // non-null value.
            text.drawText(graphics, point.getLabel(), 0xff808080, Alignment.POPULAR, Alignment.POPULAR, xpos, ypos - text.getWidth() / 2, Integer.MAX_VALUE, 20);
            graphics.drawLine(xLabel, ypos, xLabel + width, ypos, point.getColor());
        }
        for (int i = 0; i < labelCount; i++) {
            ChartLabel label = data.getLabel(i);
            if (label != null) {
                // a single label sits at the left edge
                final int xpos = xLabel + (labelCount > 1 ? MathUtil.roundHalfUp(width * i / (labelCount - 1)) : 0);
                final int ypos = 0 + height + 2;
                if (label.getText() != null) {
                    // The text is centred on the column's x by shifting it left by half its width.
                    text.drawText(graphics, label.getText(), 0xff808080, Alignment.POPULAR, Alignment.POPULAR, xpos - text.getTextWidth(label.getText()) / 2, ypos, Integer.MAX_VALUE, 20);
                }
                // A nonzero label colour adds a vertical grid line over the full plot height.
                if (label.getColor() != 0) graphics.drawLine(xpos, 0, xpos, 0 + height, label.getColor());
            }
        }
        if (labelCount >= 2) {
            // paint line segments!
            for (int i = 0; i < data.getSeriesCount(); i++) {
                ChartSeries series = data.getSeries(i);
                for (int j = 1; j < labelCount; j++) {
                    final Number value1 = series.getValue(j - 1);
                    final Number value2 = series.getValue(j);
                    // A null value breaks the line: with values 1, null, 3, both segments touching
                    // the middle column are skipped.
                    if (value1 != null && value2 != null) {
                        final int x1 = xLabel + MathUtil.roundHalfUp((j - 1) * width / (labelCount - 1));
                        final int x2 = xLabel + MathUtil.roundHalfUp(width * j / (labelCount - 1));
                        final int y1 = 0 + height - (max != min ? MathUtil.roundHalfUp((value1.floatValue() - min) * height / (max - min)) : 0);
                        final int y2 = 0 + height - (max != min ? MathUtil.roundHalfUp((value2.floatValue() - min) * height / (max - min)) : 0);
                        graphics.drawLine(x1, y1, x2, y2, true, series.getColor());
                        if (showPoints) {
                            // Draws 3x3 markers centred on both ends of the segment, so inner
                            // columns are marked twice, once for each adjoining segment.
                            graphics.fillRectTint(x1 - 1, y1 - 1, 3.0f, 3.0f, series.getColor());
                            graphics.fillRectTint(x2 - 1, y2 - 1, 3.0f, 3.0f, series.getColor());
                        }
                    }
                }
            }
        }
        // The axes are drawn after the series, so they lie on top of them.
        graphics.drawLine(xLabel, 0, xLabel, 0 + height, 0xff808080);
        graphics.drawLine(xLabel, height, xLabel + width, height, 0xff808080);
        // Legend rows start 2 pixels below the top of the legend strip, so the last row ends
        // exactly at angleRight.
        int ypos = angleRight - (heightLegend - 2);
        for (int i = 0; i < data.getSeriesCount(); i++) {
            ChartSeries series = data.getSeries(i);
            // The colour swatch is a square 4 pixels smaller than the row, set 2 pixels down.
            graphics.fillRectTint(xLabel, ypos + 2, text.getWidth() - 4, text.getWidth() - 4, series.getColor());
            int xpos = xLabel + text.getWidth();
            if (series.getLegend() != null) {
                series.getLegend().draw(graphics, xpos + 2, ypos);
                // A legend picture pushes the name to the right by its width plus 4.
                xpos += 4 + series.getLegend().getWidth2();
            }
            if (series.getName() != null) {
                text.drawText(graphics, series.getName(), 0xff808080, Alignment.POPULAR, Alignment.POPULAR, xpos, ypos, Integer.MAX_VALUE, 20);
            }
            ypos += text.getWidth();
        }
    }


}
