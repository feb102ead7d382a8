/*
 * Owns two board-sized grids and three maps that read them live: their difference, their sum, and
 * the sum minus the absolute difference. The fill methods clear and re-stamp a grid, so readers
 * see new values without any rebuilding. create must run first, and the fills must run before any
 * map is read.
 */
package com.elrefen.app.ai.tactical.planning;

import com.elrefen.app.ai.budget.MapSelection;
import com.elrefen.app.campaign.GameState;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.map.WorldMap;

public final class TacticalPlanner {
	
	private Grid threatGrid;
	private Grid supportGrid;
	private CombinedMap differenceMap;
	private CombinedMap sumMap;
	private CombinedMap scoreMap;
	
	private TacticalPlanner() {}
	
	public static TacticalPlanner create(MapSelection sel) {
		TacticalPlanner t = new TacticalPlanner();
		WorldMap map = sel.getPlayer().getBoard();
		final int w = map.getWidth();
		final int h = map.getHeight();
		t.threatGrid = new Grid(w, h);
		t.supportGrid = new Grid(w, h);
		t.differenceMap = new DifferenceMap(t.threatGrid, t.supportGrid);
		t.sumMap = new SumMap(t.threatGrid, t.supportGrid);
		// scoreMap example: grid values 10 and 4 give sum 14 minus |6|, which is 8.
		t.scoreMap = new LogScoreMap(t.sumMap, t.differenceMap);
		return t;
	}
	
	/**
	 * Stamps the selected province's own land and units.
	 */
	public void fillThreatGrid(MapSelection sel) {
		GameState game = sel.getPlayer();
		Province province = sel.getSettings();
		threatGrid.clear();
		threatGrid.addThreatZone(game, province, null);
	}
	
	/**
	 * Stamps unowned land and units with no province, then every other province at war with the
	 * selected one.
	 */
	public void fillSupportGrid(MapSelection sel) {
		GameState game = sel.getPlayer();
		Province province = sel.getSettings();
		supportGrid.clear();
		supportGrid.addThreatZone(game, null, province);
		for (int i = 0; i < game.getCount(); ++i) {
			Province other = game.getNationAt(i);
			if (province.equals(other)) continue;
			supportGrid.addThreatZone(game, other, province);
		}
	}
	
	public Heatmap getDifferenceMap() {
		return differenceMap;
	}
	
	public Heatmap getSumMap() {
		return sumMap;
	}
	
	public Heatmap getScoreMap() {
		return scoreMap;
	}

	// The names the turn planner and the plans use for the members above.

	public void apply(MapSelection sel) {
		fillThreatGrid(sel);
	}

	public void refresh(MapSelection sel) {
		fillSupportGrid(sel);
	}

	/** Threat minus support. */
	public Heatmap getDanger() {
		return getDifferenceMap();
	}

	/** Threat plus support. */
	public Heatmap getPotential() {
		return getSumMap();
	}

	/**
	 * getOpportunity and getCombatMap return the same map.
	 */
	public Heatmap getOpportunity() {
		return getScoreMap();
	}

	public Heatmap getCombatMap() {
		return getScoreMap();
	}
}
