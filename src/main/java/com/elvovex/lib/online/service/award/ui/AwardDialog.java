package com.elvovex.lib.online.service.award.ui;

import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.award2.AwardAdjustListener;
import com.elvovex.lib.award2.AwardTributesController;
import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.demo.AppContextHolder;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.ui.select.SingleSelect;

/**
 * The dialog of a user's awards, as the user admin page opens it: it shows the awards and
 * tributes of the account.
 */
public final class AwardDialog {

	private AwardDialog() {
	}

	/**
	 * Opens the dialog for the account, seen from the group member's page. No award of the account
	 * is changed here, so the listener is not told of any adjustment.
	 */
	public static void setUserAndAwards(Components components, Member member, Member account, AwardAdjustListener listener) {
		SingleSelect dialog = new SingleSelect(AppContextHolder.getContext().getTouch());
		dialog.setLabel(Messages.translate("Awards[i18n]: Awards"));
		dialog.setContent(Ui.createFixedSize(new AwardTributesController(components, account), 540, 400));
		Ui.getScreen().addFrame(dialog);
	}

}
