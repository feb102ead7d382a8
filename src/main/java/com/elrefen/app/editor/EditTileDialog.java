/*
 * Builds the Edit Tile dialog. It offers a 100%/50% amount choice only when the tile has a
 * building type whose minimum and maximum amounts differ; otherwise only the Apply button appears.
 * The choice, or null when it is absent, is passed with the tile to EditTileApplyAction, which
 * writes the amount on Apply.
 */
package com.elrefen.app.editor;

import com.elrefen.app.director.edit.DirectorEdit;
import com.elrefen.app.map.Tile;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.text.editor.field.Button2;
import com.elvovex.lib.text.editor.field.DropDownList;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.view.layout.WeightedLinearLayout;

public class EditTileDialog extends BaseDialog {
	public EditTileDialog(DirectorEdit app, Tile tile) {
		super(Messages.translate("EditTile[i18n]: Edit Tile"));
		
        // create the main layout
		WeightedLinearLayout content = Ui.verticalLayout(4);
		
		// set the the size
		int width = 480; 
		int height = 310;
		setContent(Ui.preferredSize((content), width, height));
		
        // create the editor layout
		WeightedLinearLayout editors = Ui.verticalLayout(16);
		content.addWeighted(editors);
	    
		DropDownList amountChoice = null;
	    // The null check on the building type comes first, so the amount comparison is never made
	    // on a tile without one.
	    if (tile.getBuildingType() != null && tile.getBuildingType().getMinAmount() != tile.getBuildingType().getMaxAmount()) {
		    amountChoice = new DropDownList(4);
		    amountChoice.addItem("100%");
		    amountChoice.addItem("50%");
		    // Only an amount exactly equal to the maximum preselects "100%". Any other amount,
		    // even one that is not half, preselects "50%", and pressing Apply then sets it to half
		    // the maximum.
		    amountChoice.setSelectedIndex(tile.getBuilding().getAmount() == tile.getBuildingType().getMaxAmount() ? 0 : 1);
	    	editors.add(Ui.row(".-", Ui.fixedWidth(Ui.alignLeft(new TextLine(Messages.translate("Amount[i18n]: Amount"))), 160), Ui.alignCenter(amountChoice)));
	    }
	    
	    editors.addWeighted(Ui.createSpacer(0));
	    
	    // add (apply) button
		Button2 apply = new Button2(Messages.translate("Apply[i18n]: Apply"));
		apply.setState(ButtonState.ENABLED_HIGHLIGHTED);
		apply.setListener(new EditTileApplyAction(this, amountChoice, tile, app));
	    // The button is added to content after the editors column, so it sits at the bottom right
	    // of the dialog.
	    content.add(Ui.alignRight(Ui.fixedWidth(apply, 120)));
	}
}
