/*
 * Press listener for each row item made by GamePanel.addItem. A release with the pointer over the
 * item runs its Activatable, while a release elsewhere clears the item's selection; pressing down
 * and cancelling do nothing.
 */
package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.text.editor.field.ButtonListener3;

class SelectionListener implements ButtonListener3 {
	
	final GamePanel panel;
	final Activatable activatable;
	final TurnCountView option;
	
	SelectionListener(GamePanel p, Activatable a, TurnCountView o) {
		panel = p;
		activatable = a;
		option = o;
	}

	@Override
	public void onPressChange(boolean down, boolean over) {
		if (!down) {
			if (over) {
				activatable.activate();
			} else {
				option.setSelected(false);
			}
		}
	}

	@Override
	public void onCancel() {
	}

}
