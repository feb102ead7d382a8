/*
 * Builds a dialog for adding a player: it lists in a dropdown each realm of the active bundle that
 * has no nation yet, each shown with its map icon, and wires an Add button to SelectItemAction.
 * The dropdown and a parallel list of realms are filled in lock step, so dropdown index i and
 * list.get(i) name the same realm; SelectItemAction receives both along with the callback.
 */
package com.elrefen.app.editor;

import com.elrefen.app.director.edit.DirectorEdit;
import com.elrefen.app.diplomacy.Realm;
import com.elvovex.lib.font2.FontFactory;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.editor.field.Button2;
import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.text.editor.field.DropDownList;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.view.layout.WeightedLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class AddPlayerDialog extends BaseDialog {

	public AddPlayerDialog(NationAddedCallback callback, DirectorEdit app) {
		super(Messages.translate("AddPlayer[i18n]: Add Player"));
		
		WeightedLinearLayout layout = Ui.createWeightedLayout(16);
		
		// resize
		setContent(Ui.createSized(layout, 480, 280));
	
		// list of options to select
		DropDownList options = new DropDownList(app.getActiveBundle().getCommandCount() + 1);

		// the realm/player ids reside in this list
		List list = new ArrayList(app.getActiveBundle().getCommandCount() + 1);

		// find remaining players to add
		for (int i = 0; i < app.getActiveBundle().getCommandCount(); i++) {
			Realm player = app.getActiveBundle().getCommandAt(i);
			// Realms that already have a nation are skipped, e.g. commands A, B, C with B taken
			// give dropdown [A, C] and list [A, C].
			if (!app.getActiveBundle().hasNation(player)) {
				// add item to the list
				options.addItem(player.toString(), FontFactory.createGrid(FontFactory.alignMiddle(app.getMap().getEntry(player).getIcon()), 20, 20));
				// also record the id
				list.add(player);
			}
		}
		// Selects the first remaining realm so the dialog opens with a choice made.
		options.setSelectedIndex(0);
		
		// choose nation
		layout.append(Ui.createFormRow(".-", Ui.createWidth(Ui.createField(new TextLine(Messages.translate("Nation[i18n]: Nation"))), 160), options));

		// filler
		layout.addExpanding(Ui.createSpacer(0));

		// ----------------------------------------------------------------------------------------
		// create panel
		
		// confirm button
		Button2 createButton = new Button2(Messages.translate("Add[i18n]: Add"));
		createButton.setState(ButtonState.ENABLED_HIGHLIGHTED);
		createButton.setListener(new SelectItemAction(this, options, list, app, callback)); 
		layout.append(Ui.createRightRow(Ui.createWidth(createButton, 120)));
	}
}
