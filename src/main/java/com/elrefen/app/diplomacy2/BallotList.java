/*
 * Vertical list with one BallotListItem per matter in the GameState, kept in step by refresh. The
 * constructor sizes the layout from the current matter count and calls refresh once. Each refresh
 * grows or trims the children to the matter count, shows only matters that have a ready item and
 * that the selected nation can see, and then sorts the children with the shared priority order.
 */
package com.elrefen.app.diplomacy2;

import com.elrefen.app.ai.MapView;
import com.elrefen.app.campaign.GameState;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.diplomacy.TradeBundle;
import com.elrefen.app.diplomacy.VisibilityGrid;
import com.elvovex.lib.ui.media.align.Orientation;
import com.elvovex.lib.view.layout.ChildOrder;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.core.gui.element.type.Visibility;

public class BallotList extends WeightedLinearLayout {

	/**
	 * One shared comparator serves every list; it has no fields, so sharing it carries no state
	 * between lists.
	 */
	private static final ChildOrder priorityOrder = new BallotPriorityComparator();

	private MapView game;

	private BallotListHost host;

	public BallotList(MapView game, BallotListHost host) {
		super(Orientation.VERTICAL, ((GameState) game.getGame()).getMatterCount());
		this.game = game;
		this.host = host;

		refresh();
	}

	public void refresh() {
		// match number of items
		while (getChildCount() < ((GameState) game.getGame()).getMatterCount()) {
			append2(new BallotListItem(game, host));
		}
		// Extra items are dropped from the end, so surviving items keep their positions.
		while (getChildCount() > ((GameState) game.getGame()).getMatterCount()) {
			removeAt(getChildCount() - 1);
		}

		// get visibility from selected nation
		VisibilityGrid visible = null;
		// With no selected nation, visibility stays null and the loop below applies no visibility
		// filter.
		if (game.getSelectedNation() != null) {
			visible = ((Province) game.getSelectedNation()).getVisibility();
		}

		// set ballots
		for (int i = 0; i < ((GameState) game.getGame()).getMatterCount(); i++) {
			// Item i is paired with matter i on every pass, whatever order an earlier sort left. A
			// hidden item keeps its previous ballot and is only marked gone.
			BallotListItem item = (BallotListItem) getChildAt(i);
			TradeBundle ballot = ((GameState) game.getGame()).getMatterAt(i);
			if ((ballot.hasReadyItem()) && ((visible == null) || (visible.anyVisible(ballot)))) {
				item.setBallot(ballot);
				item.setVisibility(Visibility.VISIBLE);
			} else {
				item.setVisibility(Visibility.INVISIBLE_GONE);
			}
		}

		// sort by priority
		sort(priorityOrder);
	}

}
