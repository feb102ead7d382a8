/*
 * Forwards every input event in the game name field to the editor's change listener, which must
 * already be set.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.text.editor.field.KeyAdapter;

class GameNameListener extends KeyAdapter {
	
	final GameEditor editor;
	
	GameNameListener(GameEditor editor) {
		this.editor = editor;
	}
	
	@Override
	public void onInput() {
		editor.listener.onChange();
	}

}
