/*
 * Applies the Edit Player form. It parses the level and per-settlement fields, then writes the
 * level, each settlement value and the playable flag through the app. It then sets the nation and
 * the invention set when those widgets exist, and returns from the dialog. The level and all
 * settlement fields are parsed before the first write. A bad number in any of them therefore
 * changes nothing, while a failure in a later step leaves the earlier writes in place.
 */
package com.elrefen.app.editor;

import com.elrefen.app.director.edit.DirectorEdit;
import com.elrefen.app.economy.pricing.Settlement;
import com.elrefen.app.diplomacy.Invention;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.diplomacy.TradeBundle;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.text.editor.field.ButtonAdapter2;
import com.elvovex.lib.text.editor.field.DropDownList;
import com.elvovex.lib.text.editor.field.TextEditor2;
import com.elvovex.lib.text.editor.field.ToggleButton3;

import java.util.ArrayList;
import java.util.List;

class EditPlayerApplyAction extends ButtonAdapter2 {

	final EditPlayerDialog dialog;
	final TextEditor2 levelField;
	/**
	 * Holds TextEditor2 widgets; index i belongs to settlement i of the active bundle, in the
	 * order EditPlayerDialog created them.
	 */
	final List playerFields;
	final ToggleButton3 playableBox;
	final DirectorEdit app;
	final DropDownList nationChoice;
	/**
	 * Null when the bundle has no inventions; otherwise its length equals the invention count when
	 * the dialog was built.
	 */
	final ToggleButton3[] inventionBoxes;
	final Province oldProvince;
	
	EditPlayerApplyAction(EditPlayerDialog dialog, TextEditor2 levelField, List playerFields,
			ToggleButton3 playableBox, DirectorEdit app, DropDownList nationChoice,
			ToggleButton3[] inventionBoxes, Province oldProvince) {
		super();
		this.dialog = dialog;
		this.levelField = levelField;
		this.playerFields = playerFields;
		this.playableBox = playableBox;
		this.app = app;
		this.nationChoice = nationChoice;
		this.inventionBoxes = inventionBoxes;
		this.oldProvince = oldProvince;
	}

	@Override
	public void onClick() {
		try {
		    // get params
		    int level = Integer.parseInt(levelField.getText());
		    
		    // Everything is parsed into a list first, so a NumberFormatException is thrown before
		    // any setter runs.
		    List players = new ArrayList(playerFields.size());
		    for (int i = 0; i < playerFields.size(); i++) {
		    	players.add(Integer.parseInt(((TextEditor2)playerFields.get(i)).getText()));
		    }
		    boolean playable = playableBox.isSelected();
		    
		    // apply params
			app.setProvinceLevel(level);
		    
		    for (int i = 0; i < players.size(); i++) {
		    	// Relies on the field order matching getSettlement(i) order; each parsed value is
		    	// written to the settlement with the same index.
		    	Settlement s = app.getActiveBundle().getSettlement(i);
		    	app.setSettlementValue(s, (Integer)players.get(i));
		    }

		    app.setCountryActive(playable);

		    if (nationChoice != null) {
			    // set nation
			    if (nationChoice.getSelectedIndex() >= 1) {
			    	app.setNation(app.getActiveBundle().getMatterAt(nationChoice.getSelectedIndex() - 1));
			    } else {
			    	app.setNation((TradeBundle) null);
			    }
		    }

		    if (inventionBoxes != null) {
			    // set inventions
			    for (int i = 0; i < app.getActiveBundle().getInventionCount(); i++) {
			    	Invention invention = app.getActiveBundle().getInvention(i);
			    	
			    	// Invention changes go straight to the province captured when the dialog
			    	// opened, not through the app.
			    	if (inventionBoxes[i].isSelected()) {
			    		oldProvince.addInvention(invention);
			    	} else {
			    		oldProvince.removeInvention(invention);
			    	}
			    }
		    }

		    // go back
			dialog.goBack();
		} catch (Exception e) {
			// Any failure, including a non-numeric field, is shown to the user, and goBack is
			// skipped so the dialog stays open.
			Ui.showError(e);
		}
	}
}
