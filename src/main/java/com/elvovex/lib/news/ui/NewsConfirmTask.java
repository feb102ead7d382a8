/*
 * Decides, when this state is entered, whether showing the news form costs coins. If the user has
 * admin access to the board's target, the form is attached at once. Otherwise a pay-with-coins
 * dialog is shown, and its confirmation attaches the form through NewsConfirmListener.
 */
package com.elvovex.lib.news.ui;

import com.elvovex.lib.common.ui.widget.Surface;
import com.elvovex.lib.account.avatar.DefaultStateListener;
import com.elvovex.lib.admin.access.AdminAccess;
import com.elvovex.lib.markup.StringDecorated;
import com.elvovex.lib.store.product.editor.PayConfirmListener;
import com.elvovex.lib.store.product.editor.PayWithCoinsDialog;
import com.elvovex.lib.text.Messages;

class NewsConfirmTask extends DefaultStateListener {

	final NewsEntryForm form;
	final Surface container;
	
	NewsConfirmTask(NewsEntryForm form, Surface container) {
		this.form = form;
		this.container = container;
	}

	@Override
	public void enter() {
		// with access to the board's member, no coin confirmation is needed
		if (AdminAccess.hasAccess(form.board.getTarget())) {
			form.attachForm(container);
		} else {
			// text
			CharSequence text = StringDecorated.parse(Messages.translate("NewsEntryCostInfoETC[i18n]: You need to spend coins in order to {TINT:ff11beff}post news/advertisements{/TINT}. Please confirm if you would like to continue."));

			// confirm
			PayConfirmListener listener = new NewsConfirmListener(this);
			// The cost comes from the context's dialog settings. Only the listener's onConfirm
			// attaches the form on this path.
			PayWithCoinsDialog.show(text, form.context.getDialogs().getNewsEntryCost(), listener);
		}
	}

}
