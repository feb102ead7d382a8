/*
 * Applies the tile edit dialog. On click it reads the name field, rejects names over 24
 * characters, stores the name for the tile's position through the editor, and closes the dialog.
 */
package com.elrefen.app.editor;

import com.elrefen.app.director.edit.DirectorEdit;
import com.elrefen.app.map.Tile;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.i18n.Labels;
import com.elvovex.lib.text.editor.field.ButtonAdapter2;
import com.elvovex.lib.text.editor.field.TextEditor2;
import com.elvovex.lib.ui.Ui;

class TileEditApplyAction extends ButtonAdapter2 {

	final TileEditDialog dialog;
	final TextEditor2 nameField;
	final DirectorEdit app;
	final Tile tile;
	
	TileEditApplyAction(TileEditDialog dialog,
			TextEditor2 nameField, DirectorEdit app, Tile tile) {
		super();
		this.dialog = dialog;
		this.nameField = nameField;
		this.app = app;
		this.tile = tile;
	}
	
	@Override
	public void onClick() {
		try {
			// name field
			String name = nameField.getText();
			// A name of exactly 24 characters is accepted. A longer one throws; the catch below
			// shows the error, and the dialog stays open so the name can be corrected.
			if (name != null && name.length() > 24) {
				throw new TaskException("Name is too long (max. 24 characters).");
			}
			
			// update...
			app.setTileName(tile.getPosition().getX(), tile.getPosition().getY(), name != null ? Labels.label(name) : null);
			
			// close...
			dialog.close();
		} catch (TaskException e) {
			Ui.showError(e);
		}
	}

}
