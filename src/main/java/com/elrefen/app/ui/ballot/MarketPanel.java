/*
 * Vertical panel that draws a line chart of trade values over time, with one series per settlement
 * from the game state, above an explanatory note. The constructor sizes the chart to a fixed
 * number of sample points, limits its range to 0 through 4, and fills it once through updateChart.
 * Calling updateChart again clears every series and rebuilds them all from the current game state
 * and its climate snapshots.
 */
package com.elrefen.app.ui.ballot;

import com.elrefen.app.ai.MapView;
import com.elrefen.app.campaign.GameState;
import com.elrefen.app.economy.pricing.Settlement;
import com.elrefen.app.goal.RelationsSnapshot;
import com.elrefen.app.ui.profile.ColorLabel;
import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.game.result.model.LinkCell;
import com.elvovex.lib.b.c.e.a.item.DetailItem;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.ui.chart.ChartData;
import com.elvovex.lib.ui.chart.ChartSeries;
import com.elvovex.lib.ui.media.align.Orientation;
import com.elvovex.lib.view.layout.WeightedLinearLayout;

public class MarketPanel extends WeightedLinearLayout {
	
	/**
	 * Number of samples per series, 50 on large screens and 25 otherwise; it sizes both the
	 * ChartData and the sampling loop.
	 */
	private static final int pointCount = (Services.getScreen().isLarge()) ? 50 : 25;
	
	private MapView gameState;
	private LinkCell chart;
	
	public MarketPanel(MapView gameState) {
		super(Orientation.VERTICAL);
		this.gameState = gameState;

		// create chart
		chart = new LinkCell(new ChartData(pointCount, gameState.getGameState().getCharacterCount()));
		// The chart spans 0 to 4.
		chart.getValue().setMinValue(0.0f);
		chart.getValue().setMaxValue(+4.0f);
		append2(Ui.createBox(new DetailItem(chart), 300));
		addExpanding(Ui.createFiller());

		// info
		append2(new ColorLabel(Messages.translate("MarketTradeInfoETC[i18n]: Market prices are adjusted each turn. The market has a limited amount of items available for purchase which depending on availability will result in higher and lower prices."), 0xFF808080, true));
		
		// Fills the chart right away so the panel never shows empty series.
		updateChart();
	}
	
	public void updateChart() {
		GameState state = gameState.getGameState();
		
		// clear old data
		chart.getValue().clearSeries();

		// update chart
		for (int m = 0; m < state.getCharacterCount(); m++) {
			Settlement market = state.getCharacterAt(m);	

			// add a series per item
			ChartSeries series = chart.getValue().addSeries();
			series.setName(market.toString());

			// sample values over time, capped at 4
			for (int p = 0; p < pointCount; p++) {
				// Samples are spread evenly from one step after zero up to the active date,
				// multiplying before dividing to keep integer spacing; with 25 points and an
				// active date of 2500 ms, p=0 gives 100 and p=24 gives 2500.
				long time = (p+1) * state.getActiveDate().getMillis() / pointCount;
				RelationsSnapshot snapshot = state.getClimate().getSnapshot(time);
				// A time with no snapshot plots as 0, and trade values are scaled by a tenth, so a
				// trade value of 25 plots at 2.5.
				float value = (snapshot != null) ? snapshot.getTradeValue(market) / 10.0f : 0;
				// Clamped to the chart maximum set in the constructor, so any trade value above 40
				// sits on the top edge.
				if (value > 4.0f) value = 4.0f;
				series.setValue(p, value);
			}
		}
	}
	
}
