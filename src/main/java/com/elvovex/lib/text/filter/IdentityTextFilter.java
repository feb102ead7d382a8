package com.elvovex.lib.text.filter;

/**
 * A text filter that keeps the message unchanged.
 *
 */
final class IdentityTextFilter implements TextFilter {

    /**
     * Returns the same reference, including null.
     */
    public String filter(String message) {
        return message;
    }
	
}
