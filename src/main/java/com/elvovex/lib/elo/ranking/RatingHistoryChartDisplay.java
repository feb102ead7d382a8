/*
 * Rating-history display that draws a Schedule's value series as a line chart over the last 24
 * months, with one point per month section. Each point maps to an absolute week index, year *
 * sections * 12 + (month - 1) * sections + section ordinal, which the loop decodes back into year,
 * month and section to query the series. Points before the series' first period are left null, and
 * null ratings clear the chart.
 */
package com.elvovex.lib.elo.ranking;

import com.elvovex.lib.ui.chart.ChartCanvas;
import com.elvovex.lib.ui.chart.ChartData;
import com.elvovex.lib.ui.chart.ChartSeries;
import com.elvovex.lib.ui.chart.line.LineChartPainter;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.time.Time;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.demo.AppContextHolder;
import com.elvovex.lib.skin.ViewSpecParser;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.calendar.MonthPeriod;
import com.elvovex.lib.calendar.MonthSection;
import com.elvovex.lib.calendar.Schedule;
import com.elvovex.lib.calendar.ValueSeries;

public class RatingHistoryChartDisplay extends RatingHistoryDisplayBase {

    private WeightedLinearLayout container;
    private ChartCanvas chart;

    public RatingHistoryChartDisplay() {
        super(Registry.DEFAULT);
        // The application context is cast to ViewSpecParser to obtain the small font for the
        // painter.
        ViewSpecParser skin = (ViewSpecParser) AppContextHolder.getContext();
        container = Ui.createLayout(2);
        
        // create painter
        LineChartPainter painter = new LineChartPainter();
        painter.setStyle(skin.getSmallFont());
        painter.setShowPoints(true);
        
        // create chart
        chart = new ChartCanvas();
        chart.setPainter(painter);
        
        // add chart
        container.addExpanding(Ui.showScreen(chart));
    }

    @Override
    public Element getKey() {
        return container;
    }

    @Override
    public void showRatingHistory(Schedule ratings, String title) {
        if (ratings != null) {
            ValueSeries series =  ratings.getSeries();
            
            // create chart data for the last X weeks
            int weeks = MonthSection.getAll().length * 24;
            
            // create data with two series
            ChartData data = new ChartData(weeks, 2 /* series */);
            
            // chart
            data.setTitle(Messages.translate("RatingHistory[i18n]: Rating History"));
            // Fixed vertical range from 0 to 3500, with reference marks at 1000, 2000 and 3000.
            data.setMinValue(0f);
            data.setMaxValue(3500f);
            data.addPoint(1000f, "1k", 0x10FFFFFF);
            data.addPoint(2000f, "2k", 0x10FFFFFF);
            data.addPoint(3000f, "3k", 0x10FFFFFF);
            
            // last week is the current week
            Time now = Time.now();
            int currentYear = now.getYear();
            int currentMonth = now.getMonth();
            MonthSection currentSection = MonthSection.ofDay(now.getDay());
            
            // first period (may be null)
            MonthPeriod period = series.getFirstPeriod();
            int firstWeek;
            if (period != null) {
                // firstWeek is the first period's week index minus one, so values start one point
                // before the first period.
                int firstMonthWeek = ((period.getMonth() - 1) * MonthSection.getAll().length) + period.getSection().ordinal();
                firstWeek = (period.getYear() * MonthSection.getAll().length * 12) + firstMonthWeek - 1;
            } else {
                // With no first period, firstWeek is the week before the current one, so only the
                // last two points carry values.
                int lastMonthWeek = ((currentMonth - 1) * MonthSection.getAll().length) + currentSection.ordinal();
                firstWeek = (currentYear * MonthSection.getAll().length * 12) + lastMonthWeek - 1;
            }
            
            // chart series with the user's ratings
            ChartSeries questions = data.addSeries();
            // The series name is set only when a title is given, and the title is translated
            // before it is formatted in.
            if (title != null) questions.setName(Messages.translateFormat("RatingX[i18n]: Rating: {0}", Messages.translate(title)));

            int lastMonthWeek = ((currentMonth - 1) * MonthSection.getAll().length) + currentSection.ordinal();
            // current is the current week's index; with four sections, year 10, month 3 and
            // ordinal 1 give 10*48 + 2*4 + 1 = 489.
            int current = (currentYear * MonthSection.getAll().length * 12) + lastMonthWeek;
            
            // move to week first for the chart
            int week = current - weeks;
            // week starts at current - weeks and is incremented first, so point i is week current
            // - weeks + 1 + i and the last point is current.
            for (int i = 0; i < weeks; i++) {
                week++;

                // Decoding reverses the index: with four sections, 489 gives section 489 % 4 = 1,
                // monthWeek 122, month (122 % 12) + 1 = 3 and year 122 / 12 = 10.
                int weekSection = week % MonthSection.getAll().length;
                MonthSection section2 = MonthSection.getAll()[weekSection];
                int monthWeek = week / MonthSection.getAll().length;
                int month2 = (monthWeek % 12) + 1;
                int year2 = (monthWeek / 12);
                
                if (week >= firstWeek) {
                    // Only the last point reads the plain value; earlier points average the
                    // series' true and false variants.
                    if (i >= weeks-1) {
                        // last point shows the current value
                        questions.setValue(i, series.getValue(year2, month2, section2).floatValue());
                    } else {
                        // average of both values
                        questions.setValue(i, (series.getValue(year2, month2, section2, true).floatValue() + series.getValue(year2, month2, section2, false).floatValue())/2f);
                    }
                } else {
                    // before we started, provide an empty (=null) value for this
                    questions.setValue(i, null);
                }
                    
                // display year?
                if (month2 == 1 && section2 == MonthSection.INI) {
                    // The year label goes on January's INI section, marking where each year starts
                    // inside the window.
                    data.getLabel(i).setText(String.valueOf(year2));
                    data.getLabel(i).setColor(0x10FFFFFF);
                }
            }

            // set chart
            chart.setData(data);
        } else {
            // no data
            chart.setData((ChartData) null);
        }
    }
    
}
