/*
 * Click handler for the ignore button that writes the two checkbox states into the board settings
 * at click time, then closes the introduction dialog.
 */
package com.elvovex.lib.tutorial;

import com.elvovex.lib.b.b.b.login.GameBoard;
import com.elvovex.lib.text.editor.field.ButtonAdapter2;
import com.elvovex.lib.text.editor.field.ToggleButton3;

class IgnoreAction extends ButtonAdapter2 {
	final IntroductionTutorial owner;
	final ToggleButton3 askLaterBox;
	final GameBoard settings;
	final ToggleButton3 hintsBox;
	IgnoreAction(IntroductionTutorial owner, ToggleButton3 askLaterBox, GameBoard settings, ToggleButton3 hintsBox) {
		super();
		this.owner = owner;
		this.askLaterBox = askLaterBox;
		this.settings = settings;
		this.hintsBox = hintsBox;
	}

	@Override
	public void onClick() {
		// The resizable flag is written when ask-later is unchecked, or when it is checked and
		// settings are read-only; a checked box on writable settings leaves the flag untouched.
		if (!askLaterBox.isSelected() || (askLaterBox.isSelected() && settings.isReadOnly())) {
			settings.setResizable(!askLaterBox.isSelected());
		}
		settings.setEditable(hintsBox.isSelected());
		owner.content.close();
	}
}
