package com.elvovex.lib.account.avatar;

import com.elvovex.lib.text.editor.field.Button2;
import com.elvovex.lib.text.editor.field.Label;
import com.elvovex.lib.text.layout.TextRenderer;

/**
 * The chooser's back button; it is not added to the menu itself but stands for the label it is
 * set on.
 */
class CheckFlagTask extends Button2 {

	final AvatarChooser owner;
	final Label label;

	CheckFlagTask(AvatarChooser owner, TextRenderer renderer, Label label) {
		super(renderer);
		this.owner = owner;
		this.label = label;
	}

}
