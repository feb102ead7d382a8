/*
 * Shows or hides the players and rounds choosers from the ware and form selections, picks a
 * default rounds entry, then triggers the editor listener.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.game.reward.Tournament;
import com.elvovex.lib.core.gui.element.type.Visibility;
import com.elvovex.lib.text.editor.field.DropDownListener;

class StatusUpdateAction implements DropDownListener {

	final EventEditPanel owner;
	
	StatusUpdateAction(EventEditPanel owner) {
		this.owner = owner;
	}
	
	@Override
	public void onChanged() {
		// show players and rounds fields?
		if (owner.wareChooser.getSelectedIndex() >= 0) {
			// Form index 0 hides both choosers, index 1 shows both, and index 2 or higher shows
			// only the players chooser.
			owner.playersChooser.setVisibility(owner.formChooser.getSelectedIndex() >= 1 ? Visibility.VISIBLE : Visibility.INVISIBLE_GONE);
			
			owner.roundsChooser.setVisibility(owner.formChooser.getSelectedIndex() == 1 ? Visibility.VISIBLE : Visibility.INVISIBLE_GONE);
			
			// tournament...
			if (owner.roundsChooser.getSelectedIndex() < 0 && owner.event != null && owner.event.getForm() != null && owner.event.getForm().getKind() == Tournament.TYPE) {
				// Entry i-1 reads "Advancing: i", as AdvancingInfoAction builds it, so a
				// tournament advancing value of 3 selects index 2. This applies only when no entry
				// is selected yet.
				owner.roundsChooser.setSelectedIndex( (int)((Tournament)owner.event.getForm()).getAdvancing() - 1 );
			} else if (owner.roundsChooser.getSelectedIndex() < 0) {
				// Otherwise falls back to the first entry when nothing is selected yet.
				owner.roundsChooser.setSelectedIndex(0);
			}
		} else {
			// With no ware selected, both choosers are hidden whatever the form says.
			owner.playersChooser.setVisibility(Visibility.INVISIBLE_GONE);
			owner.roundsChooser.setVisibility(Visibility.INVISIBLE_GONE);
		}
		
		owner.listener.onTrigger();
	}
	
}
