/*
 * Maps each byte to two uppercase hex digits through the CharsetBase unit methods. A decode unit
 * is one byte producing two chars, and an encode unit is a digit pair producing one byte.
 */
package com.elvovex.lib.charset;

/**
 * Hexadecimal: each byte is two digit characters, the high half first.
 */
public final class CharsetHex extends CharsetBase {

	public static final CharsetHex INSTANCE = new CharsetHex();

	private static final String DIGITS = "0123456789ABCDEF";

	private CharsetHex() {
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
		return 2;
	}

	@Override
	public int countChars(int offset, int length, byte[] bytes) {
		return length > 0 ? 2 : 0;
	}

	@Override
	public char decodeChar(int index, int offset, int length, byte[] bytes) {
		int value = bytes[offset + index / 2] & 0xFF;
		// An even index gives the high nibble and an odd index the low nibble; e.g. byte 0xA7
		// gives 'A' then '7'.
		return DIGITS.charAt(index % 2 == 0 ? value >> 4 : value & 0x0F);
	}

	@Override
	public int getMinCharUnit() {
		return 2;
	}

	@Override
	public int getMaxCharUnit() {
		return 2;
	}

	@Override
	public int countBytes(int offset, int length, char[] chars) {
		// A lone trailing digit counts as 0 bytes, so it is treated as an incomplete unit.
		return length / 2;
	}

	@Override
	public byte encodeByte(int index, int offset, int length, char[] chars) {
		// Character.digit accepts both letter cases and returns -1 for non-digits, which triggers
		// the exception below.
		int high = Character.digit(chars[offset + index * 2], 16);
		int low = Character.digit(chars[offset + index * 2 + 1], 16);
		if (high < 0 || low < 0) {
			throw new IllegalArgumentException("Not a hex digit pair: " + chars[offset + index * 2] + chars[offset + index * 2 + 1]);
		}
		return (byte) ((high << 4) | low);
	}

	@Override
	public String toString() {
		return "HEX";
	}

}
