/*
 * Builds the form for adding or editing one nation: three name fields, a culture drop-down, an
 * icon picker, a colour chooser and an Apply button. A null nation leaves the fields empty and the
 * colour index at -1; otherwise each control is prefilled from that nation. All controls and the
 * culture list are handed to ApplyAction, which reads them on click, so their order and indices
 * must stay in step with it.
 */
package com.elrefen.app.editor;

import com.elrefen.app.game.GameApp;
import com.elrefen.app.diplomacy.Invention;
import com.elrefen.app.diplomacy.Realm;
import com.elrefen.app.director.edit.DirectorEdit;
import com.elrefen.app.options.GameSettings;
import com.elvovex.lib.i18n.Labels;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.editor.field.Button2;
import com.elvovex.lib.text.editor.field.DropDownList;
import com.elvovex.lib.text.editor.field.PopupButton;
import com.elvovex.lib.text.editor.field.TextEditor2;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.ui.widget2.ImageView;
import com.elvovex.lib.ui.widget2.SizeLimits;
import com.elvovex.lib.view.layout.WeightedLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class NationConfigDialog extends BaseDialog {

	public NationConfigDialog(final DoneCallback callback, final DirectorEdit director, final Realm nation) {
		super(Messages.translate("ConfigureNation[i18n]: Configure Nation"));
		
		WeightedLinearLayout layout = Ui.createLayout(16);
		setContent(Ui.createSized(layout, 450, 340));
		
		// The label is encoded into plain text for editing; ApplyAction turns the text back into a
		// label with Labels.label.
		TextEditor2 nameField = new TextEditor2(nation != null ? Labels.encode(nation.getName()) : "", Integer.MAX_VALUE);
		nameField.setHint("e.g. \"Roman Empire\"");
		layout.append2(Ui.createRow(".-", Ui.createFixedWidth(Ui.createCell(new TextLine(Messages.translate("Name[i18n]: Name"))), 160), nameField));
		
		TextEditor2 peopleField = new TextEditor2(nation != null ? Labels.encode(nation.getTitle()) : "", Integer.MAX_VALUE);
		peopleField.setHint("e.g. \"Romans\"");
		layout.append2(Ui.createRow(".-", Ui.createFixedWidth(Ui.createCell(new TextLine(Messages.translate("NamePeople[i18n]: Name (People)"))), 160), peopleField));

		TextEditor2 adjectiveField = new TextEditor2(nation != null ? Labels.encode(nation.getSummary()) : "", Integer.MAX_VALUE);
		adjectiveField.setHint("e.g. \"Roman\"");
		layout.append2(Ui.createRow(".-", Ui.createFixedWidth(Ui.createCell(new TextLine(Messages.translate("NameAdjective[i18n]: Name (Adjective)"))), 160), adjectiveField));

		// A new nation starts at colour index -1 until a colour is chosen or an icon pick sets
		// one.
		final PopupButton colorChooser = new PopupButton(nation != null ? nation.getRank() : -1);

		// Both start with the n/a entry and gain at most one entry per invention; cultures.get(i)
		// must always be the invention shown at item i.
		final DropDownList cultureChooser = new DropDownList(director.getActiveBundle().getInventionCount());
		final List cultures = new ArrayList(director.getActiveBundle().getInventionCount());
		cultureChooser.addItem(Messages.translate("na[i18n]: n/a"));
		cultures.add(null);
		cultureChooser.setSelectedIndex(0);
		// Only inventions whose getEnabled is false are listed. If the nation has one of them, its
		// item becomes selected, and with several matches the last one listed wins.
		for (int i=0; i<director.getActiveBundle().getInventionCount(); i++) {
			Invention culture = director.getActiveBundle().getInvention(i);
			if (!culture.getEnabled()) {
				cultureChooser.addItem(culture.toString());
				cultures.add(culture);
				if ((nation != null) && (nation.hasMember(culture))) {
					cultureChooser.setSelectedIndex(cultureChooser.getItemCount()-1);
				}
			}
		}
		layout.append2(Ui.createRow(".-", Ui.createFixedWidth(Ui.createCell(new TextLine(Messages.translate("Culture[i18n]: Culture"))), 160), Ui.createCell(Ui.createFixedWidth(cultureChooser, 120))));

		final ImageView iconView = new ImageView(SizeLimits.of(32, 32)); // 32x32 icon
		final ImageView colorView = new ImageView(SizeLimits.of(18, 59));
		// The default icon is set before the listener is attached, and it is replaced below by the
		// nation's stored primary icon when editing.
		iconView.setImage(((GameSettings)GameApp.getContext().getSettings()).getDefaultIcon());
		iconView.setListener(new NationIconPickListener(this, iconView, colorView, colorChooser));
		layout.append2(Ui.createRow(".-", Ui.createFixedWidth(Ui.createCell(new TextLine(Messages.translate("Icon[i18n]: Icon") + " (32x32px)")), 160), Ui.createCell(iconView)));
		if (nation != null) {
			iconView.setImage(director.getServices().getBundle(nation).getPrimary());
		}
		
		// The colour view always starts with the default icon, even when editing; its listener
		// writes a new icon file into the settings.
		colorView.setImage(((GameSettings)GameApp.getContext().getSettings()).getDefaultIcon());
		colorView.setListener(new DefaultIconListener(this, iconView, colorView));
		layout.append2(Ui.createRow(".-", Ui.createFixedWidth(Ui.createCell(new TextLine(Messages.translate("Color[i18n]: Color"))), 160), Ui.createCell(colorChooser)));

		layout.addExpanding(Ui.createSpacer(0));

		Button2 applyButton = new Button2(Messages.translate("Apply[i18n]: Apply"));
		applyButton.setState(ButtonState.ENABLED_HIGHLIGHTED);
		// The callback and repository pass straight through; ApplyAction chooses between creating
		// and editing by whether nation is null.
		applyButton.setListener(new ApplyAction(this, nameField, peopleField, adjectiveField, colorChooser, iconView, colorView, cultures, cultureChooser, nation, director, callback));
		layout.append2(Ui.createAlignRight(Ui.createFixedWidth(applyButton, 120)));
	}
}
