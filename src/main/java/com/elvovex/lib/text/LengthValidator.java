package com.elvovex.lib.text;

/**
 * Checks that a string has an acceptable length and only contains acceptable characters.
 */
public class LengthValidator implements Validator {

	private CharsetValidator charsetValidator;

	private int minLength;
	private int maxLength;	
	
	public LengthValidator(String allowed, int minLength, int maxLength) {
		charsetValidator = new CharsetValidator(allowed);
		this.minLength = minLength;
		this.maxLength = maxLength;
	}

	/** @return true if the string has an acceptable length and only contains acceptable characters. */
	public boolean accepts(String string) {
		boolean result = false;
		if (string != null) {
			int length = string.length();
			// Both bounds are inclusive. The charset rules still reject leading or trailing spaces
			// within this range.
			if (length >= minLength && length <= maxLength) {
				result = charsetValidator.accepts(string);
			}
		}
		return result;
	}
	
}
