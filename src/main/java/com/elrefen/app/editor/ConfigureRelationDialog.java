/*
 * Builds a small dialog for one other province. It has a drop-down of every diplomacy status,
 * preselected with the selected province's current status towards that province, and a highlighted
 * Apply button. The button's listener receives the list, the province and the refresh listener, so
 * it can write back the choice and update the list that opened this dialog.
 */
package com.elrefen.app.editor;

import com.elrefen.app.director.edit.DirectorEdit;
import com.elrefen.app.diplomacy.DiplomacyStatus;
import com.elrefen.app.diplomacy.Province;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.text.editor.field.Button2;
import com.elvovex.lib.text.editor.field.DropDownList;
import com.elvovex.lib.text.editor.field.TextLine;

/**
 * Configure a relationship dialog opens a dialog to edit a player
 * relationship entry.
 */
public class ConfigureRelationDialog extends BaseDialog {
	
	public ConfigureRelationDialog(final RefreshListener refreshListener, final DirectorEdit game, final Province relation) {
		super(Messages.translate("ConfigureRelation[i18n]: Configure Relation"));

		final WeightedLinearLayout vbox = Ui.createLayout(16);
		setContent(Ui.createSizedBox(vbox, 450, 340));
				
		// create the relation choice
		final DropDownList relationships = new DropDownList(DiplomacyStatus.getAll().length);
		// Row d holds DiplomacyStatus.getAll()[d], and the apply action relies on this when it
		// reads the index back. If no status equals the current one, no row is explicitly
		// selected.
		for (int d = 0; d < DiplomacyStatus.getAll().length; d++) {
			DiplomacyStatus diplomacy = DiplomacyStatus.getAll()[d];
			relationships.addItem(diplomacy.toString());
			if (game.getSelectedProvince().getDiplomacy().getStatus(relation) == diplomacy) {
				relationships.setSelectedIndex(d);
			}
		}
		vbox.append2(Ui.createLayoutWith(".-", new Element[] {Ui.createWidthBox(Ui.wrap(new TextLine(
				Messages.translate("Relation[i18n]: Relation"))), 160), relationships}));
		
		// fill up
		vbox.addExpanding(Ui.createSpacer(0));
		
		// the apply button aligned to the right
		Button2 applyButton = new Button2(Messages.translate("Apply[i18n]: Apply"));
		applyButton.setState(ButtonState.ENABLED_HIGHLIGHTED);
		// Passing this dialog lets the action close it after applying.
		applyButton.setListener(new ConfigureRelationApplyAction(this, relationships, game, relation, refreshListener));
		vbox.append2(Ui.createRightAligned(Ui.createWidthBox(applyButton, 120)));
	}

}
