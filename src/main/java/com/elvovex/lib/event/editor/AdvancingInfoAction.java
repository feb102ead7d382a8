/*
 * When the ware selection changes, this rebuilds the advancing-count choices, then notifies the
 * form chooser's model and triggers the editor listener.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.game.reward.GameSettings;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.editor.field.DropDownListener;

class AdvancingInfoAction implements DropDownListener {

	final EventEditPanel owner;
	
	AdvancingInfoAction(EventEditPanel owner) {
		this.owner = owner;
	}
	
	@Override
	public void onChanged() {
		// recalculate advancing info...
		owner.roundsChooser.clear();
		// With no ware selected (index -1), the rounds list stays empty.
		if (owner.wareChooser.getSelectedIndex() >= 0) {
			GameSettings gameInfo = owner.templates[owner.wareChooser.getSelectedIndex()].getSettings();
			owner.roundsChooser.add(Messages.translate("Advancing1player[i18n]: Advancing: 1 Player"));	
			// Entries start at 2 and stop before getTimePerTurn(). A value of 5 gives "1 Player",
			// "2", "3" and "4 Players"; any value of 2 or less leaves only the single-player
			// entry.
			for (int i = 2; i < gameInfo.getTimePerTurn(); i++) {
				owner.roundsChooser.add(Messages.translateFormat("AdvancingXplayers[i18n]: Advancing: {0} Players", String.valueOf(i)));
			}
		}
		
		owner.formChooser.getModel().onChanged();
		
		owner.listener.onTrigger();
	}
	
}
