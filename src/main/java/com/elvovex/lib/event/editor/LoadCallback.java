/*
 * When a plan widget reports a change, this recreates its pool from the widget's current plan,
 * using the list model's game, games and matches.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.view.layout.WeightedLinearLayout;

class LoadCallback implements PlanWidgetListener {

	final QuickGameListModelImpl owner;
	/**
	 * The widget and its wrapper are kept so LoadListener can update or remove that row.
	 */
	final PlanWidget view;
	final WeightedLinearLayout container;
	
	LoadCallback(QuickGameListModelImpl owner, PlanWidget view, WeightedLinearLayout container) {
		this.owner = owner;
		this.view = view;
		this.container = container;
	}

	@Override
	public void onChanged() {
		PoolCreator.create(new LoadListener(this), owner.game, owner.games, owner.matches, view.getPlan());
	}

}
