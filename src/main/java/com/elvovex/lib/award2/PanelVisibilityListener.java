/*
 * Mirrors the summary button's pressed state onto the info label's highlight and clears the
 * highlight when a press is cancelled; hover is ignored.
 */
package com.elvovex.lib.award2;

import com.elvovex.lib.text.editor.field.ButtonListener3;

class PanelVisibilityListener implements ButtonListener3 {

	final AwardSummary view;
	
	PanelVisibilityListener(AwardSummary view) {
		this.view = view;
	}

	@Override
	public void onPressChange(boolean pressed, boolean hover) {
		view.infoLabel.setHighlighted(pressed);
    }

	@Override
	public void onCancel() {
		view.infoLabel.setHighlighted(false);
	}

}
