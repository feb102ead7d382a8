/*
 * Mutable model for a chart: an optional title and min/max overrides, a list of reference points,
 * column labels, and value series indexed by label column. Painters read it through the getters,
 * and the label count sets how many columns they walk.
 */
package com.elvovex.lib.ui.chart;

import com.elvovex.lib.ui.media.Picture;
import java.util.ArrayList;
import java.util.List;

/**
 * A chart data source.
 */
public final class ChartData {

    private String title = null;
    private Picture fill = null;
    private Number maxValue = null;
    private Number minValue = null;
    /**
     * Holds only ChartPoint objects, and getPoint casts each entry back.
     */
    private List points = new ArrayList(8);

    private String subtitle = null;

    private List labels;
    private String footer;
    private List series;

    /**
     * Pre-fills the requested number of empty labels (null text, colour 0, no paint), so
     * getLabelCount starts at that value. The series argument only sizes the list and creates no
     * series.
     */
    public ChartData(int labels, int series) {
        this.labels = new ArrayList(labels);
        for (int i = 0; i < labels; i++) {
            addEmptyLabel();
        }
        this.footer = null;
        this.series = new ArrayList(series);
    }

    public void setTitle(final String title) {
        this.title = title;
    }

    public Number getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(Number maxValue) {
        this.maxValue = maxValue;
    }

    public Number getMinValue() {
        return minValue;
    }

    public void setMinValue(Number minValue) {
        this.minValue = minValue;
    }

    public ChartPoint getPoint(int index) {
        return (ChartPoint)this.points.get(index);
    }

    public int getPointCount() {
        return this.points.size();
    }

    public void addPoint(Number value, String label, int color) {
        addPointStyled(value, label, color, null);
    }

    public void addPointStyled(Number value, String label, int color, Picture paint) {
        this.points.add(new ChartPoint(value, label, color, paint));
    }

    public boolean hasAnyLabel() {
        boolean result = false;
        final int size = this.labels.size();
        for (int i = 0; i < size; i++) {
            final ChartLabel label = (ChartLabel)this.labels.get(i);
            if (label != null) {
                // A label counts only if it has text, or has both a nonzero colour and a paint.
                // The empty labels created by the constructor therefore give false.
                if (label.getText() != null || (label.getColor() != 0 && label.getPaint() != null)) {
                    result = true;
                    break;
                }
            }
        }
        return result;
    }

    public ChartLabel getLabel(int index) {
        return (ChartLabel)this.labels.get(index);
    }

    public int getLabelCount() {
        return this.labels.size();
    }

    public ChartLabel addEmptyLabel() {
        // Each add-label overload funnels into addLabelStyled, filling in colour 0 and a null
        // paint when they are not given.
        return addLabel(null);
    }

    public ChartLabel addLabel(String text) {
        return addLabelAt(text, 0);
    }

    public ChartLabel addLabelAt(String text, int color) {
        return addLabelStyled(text, color, null);
    }

    public ChartLabel addLabelStyled(String text, int color, Picture paint) {
        final ChartLabel label = new ChartLabel(text, color, paint);
        this.labels.add(label);
        return label;
    }

    public ChartSeries getSeries(int index) {
        return (ChartSeries)this.series.get(index);
    }

    public int getSeriesCount() {
        return this.series.size();
    }

    public ChartSeries addSeries() {
        // Colours cycle through the palette by the current series count. With its 20 entries, the
        // 21st series (count 20) wraps back to index 0.
        return addSeriesWithColor(ChartSeries.PALETTE[this.series.size() % ChartSeries.PALETTE.length]);
    }

    public ChartSeries addSeriesWithColor(int color) {
        return addSeriesNamed(color, null);
    }

    public ChartSeries addSeriesNamed(int color, String name) {
        return addSeriesStyled(color, name, null);
    }

    public ChartSeries addSeriesStyled(int color, String name, Picture paint) {
        // The current label count is passed only as the initial capacity of the series' value
        // list. Columns added later can still be read, since unset values read as zero.
        final ChartSeries created = new ChartSeries(color, name, paint, getLabelCount());
        this.series.add(created);
        return created;
    }

    public void clearSeries() {
        this.series.clear();
    }

}
