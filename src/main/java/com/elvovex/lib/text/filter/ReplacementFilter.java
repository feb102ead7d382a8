package com.elvovex.lib.text.filter;

import com.elvovex.lib.text.TextUtil;

/**
 * A text filter which replaces occurrences of specific tokens with a replacement.
 * Each replaced character of a token is substituted by the replacement; without
 * a replacement the token is removed.
 *
 */
public class ReplacementFilter implements TextFilter {

	public static final ReplacementFilter WILDCARD = ReplacementFilter.wildcard(); 
	public static final ReplacementFilter EMPTY = ReplacementFilter.empty(); 
	
	public static ReplacementFilter empty() {
		// A null replacement removes each matched token entirely.
		return withReplacement(null);
	}
	
	public static ReplacementFilter wildcard() {
		return withReplacement("*");
	}
	
	public static ReplacementFilter withReplacement(String replacement) {
		return new ReplacementFilter(FilterTokens.DEFAULT, replacement);
	}
	
	private String[] tokens;
	private String replacement;
	
	private String[] matchers;
	
	public ReplacementFilter(String[] tokens, String replacement) {
		this.tokens = tokens;
		this.replacement = replacement;
		
		// Three variants per token: as given, all upper case, and capitalized first letter.
		this.matchers = new String[tokens.length * 3];
		for (int t = 0; t < tokens.length; t++) {
			String token = tokens[t];
			// support our default variations
			matchers[t*3 + 0] = token;
			matchers[t*3 + 1] = TextUtil.toUpperCase(token);
			// Fails on an empty token, since charAt(0) needs at least one character.
			matchers[t*3 + 2] = TextUtil.toUpperChar(token.charAt(0)) + token.substring(1);
		}
	}
	
	/**
	 * Returns the first match that stands as a whole word, or -1; matches glued to letters, a
	 * colon or brace before are skipped.
	 */
	private int indexOfToken(String message, String token) {
		int offset = 0;
		while (true) {
			int index = message.indexOf(token, offset);

			// token not found?
			if (index < 0) {
				return -1;
			}
			
			// token word end?
			boolean isEnd = index + token.length() >= message.length() || 
					(message.charAt(index + token.length()) != '}' &&
			        "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ".indexOf(message.charAt(index + token.length())) < 0);
			// Skipped matches move the offset past the token, so each search always advances and
			// ends.
			if (isEnd) {
				// token word beginning? (it ends directly at beginning of message) 
				if (index > 0 && (message.charAt(index - 1) == ':' || 
						          message.charAt(index - 1) == '{' ||
								  "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ".indexOf(message.charAt(index - 1)) >= 0)) {
					// ignore match and keep searching
					offset = index + token.length();
				} else {
					return index;
				}
			} else {
				// ignore match and keep searching
				offset = index + token.length();
			}
		}
	}
	
    public String filter(String message) {
    	for (int t = 0; t < matchers.length; t++) {
    		String token = matchers[t];
    		while (true) {
    			int index = indexOfToken(message, token);
    			
        		if (index >= 0) {
        			// Each token character becomes one copy of the replacement, e.g. "*" over a
        			// four-letter token gives "****".
        			String replacement = "";
        			if (this.replacement != null) {
        				for (int i = 0; i < token.length(); i++ ) {
        					replacement += this.replacement;
        				}
        			}
    				// The loop searches again from the start of the changed message until no match
    				// remains.
    				message = message.substring(0, index) + replacement + message.substring(index + token.length());
        		} else {
        			break;
        		}
    		}
    	}
    	
        return message;
    }
	
}
