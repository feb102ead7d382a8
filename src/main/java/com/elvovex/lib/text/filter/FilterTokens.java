package com.elvovex.lib.text.filter;

/**
 * Token lists for the text filters.
 */
public final class FilterTokens {

	/**
	 * Offensive words that chat text hides; given in lower case, the filter also matches the upper
	 * case and capitalized forms.
	 */
	public static final String[] DEFAULT = {
		"motherfucker", "fuck", "shit", "bitch", "cunt", "asshole", "bastard", "dick", "pussy",
		"whore", "slut", "wanker", "twat", "nigger", "faggot"
	};

	private FilterTokens() {
	}

}
