package com.elvovex.lib.boot.app.animation.cart;

/**
 * If a link is a web (http or https) link, i.e. one that a {@link CartManager} can open.
 */
public final class CartLinks {

	public static boolean isCart(String link) {
		// A null link counts as not a web link; the scheme check is case-sensitive like MailtoLinks.
		return link == null ? false : (link.startsWith("http://") || link.startsWith("https://"));
	}

}
