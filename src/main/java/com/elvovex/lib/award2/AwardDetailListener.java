/*
 * Copies the detail button's press state onto the owning view's text label. The label is
 * highlighted while the button is pressed, and the highlight is cleared on cancel.
 */
package com.elvovex.lib.award2;

import com.elvovex.lib.text.editor.field.ButtonListener3;

class AwardDetailListener implements ButtonListener3 {

	final AwardDetailView owner;
	
	AwardDetailListener(AwardDetailView owner) {
		this.owner = owner;
	}
	
	@Override
	public void onPressChange(boolean pressed, boolean inside) {
		owner.textView.setHighlighted(pressed);
	}

	@Override
	public void onCancel() {
		owner.textView.setHighlighted(false);
	}
}
