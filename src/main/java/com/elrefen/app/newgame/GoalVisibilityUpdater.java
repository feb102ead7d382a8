/*
 * A dropdown listener that shows the flag row only while the selected goal is capture-the-flag,
 * and hides it otherwise. It relies on goals holding one entry per dropdown position, in the same
 * order.
 */
package com.elrefen.app.newgame;

import com.elrefen.app.goal.CaptureTheFlagGoal;
import com.elvovex.lib.text.editor.field.DropDownList;
import com.elvovex.lib.text.editor.field.DropDownListener;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.core.gui.element.type.Visibility;

import java.util.List;

class GoalVisibilityUpdater implements DropDownListener {
	
	/** Create a visibility updater.
	 * 
	 */
	GoalVisibilityUpdater(GameSetupPanel owner, List goals, DropDownList goalDropDown, WeightedLinearLayout flagRow) {
		this.owner = owner;
		this.goals = goals;
		this.goalDropDown = goalDropDown;
		this.flagRow = flagRow;
	}
	
	final GameSetupPanel owner;
	final List goals;
	final DropDownList goalDropDown;
	final WeightedLinearLayout flagRow;
	
	// ---
	
	@Override
	public void onChanged() {
		// The entry is compared by identity with CaptureTheFlagGoal.type, so any other entry hides
		// the row with INVISIBLE_GONE, including a null default entry.
		if (goals.get(goalDropDown.getSelectedIndex()) == CaptureTheFlagGoal.type) {
			flagRow.setVisibility(Visibility.VISIBLE);
		} else {
			flagRow.setVisibility(Visibility.INVISIBLE_GONE);
		}
	}
	
}
