/*
 * Reads the nation dialog's fields, checks them, builds the nation and its icon bundle, and passes
 * both to the repository. A nation given at construction is edited in place, while a null one
 * means a new Realm is created. On success the callback runs before the dialog closes; any
 * TaskException is shown as an error, and the dialog stays open with its input.
 */
package com.elrefen.app.editor;

import com.elrefen.app.diplomacy.Invention;
import com.elrefen.app.diplomacy.Realm;
import com.elrefen.app.diplomacy.ServiceBundle;
import com.elrefen.app.diplomacy.Stockpile;
import com.elrefen.app.director.edit.DirectorEdit;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.boot.graphics.Bitmap;
import com.elvovex.lib.font2.ImageDrawing;
import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.pict.PictFormat;
import com.elvovex.lib.text.editor.field.ButtonAdapter2;
import com.elvovex.lib.text.editor.field.DropDownList;
import com.elvovex.lib.text.editor.field.PopupButton;
import com.elvovex.lib.text.editor.field.TextEditor2;
import com.elvovex.lib.i18n.Labels;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.ui.widget2.ImageView;

import java.util.List;

class ApplyAction extends ButtonAdapter2 {

	final NationConfigDialog dialog;
	
	final TextEditor2 nameField;
	final TextEditor2 peopleField;
	final TextEditor2 adjectiveField;
	final PopupButton colorChooser;
	final ImageView iconView;
	final ImageView colorView;
	final List cultures;
	final DropDownList cultureChooser;
	
	final Realm nation;
	final DirectorEdit nationRepository;
	final DoneCallback callback;
	
	ApplyAction(NationConfigDialog dialog, TextEditor2 nameField, TextEditor2 peopleField, TextEditor2 adjectiveField, PopupButton colorChooser, ImageView iconView, ImageView colorView, List cultures, DropDownList cultureChooser, Realm nation, DirectorEdit nationRepository, DoneCallback callback) {
		this.dialog = dialog;
		this.nameField = nameField;
		this.peopleField = peopleField;
		this.adjectiveField = adjectiveField;
		this.colorChooser = colorChooser;
		this.iconView = iconView;
		this.colorView = colorView;
		this.cultures = cultures;
		this.cultureChooser = cultureChooser;
		this.nation = nation;
		this.nationRepository = nationRepository;
		this.callback = callback;
	}
	
	@Override
	public void onClick() {
		try {
			String name = nameField.getText();
			String people = peopleField.getText();
			String adjective = adjectiveField.getText();
			
			// Any null text aborts the apply; the catch below reports the message and skips both
			// the callback and the close.
			if (name == null || people == null || adjective == null) {
				throw new TaskException("Names not fully entered.");
			}
			
			int color = colorChooser.getIndex();
			if (iconView.getImage() == null) {
				throw new TaskException("No icon selected.");
			}
			Pict icon = iconView.getImage();
			Pict iconColor = colorView.getImage();
			// Chooser and list indices match: index 0 is the n/a entry, whose list slot is null,
			// so culture may be null here.
			Invention culture = (Invention)cultures.get(cultureChooser.getSelectedIndex());
			
			Stockpile wealth = Stockpile.zero();
			
			// Draws a smooth circle over the 32 by 32 area from the bitmap's origin, then wraps
			// the bitmap back into a Pict.
			Bitmap smallIcon = icon.getBitmap();
			int smallDimension = 32;
			ImageDrawing.drawSmoothCircle(smallIcon, 0, 0, smallDimension, smallDimension);
			icon = Pict.fromBitmap(smallIcon, PictFormat.INT_SMOOTH);
			
			// The bundle pairs the processed icon with the unprocessed image from the colour view.
			ServiceBundle services = ServiceBundle.create();
			services.setPrimary(icon);
			services.setSecondary(iconColor);

			// Edit path: the shared Realm is updated in place, and its members are replaced by at
			// most the one chosen culture.
			if (nation != null) {
				Realm nation = this.nation;
				
				nation.setName(Labels.label(name));
				nation.setTitle(Labels.label(people));
				nation.setSummary(Labels.label(adjective));
				nation.setRank(color);
				
				nation.clearMembers();
				if (culture != null) {
					nation.addMember(culture);
				}
				nation.setGovernment(wealth);
				
				nationRepository.removeNationEntry(nation, services);
			} else {
				// create new
				Realm nation = Realm.create(Labels.label(name), Labels.label(people), Labels.label(adjective), color, wealth);
				
				nation.clearMembers();
				if (culture != null) {
					nation.addMember(culture);
				}
				
				nationRepository.addNationEntry(nation, services);
			}
			
			// The owner refreshes its list before this dialog is closed.
			callback.onDone();
			dialog.close();
			
		} catch (TaskException e) {
			Ui.showError(e);
		}
	}
}
