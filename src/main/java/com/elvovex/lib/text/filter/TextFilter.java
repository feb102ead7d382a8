package com.elvovex.lib.text.filter;

/**
 * Represents a filter that can remove/replace text passages.
 *
 */
public interface TextFilter {

    /**
     * Shared instance; the identity filter holds no state, so one copy serves all callers.
     */
    public static final TextFilter IDENTITY = new IdentityTextFilter(); 

	public String filter(String message);
	
}
