/*
 * Encodes text at one byte per char, turning anything at or above 0x80 into '?', and decodes each
 * byte back to one char. The per-unit CharsetBase methods treat a single byte or char as a
 * complete unit.
 */
package com.elvovex.lib.charset;

/**
 * 7-bit ASCII: one byte per character. Characters outside ASCII encode as '?', bytes outside
 * ASCII decode as the replacement character.
 */
public final class CharsetAscii extends CharsetBase {

	public static final CharsetAscii INSTANCE = new CharsetAscii();

	private CharsetAscii() {
	}

	/**
	 * Encodes the text to ASCII bytes.
	 */
	public static byte[] encode(String text) {
		byte[] bytes = new byte[text.length()];
		for (int i = 0; i < bytes.length; i++) {
			bytes[i] = toByte(text.charAt(i));
		}
		return bytes;
	}

	private static byte toByte(char value) {
		// Characters from 0x80 up, including surrogates, have no ASCII byte.
		return value < 0x80 ? (byte) value : (byte) '?';
	}

	@Override
	public int getMinByteUnit() {
		return 1;
	}

	@Override
	public int getMaxByteUnit() {
		return 1;
	}

	@Override
	public int getCharsPerByte() {
		return 1;
	}

	@Override
	public int countChars(int offset, int length, byte[] bytes) {
		// Any non-empty range is a whole unit that yields exactly one character.
		return length > 0 ? 1 : 0;
	}

	@Override
	public char decodeChar(int index, int offset, int length, byte[] bytes) {
		byte value = bytes[offset];
		// Java bytes are signed, so bytes 0x80 to 0xFF are negative here and decode as U+FFFD.
		return value >= 0 ? (char) value : '\uFFFD';
	}

	@Override
	public int getMinCharUnit() {
		return 1;
	}

	@Override
	public int getMaxCharUnit() {
		return 1;
	}

	@Override
	public int countBytes(int offset, int length, char[] chars) {
		return length > 0 ? length : 0;
	}

	@Override
	public byte encodeByte(int index, int offset, int length, char[] chars) {
		return toByte(chars[offset + index]);
	}

	@Override
	public String toString() {
		return "ASCII";
	}

}
