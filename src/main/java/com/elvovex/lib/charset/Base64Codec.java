/*
 * Converts between bytes and Base64 text: encode packs each group of 3 bytes into a 24-bit block
 * and writes four 6-bit digits, while decode reverses this using a lookup table filled once by the
 * static block.
 */
package com.elvovex.lib.charset;

/**
 * Base64 (RFC 4648, standard alphabet, padded) between bytes and text.
 */
public final class Base64Codec {

	private static final char[] ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray();

	/**
	 * Indexed by character code; entries stay -1 except for the 64 alphabet characters.
	 */
	private static final int[] VALUES = new int[128];

	static {
		for (int i = 0; i < VALUES.length; i++) {
			VALUES[i] = -1;
		}
		for (int i = 0; i < ALPHABET.length; i++) {
			VALUES[ALPHABET[i]] = i;
		}
	}

	private Base64Codec() {
	}

	/**
	 * Encodes the bytes as Base64 text.
	 */
	public static String encode(byte[] bytes) {
		// Every group of 3 bytes, including a final partial group, yields 4 characters; e.g. 4
		// bytes give (4+2)/3*4 = 8.
		StringBuilder text = new StringBuilder((bytes.length + 2) / 3 * 4);
		for (int i = 0; i < bytes.length; i += 3) {
			int count = Math.min(3, bytes.length - i);
			int block = (bytes[i] & 0xFF) << 16;
			if (count > 1) block |= (bytes[i + 1] & 0xFF) << 8;
			if (count > 2) block |= bytes[i + 2] & 0xFF;
			text.append(ALPHABET[(block >> 18) & 0x3F]);
			text.append(ALPHABET[(block >> 12) & 0x3F]);
			// One leftover byte gives two digits and "==", while two leftover bytes give three
			// digits and "=".
			text.append(count > 1 ? ALPHABET[(block >> 6) & 0x3F] : '=');
			text.append(count > 2 ? ALPHABET[block & 0x3F] : '=');
		}
		return text.toString();
	}

	/**
	 * Decodes Base64 text to bytes. White space is skipped, padding may be left out.
	 *
	 * @throws IllegalArgumentException if the text holds other characters.
	 */
	public static byte[] decode(String text) {
		// Upper bound on the output; the +3 leaves room for the final partial group, and the array
		// is trimmed to size below.
		byte[] bytes = new byte[text.length() * 3 / 4 + 3];
		int size = 0;
		int block = 0;
		int digits = 0;
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			if (c == '=') {
				break;
			} else if (Character.isWhitespace(c)) {
				continue;
			}
			int value = c < VALUES.length ? VALUES[c] : -1;
			if (value < 0) {
				throw new IllegalArgumentException("Not a Base64 character: " + c);
			}
			block = (block << 6) | value;
			digits++;
			if (digits == 4) {
				bytes[size++] = (byte) (block >> 16);
				bytes[size++] = (byte) (block >> 8);
				bytes[size++] = (byte) block;
				block = 0;
				digits = 0;
			}
		}
		// One leftover digit holds 6 bits, less than a byte; two hold 12 bits, giving one byte;
		// three hold 18 bits, giving two bytes.
		if (digits == 1) {
			throw new IllegalArgumentException("Truncated Base64 text.");
		} else if (digits == 2) {
			bytes[size++] = (byte) (block >> 4);
		} else if (digits == 3) {
			bytes[size++] = (byte) (block >> 10);
			bytes[size++] = (byte) (block >> 2);
		}
		byte[] result = new byte[size];
		System.arraycopy(bytes, 0, result, 0, size);
		return result;
	}

}
