package com.elvovex.lib.boot.app.animation;

/**
 * Percent-encodes text for use in URLs (query values, fragments, mailto subjects and bodies).
 */
public final class UrlEncoder {

	private static final char[] HEX = "0123456789ABCDEF".toCharArray();

	private UrlEncoder() {
		// static helper
	}

	/**
	 * Encodes the text: letters, digits and "-_.~" stay as they are, everything else (spaces
	 * included) becomes %XX per byte.
	 * @param text the text to encode (null gives an empty string).
	 * @param utf8 true to encode characters beyond ASCII as their UTF-8 bytes; false to encode
	 *        them as ISO-8859-1 bytes, where characters beyond 0xFF become '?'.
	 * @return the encoded text.
	 */
	public static String encode(String text, boolean utf8) {
		if (text == null) {
			return "";
		}
		StringBuilder out = new StringBuilder(text.length() + 16);
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')
					|| c == '-' || c == '_' || c == '.' || c == '~') {
				out.append(c);
			} else if (c < 0x80 || (!utf8 && c <= 0xFF)) {
				appendByte(out, c);
			} else if (!utf8) {
				appendByte(out, '?');
			} else if (c < 0x800) {
				appendByte(out, 0xC0 | (c >> 6));
				appendByte(out, 0x80 | (c & 0x3F));
			} else if (Character.isHighSurrogate(c) && i + 1 < text.length()
					&& Character.isLowSurrogate(text.charAt(i + 1))) {
				int cp = Character.toCodePoint(c, text.charAt(++i));
				appendByte(out, 0xF0 | (cp >> 18));
				appendByte(out, 0x80 | ((cp >> 12) & 0x3F));
				appendByte(out, 0x80 | ((cp >> 6) & 0x3F));
				appendByte(out, 0x80 | (cp & 0x3F));
			} else {
				appendByte(out, 0xE0 | (c >> 12));
				appendByte(out, 0x80 | ((c >> 6) & 0x3F));
				appendByte(out, 0x80 | (c & 0x3F));
			}
		}
		return out.toString();
	}

	private static void appendByte(StringBuilder out, int b) {
		out.append('%').append(HEX[(b >> 4) & 0x0F]).append(HEX[b & 0x0F]);
	}

}
