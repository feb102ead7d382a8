package com.elvovex.lib.i18n;

import com.elvovex.lib.text.CharsetValidator;
import com.elvovex.lib.text.Messages;

/**
 * Some coding aid.
 */
public final class Labels {
	
	private static final CharsetValidator encoder = new CharsetValidator(
			"0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ");
	
    public static String label(String text) {
        return label(text, 32);
    }

    /**
     * Labels the passed text with a short label built from its letters and digits,
     * followed by the [i18n]: marker. Texts that already contain the marker or have
     * no such characters are not labeled.
     *
     * @param text the text.
     * @param length the maximum length of the text/label.
     * @return the text with added label.
     */
	public static String label(String text, int length) {
		// The length must leave room for the three-character "ETC" suffix used when shortening.
		if (length > "ETC".length()) {
			if (text != null) {
				if (!text.contains("[i18n]: ")) {
					// test string if worth adding a label
					String infix = encoder.strip(text);
					if (infix.length() >= 1) {
						// check not too long
						if (infix.length() > length) {
							// cut the middle
							infix = infix.substring(0, length / 2) + infix.substring(infix.length() - (length - length / 2 - "ETC".length()), infix.length()) + "ETC";
						}
						
						// add infix and marker (as a new string) in front of the text
						text = new String(infix + "[i18n]: ") + text;
					} else {
						// we don't label texts without any characters to label
						text = new String(text);
					}
				}
				// else: we already have a marker, don't add another label
			} else {
				// nothing to translate
				text = null;
			}
		} else {
			throw new IllegalArgumentException("sizeMax needs to be greater than " + "ETC".length() + ".");
		}
		
		// return prepared string with label
		return text;
	}

	/** Returns the lookup key for the given text. */
	public static String encode(String text) {
		return Messages.lookupKey(text);
	}

}
