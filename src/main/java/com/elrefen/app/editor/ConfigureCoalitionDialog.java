/*
 * Builds the dialog that creates or edits a coalition: name, people name, icon, flag and color
 * widgets, plus an Apply button wired to ApplyCoalitionAction. A null coalition means a new one
 * and leaves the text fields empty and the color at -1; otherwise each widget is prefilled from
 * the coalition and from its map entry's icon and flag. Both image views browse from the settings'
 * store root, and IconPickListener and FlagPickListener reset that location after each pick.
 */
package com.elrefen.app.editor;

import com.elrefen.app.game.GameApp;
import com.elrefen.app.options.GameSettings;
import com.elrefen.app.director.edit.DirectorEdit;
import com.elrefen.app.diplomacy.TradeGood;
import com.elvovex.lib.i18n.Labels;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.editor.field.Button2;
import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.text.editor.field.PopupButton;
import com.elvovex.lib.text.editor.field.TextEditor2;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.ui.widget2.SizeLimits;
import com.elvovex.lib.ui.widget2.ImageView;
import com.elvovex.lib.view.layout.WeightedLinearLayout;

public class ConfigureCoalitionDialog extends BaseDialog {

	public ConfigureCoalitionDialog(CoalitionListener listener, DirectorEdit app, TradeGood coalition) {
		super(Messages.translate("ConfigureCoalition[i18n]: Configure Coalition"));
		
		WeightedLinearLayout layout = Ui.createWeightedLayout(16);
		
		// resize
		setContent(Ui.createSized(layout, 450, 340));
	
		// coalition name
		TextEditor2 nameField = new TextEditor2(coalition != null ? Labels.encode(coalition.getName()) : "", Integer.MAX_VALUE);
		// Labels.encode turns the stored label into editable text; ApplyCoalitionAction wraps the
		// edited text back with Labels.label. The length limit is Integer.MAX_VALUE.
		nameField.setHint("e.g. \"Rebels\"");
		layout.append(Ui.createFormRow(".-", Ui.createWidth(Ui.createField(new TextLine(Messages.translate("Name[i18n]: Name"))), 160), nameField));

		// coalition name (people)
		TextEditor2 peopleNameField = new TextEditor2(coalition != null ? Labels.encode(coalition.getDescription()) : "", Integer.MAX_VALUE);
		peopleNameField.setHint("e.g. \"Rebels\"");
		layout.append(Ui.createFormRow(".-", Ui.createWidth(Ui.createField(new TextLine(Messages.translate("NamePeople[i18n]: Name (People)"))), 160), peopleNameField));

		// color
		PopupButton colorField = new PopupButton(coalition != null ? coalition.getQuantity() : -1);

		// logo
		ImageView iconView = new ImageView(SizeLimits.of(32, 32));
		// The size limits match the labels below: 32x32 for the icon, 24x24 for the flag.
		ImageView flagView = new ImageView(SizeLimits.of(24, 24));
		
		// The cast assumes the application context is a GameSettings.
		iconView.setFileInfo(((GameSettings) GameApp.getInstance().getContext()).getStoreRoot());
		iconView.setListener(new IconPickListener(this, iconView, flagView));

		layout.append(Ui.createFormRow(".-", Ui.createWidth(Ui.createField(new TextLine(Messages.translate("Icon[i18n]: Icon") + " (32x32px)")), 160), Ui.createField(iconView)));
		// Existing images come from the coalition's map entry, so editing starts from its current
		// icon and flag.
		if (coalition != null) {
			iconView.setImage(app.getMap().getEntry(coalition).getIcon());
		}
		
		flagView.setFileInfo(((GameSettings) GameApp.getInstance().getContext()).getStoreRoot());
		flagView.setListener(new FlagPickListener(this, iconView, flagView));
		
		// flag
		layout.append(Ui.createFormRow(".-", Ui.createWidth(Ui.createField(new TextLine(Messages.translate("Flag[i18n]: Flag") + " (24x24px)")), 160), Ui.createField(flagView)));
		if (coalition != null) {
			flagView.setImage(app.getMap().getEntry(coalition).getFlag());
		}

		// color 
		layout.append(Ui.createFormRow(".-", Ui.createWidth(Ui.createField(new TextLine(Messages.translate("Color[i18n]: Color"))), 160), Ui.createField(colorField)));

		// filler
		layout.addExpanding(Ui.createSpacer(0));

		// ----------------------------------------------------------------------------------------
		// create panel
		
		// confirm button
		Button2 createButton = new Button2(Messages.translate("Apply[i18n]: Apply"));
		createButton.setState(ButtonState.ENABLED_HIGHLIGHTED);
		// The action gets every widget plus the original coalition, so it reads the values when
		// Apply is clicked.
		createButton.setListener(new ApplyCoalitionAction(this, nameField, peopleNameField, colorField, iconView, flagView, coalition, app, listener));
		layout.append(Ui.createRightRow(Ui.createWidth(createButton, 120)));
	}
}
