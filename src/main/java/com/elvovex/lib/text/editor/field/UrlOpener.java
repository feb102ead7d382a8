package com.elvovex.lib.text.editor.field;

import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.app.animation.mailto.MailtoLinks;
import com.elvovex.lib.boot.app.animation.cart.CartLinks;

/**
 * The default LinkButton handler: cart links go to openUrl, mailto links go to openMailto, and any
 * other link is ignored.
 */
final class UrlOpener implements UrlHandler {

	@Override
	public void open(String link) {
        if (CartLinks.isCart(link)) {
            Services.getModules().openUrl(link);
        } else if (MailtoLinks.isMailto(link)) {
            Services.getModules().openMailto(link);
        }
	}

}
