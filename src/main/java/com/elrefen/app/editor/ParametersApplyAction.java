/*
 * Applies the parameters dialog. It sets the pack key and the map owner first, when their
 * privileged fields exist. It then parses the three integer settings and passes them, with the two
 * toggle states, to setBundleAttributes in one call, and closes the dialog. The pack key and owner
 * are written before any number is parsed. A bad number therefore leaves those two changes applied
 * while none of the bundle settings change.
 */
package com.elrefen.app.editor;

import com.elrefen.app.director.edit.DirectorEdit;
import com.elvovex.lib.suid.Suid;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.text.editor.field.ButtonAdapter2;
import com.elvovex.lib.text.editor.field.TextEditor2;
import com.elvovex.lib.text.editor.field.ToggleButton3;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.account.PackKey;

class ParametersApplyAction extends ButtonAdapter2 {

	final BundleParametersDialog parent;
	/**
	 * Null outside privileged mode, as is packOwnerField; both are only read after a null check.
	 */
	final TextEditor2 packIdField;
	final DirectorEdit app;
	final TextEditor2 packOwnerField;
	final TextEditor2 combatLossField;
	final TextEditor2 commerceField;
	final TextEditor2 taxesField;
	final ToggleButton3 offsetHudsBox;
	final ToggleButton3 tileColoringBox;
	
	ParametersApplyAction(BundleParametersDialog parent, TextEditor2 packIdField,
			DirectorEdit app, TextEditor2 packOwnerField,
			TextEditor2 combatLossField, TextEditor2 commerceField, TextEditor2 taxesField,
			ToggleButton3 offsetHudsBox, ToggleButton3 tileColoringBox) {
		super();
		this.parent = parent;
		this.packIdField = packIdField;
		this.app = app;
		this.packOwnerField = packOwnerField;
		this.combatLossField = combatLossField;
		this.commerceField = commerceField;
		this.taxesField = taxesField;
		this.offsetHudsBox = offsetHudsBox;
		this.tileColoringBox = tileColoringBox;
	}

	@Override
	public void onClick() {
		try {
	    	// apply packId
	    	if (packIdField != null) {
	    		app.setPackKey(new PackKey(new Suid(packIdField.getText())));
	    	}
	    	
	    	// apply owner
		    if (packOwnerField != null) {
				// The owner is set through the map's owner slot as a Member built from the entered
				// Suid text.
				app.getMap().getOwnerSlot().set(new Member(new Suid(packOwnerField.getText())));
		    }
		    
		    // get params
		    int combatLoss = Integer.parseInt(combatLossField.getText());
		    int commerce = Integer.parseInt(commerceField.getText());
		    int taxes = Integer.parseInt(taxesField.getText());
		    boolean offsetHuds = offsetHudsBox.isSelected();
		    boolean tileColoring = tileColoringBox.isSelected();
		    
		    // apply params
		    app.setBundleAttributes(combatLoss, commerce, taxes, offsetHuds, tileColoring);

		    // go back
			parent.goBack();
		} catch (Exception e) {
			// On any exception the error is shown and goBack is skipped, so the user can correct
			// the fields.
			Ui.showError(e);
		}
	}
}
