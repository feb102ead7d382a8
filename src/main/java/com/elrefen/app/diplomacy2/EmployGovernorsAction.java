/*
 * Handles clicks on the employ governors toggle. It registers the tutorial step, sends the
 * toggle's highlighted state to the controller as the new setting, commits, then runs the
 * callback.
 */
package com.elrefen.app.diplomacy2;

import com.elrefen.app.options.ActionIcon;
import com.elrefen.app.ai.MapView;
import com.elrefen.app.game.model.control.NationController;
import com.elvovex.lib.text.editor.field.ToggleButtonAdapter;
import com.elvovex.lib.tutorial.Tutorials;

class EmployGovernorsAction extends ToggleButtonAdapter {
	final PolicyPanel treasury;
	final MapView game;
	final Callback callback;
	
	EmployGovernorsAction(PolicyPanel treasury, MapView game, Callback callback) {
		this.treasury = treasury;
		this.game = game;
		this.callback = callback;
	}

	@Override
	public void onToggle() {
		// The highlight read below is the toggle's state right after the click.
		// PolicyPanel.refresh later sets it again from province.isTaxed().
		Tutorials.register(ActionIcon.EMPLOY_GOVERNORS_TUTORIAL);
		((NationController) game.getController()).setEmployGovernors(treasury.governorsPanel.isHighlighted());
		((NationController) game.getController()).commit();
    	callback.call();
	}
	
}
