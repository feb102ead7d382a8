/*
 * Reacts to a policy choice in the panel's issue selector. It shows the policy's description for
 * the selected nation, refills the bulleted option list with that policy's options and enables the
 * Issue button. The selected index maps straight into Policy.getAll(), matching the order
 * BallotPanel added the items.
 */
package com.elrefen.app.diplomacy2;

import com.elrefen.app.ai.MapView;
import com.elrefen.app.a.b.b.a.recognition.Policy;
import com.elrefen.app.diplomacy.Province;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.i18n.context.ListBlock;
import com.elvovex.lib.i18n.context.Reference;
import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.core.gui.element.type.Visibility;
import com.elvovex.lib.text.editor.field.DropDownListener;

class BallotSelectListener implements DropDownListener {

	final BallotPanel panel;
	final MapView game;
	
	BallotSelectListener(BallotPanel panel, MapView game) {
		this.panel = panel;
		this.game = game;
	}

	@Override
	public void onChanged() {
		// A negative index means nothing is selected, for example right after refresh, and leaves
		// the description, icons and button as they are.
		if (panel.issueSelect.getSelectedIndex() >= 0) {
			Policy kind = Policy.getAll()[panel.issueSelect.getSelectedIndex()];
			panel.issueDescription.setText(Messages.translate(kind.describe((Province) game.getSelectedNation())));
			panel.issueIcons.setVisibility(Visibility.VISIBLE);
			// put in the options
			((ListBlock) panel.issueIcons.getImage().getElement(0)).clear();
			// The list is cleared just before this loop, so switching policies replaces the
			// options instead of appending to them.
			for (int i = 0; i < kind.getOptionCount(); i++) {
				((ListBlock) panel.issueIcons.getImage().getElement(0)).addItem((Reference) Reference.create().withTarget(kind.getOption(i, (Province) game.getSelectedNation())));
			}
			panel.issueButton.setState(ButtonState.ENABLED);
		}
	}

}
