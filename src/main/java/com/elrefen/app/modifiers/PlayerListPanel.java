/*
 * Vertical list of nations in ranking order, rebuilt from the current session's standings. It
 * keeps pools of RankPanel rows and NationLabel headers, grown or trimmed to the ranked count and
 * reused across rebuilds. When the game's matter count is above zero, a header goes before each
 * run of standings that share a unit type.
 */
package com.elrefen.app.modifiers;

import com.elrefen.app.ai.MapView;
import com.elrefen.app.campaign.GameState;
import com.elrefen.app.diplomacy.TradeBundle;
import com.elrefen.app.goal.NationStanding;
import com.elrefen.app.goal.StandingList;
import com.elrefen.app.goal.VictoryCondition;
import com.elrefen.app.ui.profile.NationLabel;
import com.elvovex.lib.ui.media.align.Orientation;
import com.elvovex.lib.view.layout.WeightedLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class PlayerListPanel extends WeightedLinearLayout {

	private RowListener rowListener;
	
	private MapView game;
	private StandingList ranking;
	
	/**
	 * Raw pools: rowPanels holds RankPanel and teamRows holds NationLabel, both sized to the
	 * ranked count.
	 */
	private List rowPanels;
	private List teamRows;
	
	public PlayerListPanel(MapView game, RowListener listener) {
		super(Orientation.VERTICAL, ((GameState)game.getGame()).getCount());
		this.rowListener = listener;
		this.game = game;
		this.ranking = StandingList.fromContext( (VictoryCondition)null );
		this.rowPanels = new ArrayList( ((GameState)game.getGame()).getCount() );
		this.teamRows = new ArrayList( ((GameState)game.getGame()).getCount() );
		
		rebuild();
	}
	
	public void rebuild() {
		ranking.update( ((GameState)game.getGame()).getSession() );
		
		// All children are detached so they can be appended again in the new ranking order.
		removeAll();
		
		// teamRows is sized together with rowPanels, which is enough because each rank row adds at
		// most one header.
		while (rowPanels.size() < ranking.getRankedCount()) {
			rowPanels.add(new RankPanel(game, rowListener));
			teamRows.add(new NationLabel(game));
		}
		while (rowPanels.size() > ranking.getRankedCount()) {
			rowPanels.remove(rowPanels.size()-1);
			teamRows.remove(teamRows.size()-1);
		}

		// i walks the rank rows, j the team header rows
		for (int i=0,j=0; i<ranking.getRankedCount(); ++i) {
			NationStanding rankable = ranking.getStanding(i);
				
			if (((GameState)game.getGame()).getMatterCount() > 0) {
				// show
				if (i == 0 || ranking.getStanding(i-1).getNation().getUnitType() != rankable.getNation().getUnitType()) {
					NationLabel teamRow =(NationLabel)teamRows.get(j++);
					if (rankable.getNation().getUnitType() != null) {
						teamRow.setNation(rankable.getNation().getUnitType());
					} else {
						teamRow.setNation((TradeBundle)null);
					}
					append2(teamRow);
				}
			}
			
			RankPanel row = (RankPanel)rowPanels.get(i);
			row.setRank(rankable);
			append2( row );
		}
	}
}
