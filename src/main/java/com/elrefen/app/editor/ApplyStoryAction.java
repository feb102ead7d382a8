/*
 * Handles Apply in the story editor: it passes the editor's current text to the game's
 * setBundleName and then closes the owning dialog.
 */
package com.elrefen.app.editor;

import com.elrefen.app.director.edit.DirectorEdit;
import com.elvovex.lib.text.editor.field.ButtonAdapter2;
import com.elvovex.lib.text.editor.field.LineEditor;

	class ApplyStoryAction extends ButtonAdapter2 {
		
		final StoryEditorDialog owner;
		final DirectorEdit game;
		final LineEditor text;
		
		ApplyStoryAction(StoryEditorDialog owner, DirectorEdit game, LineEditor text) {
			this.owner = owner;
			this.game = game;
			this.text = text;
		}
		
		@Override
		public void onClick() {
			game.setBundleName(text.getText());
			owner.close();
		}
		
	}
