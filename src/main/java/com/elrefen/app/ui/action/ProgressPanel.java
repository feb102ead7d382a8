/*
 * Shows a chart of up to five ranked nations' strength across the current turn. The constructor
 * creates the chart with SAMPLE_COUNT points per series; onAction clears it, walks the standings
 * in rank order, adds a series for each shown nation and fills it from climate snapshots at evenly
 * spaced offsets.
 */
package com.elrefen.app.ui.action;

import com.elrefen.app.campaign.GameState;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.goal.NationStanding;
import com.elrefen.app.goal.RelationsSnapshot;
import com.elrefen.app.goal.StandingList;
import com.elrefen.app.ai.MapView;
import com.elvovex.lib.ui.chart.ChartData;
import com.elvovex.lib.ui.chart.ChartSeries;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.account.access.MailAddress;
import com.elvovex.lib.game.result.model.LinkCell;
import com.elvovex.lib.b.c.e.a.item.DetailItem;

public class ProgressPanel extends ScreenPanel {

	/**
	 * Points per series: 50 on large screens, 25 otherwise.
	 */
	private final static int SAMPLE_COUNT = (Services.getScreen().isLarge() ? 50 : 25);

	private MapView game;
	
	private LinkCell chart;

	public ProgressPanel(MapView game, ScreenContainer screen) {
		super(screen);
		this.game = game;
		
		chart = new LinkCell(new ChartData(SAMPLE_COUNT, game.getGame().getCount()), Messages.translate("ProgressChart[i18n]: Progress Chart"));
		super.addBackground(182, 0, 82, 90, new DetailItem(chart));
	}
	
	/**
	 * Rebuilds the chart series from the current standings.
	 */
	public void onAction() {
		GameState game = this.game.getGame();
		
		// get selected nation (could be null)
		Province selected = this.game.getSelection();
		
		// read standings
		final StandingList standings = StandingList.fromContext(game.getSession());

		chart.getValue().clearSeries();
		// With no selection found starts true and up to five series fill; otherwise only four fill
		// until the current nation's entry is reached, and that entry is shown regardless.
		boolean found = (selected == null);
		
		for (int i=0; i<standings.getRankedCount(); i++) {
			NationStanding standing = standings.getStanding(i);
			
			Province nation = standing.getNation();
			boolean selectedFound = ((this.game.getCurrentNation() != null) && this.game.getCurrentNation().equals(nation.getContent()));
			
			String country = Messages.translate(nation.getRegion().getLabel());
			
			MailAddress address = this.game.lookupAddress(nation.getContent());
			String addressStr = Messages.translate(address != null ? address.getAddress() : "unknown[i18n]: unknown");
			
			String nationName = null;
			boolean newUnit = true;
			if (nation.getUnitType() != null) {
				nationName = Messages.translate(nation.getUnitType().getSettlement().getName());
				
				// A nation sharing its unit type with the one ranked just above adds no series, so
				// consecutive entries of one type appear once.
				if (i > 0 && nation.getUnitType().equals(standings.getStanding(i-1).getNation().getUnitType())) {
					newUnit = false;
				}
			}
			
			// With a selection and the current nation ranked 7th, each adding a series: ranks 1 to
			// 4 fill four series, 5 and 6 are skipped, 7 is shown and sets found, and nothing
			// later fits.
			boolean show = ((found && (chart.getValue().getSeriesCount() < 5)) || (!found && (chart.getValue().getSeriesCount() < 4)) || (!found && selectedFound));
			
			if (show) {
				ChartSeries series = null;
				
				// add series
				if (nationName != null && newUnit) {
					series = chart.getValue().addSeries();
					series.setName(standing.getRank() + ". " + nationName);
				} else if (nationName == null) {
					series = chart.getValue().addSeries();
					series.setName(standing.getRank() + ". " + country + " - " + addressStr);
				}
				
				if (series != null) {
					final int millisInTurn = game.getActiveDate().getDuration();
					
					// populate series
					for (int sample=0; sample<SAMPLE_COUNT; sample++) {
						// Sample s sits at (s+1)/SAMPLE_COUNT of the turn, so the last lands on
						// its end; a 1000 ms turn with 25 samples reads offsets 40, 80, up to
						// 1000.
						long offset = ((sample+1) * millisInTurn) / SAMPLE_COUNT;
						RelationsSnapshot snapshot = game.getClimate().getSnapshot(offset);
						
						// A missing snapshot plots as 0; strengths are divided by 10^9, so
						// 500000000 plots as 0.5.
						int pulse = (snapshot != null ? snapshot.getStrength(nation) : 0);
						series.setValue(sample, (float)pulse/1000000000);
					}
				}
			}

			if (selectedFound) {
				found = true;
			}
		}
		
	}
	
	/**
	 * Prepares for action.
	 */
	public void onShow() {
	}

}
