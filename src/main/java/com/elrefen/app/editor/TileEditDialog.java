/*
 * Builds the tile editing dialog: a name field prefilled from the tile's current name, and an
 * Apply button whose TileEditApplyAction saves the name and closes the dialog.
 */
package com.elrefen.app.editor;

import com.elrefen.app.director.edit.DirectorEdit;
import com.elrefen.app.map.Tile;
import com.elvovex.lib.i18n.Labels;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.editor.field.Button2;
import com.elvovex.lib.text.editor.field.TextEditor2;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.core.gui.element.type.ButtonState;

public class TileEditDialog extends BaseDialog {
	
	public TileEditDialog(DirectorEdit app, Tile tile) {
		super(Messages.translate("EditTile[i18n]: Edit Tile"));
		
		WeightedLinearLayout all = Ui.createLayout(4);
		setContent(Ui.createSized(all, 480, 310));

		{
			WeightedLinearLayout all2 = Ui.createLayout(16);
			all.addExpanding(all2);
			
			// A tile without a name starts with an empty field; otherwise the field shows the name
			// in its Labels.encode form.
			TextEditor2 nameField = new TextEditor2(tile.getName() != null ? Labels.encode(tile.getName()) : "");
			all2.append2(Ui.createRow(".-", 
					Ui.createWidth(Ui.createAligned(new TextLine(Messages.translate("Name[i18n]: Name"))), 160), 
					nameField));
			
			// The expanding spacer fills the inner column below the name row. The Apply button is
			// added to the outer layout, so it sits under that column.
			all2.addExpanding(Ui.createSpacer(0));
			
			Button2 apply = new Button2(Messages.translate("Apply[i18n]: Apply"));
			apply.setState(ButtonState.ENABLED_HIGHLIGHTED);
			apply.setListener(new TileEditApplyAction(this, nameField, app, tile));
			all.append2(Ui.createCentered(Ui.createWidth(apply, 120)));
		}
	}

}
