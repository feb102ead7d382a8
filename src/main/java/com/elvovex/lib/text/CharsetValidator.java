package com.elvovex.lib.text;

/**
 * Checks a string against a charset (set of acceptable characters).
 */
public class CharsetValidator implements Validator {

	private String allowed;
	
	public CharsetValidator(String allowed) {
		this.allowed = allowed;
	}

	/**
	 * Replace disallowed characters from the given text in the given 
	 * character set with the given replacement string.
	 * 
	 * @param charset
	 * @param text
	 * @return a new string where disallowed characters have been replaced.
	 */
	public static String replaceIn(String charset, String text, String replacement) {
		CharsetValidator validator = new CharsetValidator(charset);
		return validator.replaceDisallowed(text, replacement);
	}
	
	/** @return true if the string only contains allowed characters and does not start or end with a space. */
	public boolean accepts(String string) {
		boolean result = false;
		// Null is rejected, and the empty string is accepted. Any other string fails when its
		// first or last character is a space, even if space is in the allowed set.
		if (string != null && (string.length() < 1 || !(TextUtil.isSpace(string.charAt(0)) || TextUtil.isSpace(string.charAt(string.length()-1))))) {
			result = true;
			for (int index = 0; index < string.length(); index++) {
				char c = string.charAt(index);
				if (!isAllowed(c)) {
					result = false;
					break;
				}
			}
		}
		return result;
	}

    /** @return true if the given character is allowed. */
    public boolean isAllowed(char c) {
        // The match is exact per char, so no case folding is applied.
        return (allowed.indexOf(c) >= 0);
    }

	/** @return a copy of the given string but with any disallowed characters removed. */
	public String strip(String string) {
		return replaceDisallowed(string, "");
	}

	/**
	 * @param string
	 * @param disallowedRepl replacement characters for disallowed characters
	 * @return a copy of the given string but with any disallowed characters replaced with the given characters.
	 */
	public String replaceDisallowed(String string, String disallowedRepl) {
		
		// Each disallowed character is replaced by the whole replacement string, so the result can
		// be longer or shorter than the input.
		StringBuilder result = new StringBuilder(string.length());
		for (int index = 0; index < string.length(); index++) {
            char character = string.charAt(index);
            int location = allowed.indexOf(character);

            if (location >= 0) {
                result.append(character);
            } else {
                result.append(disallowedRepl);
            }
		}

        return result.toString();
	}
	
}
