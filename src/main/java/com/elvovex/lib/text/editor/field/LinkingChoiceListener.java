package com.elvovex.lib.text.editor.field;

import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.app.animation.cart.CartLinks;
import com.elvovex.lib.boot.app.animation.mailto.MailtoLinks;

/**
 * Highlight and exit are final no-ops; onActivate sends cart and mailto links to the platform
 * modules.
 */
public abstract class LinkingChoiceListener implements ChoiceListener {

	@Override
	public final void onHighlight(String link) {
		// no action
	}

	@Override
	public final void onExit() {
		// no action
	}
	
	@Override
	public final void onActivate(String link) {
		// The cart check comes first, so a link matching both tests is opened as a cart link.
		if (CartLinks.isCart(link)) {
			// check for shopping cart links
			Services.getModules().openUrl(link);
			
		} else if (MailtoLinks.isMailto(link)) {
			// check for mailto links
			Services.getModules().openMailto(link);
			
		} else {
			// call subclass handling
			handleCustom(link);
		}
	}

	/**
	 * Called when the user activates a custom link (by clicking the link e.g.).
	 * @param link - The link that is activated.
	 */
	public abstract void handleCustom(String link);
	
}
