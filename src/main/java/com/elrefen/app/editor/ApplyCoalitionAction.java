/*
 * Handles the Apply button of ConfigureCoalitionDialog: it reads the names, color index, icon and
 * flag from the dialog's widgets, then either updates the coalition passed in or creates a new
 * one, and hands it with an icon/flag pair to the DirectorEdit. Input checks throw TaskException,
 * which is caught and shown while the dialog stays open; only a full pass notifies the
 * CoalitionListener and closes the dialog.
 */
package com.elrefen.app.editor;

import com.elrefen.app.director.edit.DirectorEdit;
import com.elrefen.app.diplomacy.Negotiation;
import com.elrefen.app.diplomacy.Stockpile;
import com.elrefen.app.diplomacy.TradeGood;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.i18n.Labels;
import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.text.editor.field.ButtonAdapter2;
import com.elvovex.lib.text.editor.field.PopupButton;
import com.elvovex.lib.text.editor.field.TextEditor2;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.ui.widget2.ImageView;

class ApplyCoalitionAction extends ButtonAdapter2 {

	final ConfigureCoalitionDialog dialog;
	final TextEditor2 nameField;
	final TextEditor2 peopleNameField;
	final PopupButton colorField;
	final ImageView iconView;
	final ImageView flagView;
	/**
	 * Null when the dialog creates a new coalition, otherwise the coalition that is edited in
	 * place.
	 */
	final TradeGood coalition;
	final DirectorEdit app;
	final CoalitionListener listener;

	ApplyCoalitionAction(ConfigureCoalitionDialog dialog, TextEditor2 nameField, TextEditor2 peopleNameField, PopupButton colorField, ImageView iconView, ImageView flagView, TradeGood coalition, DirectorEdit app, CoalitionListener listener) {
		this.dialog = dialog;
		this.nameField = nameField;
		this.peopleNameField = peopleNameField;
		this.colorField = colorField;
		this.iconView = iconView;
		this.flagView = flagView;
		this.coalition = coalition;
		this.app = app;
		this.listener = listener;
	}

	@Override
	public void onClick() {
		// Checks run in the order names, icon, flag, so the first missing item is the one
		// reported.
		try {
			// retrieve name
			String name = nameField.getText();
			String peopleName = peopleNameField.getText();
			if (name == null || peopleName == null) {
				throw new TaskException("Names not fully entered.");
			}

			// retrieve the color
			int color = colorField.getIndex();
					
			// retrieve the icon & flag
			if (iconView.getImage() == null) {
				throw new TaskException("No icon selected.");
			}
			Pict icon = iconView.getImage();
			if (flagView.getImage() == null) {
				throw new TaskException("No symbol selected.");
			}
			Pict flag = flagView.getImage();

			// prepare the kind
			Stockpile kind = Stockpile.zero();

			// prepare the icon & flag entry
			Negotiation requires = Negotiation.create();
			// The pair holds the icon first and the flag second.
			requires.setFirst(icon);
			requires.setSecond(flag);

			// add the new coalition
			if (this.coalition != null) {
				// Existing coalition: the names are wrapped with Labels.label, the color index is
				// stored as its quantity and the kind is reset to Stockpile.zero().
				TradeGood coalition = this.coalition;
				coalition.setName(Labels.label(name));
				coalition.setDescription(Labels.label(peopleName));
				coalition.setQuantity(color);
				coalition.setKind(kind);

				app.removeLeagueEntry(coalition, requires);
			}
			else {
				// create new coalition
				TradeGood coalition = TradeGood.create(Labels.label(name), Labels.label(peopleName), color, kind);

				// add to the scenario
				app.addLeagueEntry(coalition, requires);
			}

			// confirm
			listener.onComplete();
			dialog.close();
		}
		catch (TaskException exception) {
			Ui.showError(exception);
		}
	}
}
