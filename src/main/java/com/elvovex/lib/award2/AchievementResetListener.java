/*
 * Opens a warning dialog when the Reset link is followed. It keeps the view, session, one-slot
 * button holder and award list that the confirm callback changes later. The url argument is not
 * read.
 */
package com.elvovex.lib.award2;

import com.elvovex.lib.b.b.b.login.SessionSource;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.text.editor.field.UrlHandler;
import com.elvovex.lib.view.layout.LinearLayout;
import com.elvovex.lib.view.layout.PaddedLayout2;
import com.elvovex.lib.core.gui.element.type.MessageType;

class AchievementResetListener implements UrlHandler {

	final AchievementView owner;
	final SessionSource playerData;
	final PaddedLayout2[] buttons;
	final LinearLayout list;
	
	AchievementResetListener(AchievementView owner, SessionSource playerData, PaddedLayout2[] buttons, LinearLayout list) {
		this.owner = owner;
		this.playerData = playerData;
		this.buttons = buttons;
		this.list = list;
	}
	
	@Override
	public void open(String url) {
		// Reset is the first label and Cancel the second, so the confirm callback acts on option
		// 0. The callback gets this listener so it can reach the shared fields.
		Ui.showDialog(MessageType.WARNING, Messages.translate("ResetAchievements[i18n]: Reset Achievements"), Messages.translate("ResetAchievementsETC[i18n]: Do you really want to remove all your achiemevements? This action cannot be undone!"), new AchievementResetConfirmListener(this), new CharSequence[]{Messages.translate("Reset[i18n]: Reset"), Messages.translate("Cancel[i18n]: Cancel")});
	}

}
