/*
 * Opens a dialog for picking a market (store) that will get a new special ID row in the editor.
 * run lists only the stores that have no row yet. It keeps those stores in a list that runs
 * parallel to the drop-down entries and hands both to MarketPickerListener. That listener reads
 * the chosen index back when the dialog answers.
 */
package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.boot.config.Store;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.text.editor.field.DropDownList;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.ui.select.SelectGroup;
import com.elvovex.lib.ui.widget2.ActionButton;
import com.elvovex.lib.ui.widget2.ActionCallback;

import java.util.ArrayList;
import java.util.List;

class MarketPickerAction implements ActionCallback {
	final ProductEditor editor;
	final ActionButton button;

	MarketPickerAction(ProductEditor editor, ActionButton button) {
		this.editor = editor;
		this.button = button;
	}

	@Override
	public void run() {
		final DropDownList marketSelect = new DropDownList(editor.getBase().getAccount());
		// Entry i of markets is the Store shown at drop-down entry i, and MarketPickerListener
		// relies on this pairing to turn the selected index into a Store.
		final List markets = new ArrayList(Store.getAll().length);
		for (int i=0; i < Store.getAll().length; i++) {
			Store store = Store.getAll()[i];
			// Stores already in specialIdTargets are skipped, so the picker never offers a store
			// that already has a row in the editor.
			if (!editor.specialIdTargets.contains(store)) {
				marketSelect.addItem(store.toString());
				markets.add(store);
			}
		}
		marketSelect.setSelectedIndex(0);

		final SelectGroup dialog = new SelectGroup(editor.getBase().getAudioOut());
		dialog.setLabel(Messages.translate("Special ID"));
		// Create is item 0 and Cancel is item 1; MarketPickerListener only adds a row when the
		// choice is 0.
		dialog.setItems(new CharSequence[] {
				Messages.translate("Create[i18n]: Create"),
				Messages.translate("Cancel[i18n]: Cancel")
		});
		dialog.setSelectedItem(
				Ui.createSized(
						Ui.createStack(".-.-",
								new TextLine(editor.getBase().getAudio(), "Select the market that requires a special ID."),
								Ui.createSpacer(0),
								Ui.createInset(Ui.createRow(".-",
										Ui.createPadded(Ui.createWrapped(new TextLine("Market: "))),
										marketSelect),
										20),
										Ui.createSpacer(0)),
										450, 140));
		// The listener gets the markets list, the drop-down and the dialog, so it can resolve the
		// selection and close the dialog itself.
		dialog.setAction(new MarketPickerListener(this, markets, marketSelect, dialog));

		button.show(dialog);
	}
}
