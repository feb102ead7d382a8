package com.elvovex.lib.i18n;

import com.elvovex.lib.boot.app.config.core.Tagged;

/**
 * The translator used by the i18n framework and other frequently used methods relating to i18n.
 */
public final class Messages implements Tagged {

	/** The localizer when using the translation methods. */
	private static Localizer current = Localizer.NONE;

    /** Whether to apply auto translations. Off by default. */
    private static boolean fallback = false;

	/**
	 * Starts as Localizer.NONE, so translation calls before setup fall back to default texts.
	 */
	public static Localizer getLocalizer() {
		return current;
	}

	/**
	 * Replaces the localizer used by all static translation calls, including argument translation
	 * in MessageFormatter.
	 */
	public static void setLocalizer(Localizer localizer) {
		Messages.current = localizer;
	}

    /**
     * Returns true if the fall-back mode is activated, i.e. auto translations are used.
     * By default, this is not the case.
     */
    public static boolean isFallback() {
        return fallback;
    }

    /**
     * Sets fall-back mode for "auto" messages. If set true, the given auto translation will be used,
     * if false (the default), the original text will be used.
     */
    public static void setFallback(boolean fallbackMode) {
        fallback = fallbackMode;
    }

}
