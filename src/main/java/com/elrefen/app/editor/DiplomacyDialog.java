/*
 * Lists every province except the selected one, each with its current diplomacy status and an
 * icon, and lets the user open a relation editor for the chosen row. A ModifyRelationAction opens
 * that editor. After Apply, the list is rebuilt through refreshList, which keeps the relations
 * list and the item rows in step.
 */
package com.elrefen.app.editor;

import com.elrefen.app.director.edit.DirectorEdit;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.diplomacy.ServiceBundle;
import com.elvovex.lib.font2.FontFactory;
import com.elvovex.lib.ui.media.align.Orientation;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.text.editor.field.Button2;
import com.elvovex.lib.text.editor.field.ItemList;
import com.elvovex.lib.gui.scroll.ScrollBar;

import java.util.ArrayList;
import java.util.List;

/**
 * The relationship dialog opens the list of the other players and
 * the relationship with these players, which can be modified.
 */
public class DiplomacyDialog extends BaseDialog {

	private DirectorEdit game;
	/**
	 * Provinces in row order, kept parallel to playerList so that a row index finds its province.
	 */
	List relations;
	ItemList playerList;
	Button2 modifyButton;

	/**
	 * Creates the dialog.
	 * 
	 * @param game the game
	 */
	public DiplomacyDialog(DirectorEdit game) {
		super(Messages.translate("Diplomacy[i18n]: Diplomacy"));
		this.game = game;
		
		final WeightedLinearLayout vbox = Ui.createLayout(16);
		setContent(Ui.createSizedBox(vbox, 480, 400));

		// create the item list
		relations = new ArrayList(game.getActiveBundle().getProvinceCount());
		playerList = new ItemList(game.getActiveBundle().getProvinceCount());
		playerList.setListener(new DiplomacyCheckListener(this));
		
		vbox.addExpanding(new ScrollBar(Orientation.VERTICAL, Boolean.FALSE, playerList));
		
		// at the bottom...
		modifyButton = new Button2(Messages.translate("Modify[i18n]: Modify"));
		modifyButton.setListener(new ModifyRelationAction(this, game));
		vbox.append2(Ui.createRightAligned(Ui.createWidthBox(modifyButton, 120)));

		// populate the list
		refreshList();
	}



	/**
	 * Rebuilds both lists from the active bundle and skips the selected province, so row indices
	 * differ from bundle indices: with provinces A, B and C and B selected, row 1 is C. Modify is
	 * disabled afterwards because clearing drops the selection.
	 */
	final void refreshList() {
		playerList.clear();
		relations.clear();
		for (int p = 0; p < game.getActiveBundle().getProvinceCount(); p++) {
			Province relation = game.getActiveBundle().getProvinceAt(p);
			if (!relation.equals(game.getSelectedProvince())) {
				ServiceBundle services = game.getRelations().getEntry(relation);
				// The icon is the primary entry of the province's service bundle, centred in a 32
				// by 32 grid.
				playerList.addItem(relation.toString()+": "+game.getSelectedProvince().getDiplomacy().getStatus(relation).toString(),
						FontFactory.createGrid(FontFactory.alignMiddle(services.getPrimary()), 32, 32));
				relations.add(relation);	
			}
		}
		// no selection...
		modifyButton.setState(ButtonState.DISABLED);
	}

}
