/*
 * Mirror of HideClickListener: a click starts the left layout and stops the right one, so the two
 * sliding layouts swap back.
 */
package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.view.layout.StrategyLayout;
import com.elvovex.lib.text.editor.field.ButtonAdapter2;

class ShowClickListener extends ButtonAdapter2 {
	final StrategyLayout stuffLeftLayout;
	final StrategyLayout stuffRightLayout;
	final TurnPanel panel;
	
	/**
	 * The left layout comes before the right here, the reverse of HideClickListener's argument
	 * order.
	 */
	ShowClickListener(TurnPanel panel, StrategyLayout stuffLeftLayout, StrategyLayout stuffRightLayout) {
		this.panel = panel;
		this.stuffLeftLayout = stuffLeftLayout;
		this.stuffRightLayout = stuffRightLayout;
	}
	
	@Override
	public void onClick() {
		stuffLeftLayout.start();
		stuffRightLayout.stop();
	}
}
