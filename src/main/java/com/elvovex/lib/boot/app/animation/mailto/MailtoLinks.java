package com.elvovex.lib.boot.app.animation.mailto;

/**
 * If a link is a mailto link.
 */
public final class MailtoLinks {

	public static boolean isMailto(String link) {
		// A null link counts as not mailto; the prefix check is case-sensitive.
		return link == null ? false : link.startsWith("mailto:");
	}

}
