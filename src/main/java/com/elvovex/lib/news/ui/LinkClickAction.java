/*
 * Opens the link view's URL when its button is clicked, choosing the service call by the kind of
 * URL.
 */
package com.elvovex.lib.news.ui;

import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.app.animation.cart.CartLinks;
import com.elvovex.lib.boot.app.animation.mailto.MailtoLinks;
import com.elvovex.lib.text.editor.field.ButtonAdapter2;

class LinkClickAction extends ButtonAdapter2 {
    final LinkView outer;

    LinkClickAction(final LinkView outer) {
        
        this.outer = outer;
    }

    public void onClick() {
        // A URL that is neither a cart link nor a mailto link is ignored.
        if (CartLinks.isCart(outer.url)) {
            Services.getModules().openUrl(outer.url);
        }
        else if (MailtoLinks.isMailto(outer.url)) {
            // Tested only after the cart check, so a URL matching both kinds is opened as a cart
            // link.
            Services.getModules().openMailto(outer.url);
        }
    }
}
