/*
 * Reacts to the answer from the reset dialog. Option 0 is the first button, Reset. It clears the
 * session, hides the reset row and refills the list with one no-achievements line. Other options
 * and cancel change nothing.
 */
package com.elvovex.lib.award2;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.common.ui.Callback;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.core.gui.element.type.Visibility;

class AchievementResetConfirmListener implements Callback {

	final AchievementResetListener listener;
	
	AchievementResetConfirmListener(AchievementResetListener listener) {
		this.listener = listener;
	}
	
	@Override
	public void onSelect(int option) {
		if (option == 0) {
			// reset stats
			listener.playerData.clear();
			listener.buttons[0].setVisibility(Visibility.INVISIBLE_GONE);
			// The list is emptied before the placeholder goes in, so that single line is all that
			// remains.
			listener.list.removeAll();
			listener.list.append2(Ui.wrap(new TextLine(listener.owner.getContext().getAudio(), Messages.translate("NoAchievementsETC[i18n]: No achievements received."))));
		}
	}

	@Override
	public void onCancel() {
		// ignore
	}

}
