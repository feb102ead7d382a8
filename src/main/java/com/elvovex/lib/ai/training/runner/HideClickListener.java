/*
 * Button listener that starts one sliding layout and stops the other; TurnPanel passes the top
 * box's layout as right and the bottom box's as left.
 */
package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.view.layout.StrategyLayout;
import com.elvovex.lib.text.editor.field.ButtonAdapter2;

class HideClickListener extends ButtonAdapter2 {
	final TurnPanel panel;
	final StrategyLayout stuffRightLayout;
	final StrategyLayout stuffLeftLayout;
	
	HideClickListener(TurnPanel panel, StrategyLayout stuffRightLayout, StrategyLayout stuffLeftLayout) {
		this.panel = panel;
		this.stuffRightLayout = stuffRightLayout;
		this.stuffLeftLayout = stuffLeftLayout;
	}
	
	@Override
	public void onClick() {
		// The order here, start right then stop left, is the mirror of ShowClickListener.
		stuffRightLayout.start();
		stuffLeftLayout.stop();
	}

	
}
