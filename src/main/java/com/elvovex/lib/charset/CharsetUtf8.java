package com.elvovex.lib.charset;

/**
 * UTF-8: one to four bytes per code point; code points above 0xFFFF decode to a surrogate pair.
 * Malformed bytes and unpaired surrogates turn into the replacement character.
 */
public final class CharsetUtf8 extends CharsetBase {

	public static final CharsetUtf8 INSTANCE = new CharsetUtf8();

	private static final char REPLACEMENT = '\uFFFD';

	private CharsetUtf8() {
	}

	/**
	 * Encodes the text to UTF-8 bytes.
	 */
	public byte[] encode(String text) {
		char[] chars = text.toCharArray();
		byte[] bytes = new byte[chars.length * 3];
		int size = encodeUnit(0, chars.length, chars, bytes);
		byte[] result = new byte[size];
		System.arraycopy(bytes, 0, result, 0, size);
		return result;
	}

	/**
	 * Decodes UTF-8 bytes to text.
	 */
	public String decode(byte[] bytes) {
		StringBuilder text = new StringBuilder(bytes.length);
		int offset = 0;
		while (offset < bytes.length) {
			int length = Math.min(unitLength(bytes[offset]), bytes.length - offset);
			int count = countChars(offset, length, bytes);
			if (count == 0) {
				// truncated sequence: replace the lead byte only and go on with the next byte
				text.append(REPLACEMENT);
				offset++;
				continue;
			}
			for (int i = 0; i < count; i++) {
				text.append(decodeChar(i, offset, length, bytes));
			}
			offset += codePoint(offset, bytes) < 0 ? 1 : length;
		}
		return text.toString();
	}

	/** The number of bytes of the sequence the lead byte starts; 1 for a malformed lead. */
	private static int unitLength(byte lead) {
		int value = lead & 0xFF;
		if (value >= 0xF0 && value <= 0xF4) return 4;
		if (value >= 0xE0 && value < 0xF0) return 3;
		if (value >= 0xC2 && value < 0xE0) return 2;
		return 1;
	}

	/** The code point of the sequence at offset, or -1 if it is malformed. */
	private static int codePoint(int offset, byte[] bytes) {
		int lead = bytes[offset] & 0xFF;
		int length = unitLength(bytes[offset]);
		if (length == 1) {
			return lead < 0x80 ? lead : -1;
		}
		int code = lead & (0x7F >> length);
		for (int i = 1; i < length; i++) {
			int next = bytes[offset + i] & 0xFF;
			if ((next & 0xC0) != 0x80) {
				return -1;
			}
			code = (code << 6) | (next & 0x3F);
		}
		// reject overlong forms, surrogates and values past the Unicode range
		if ((length == 3 && code < 0x800) || (length == 4 && (code < 0x10000 || code > 0x10FFFF)) || (code >= 0xD800 && code <= 0xDFFF)) {
			return -1;
		}
		return code;
	}

	/** Writes the code point as UTF-8 and returns the number of bytes written. */
	private static int write(int code, byte[] bytes, int offset) {
		if (code < 0x80) {
			bytes[offset] = (byte) code;
			return 1;
		} else if (code < 0x800) {
			bytes[offset] = (byte) (0xC0 | (code >> 6));
			bytes[offset + 1] = (byte) (0x80 | (code & 0x3F));
			return 2;
		} else if (code < 0x10000) {
			bytes[offset] = (byte) (0xE0 | (code >> 12));
			bytes[offset + 1] = (byte) (0x80 | ((code >> 6) & 0x3F));
			bytes[offset + 2] = (byte) (0x80 | (code & 0x3F));
			return 3;
		} else {
			bytes[offset] = (byte) (0xF0 | (code >> 18));
			bytes[offset + 1] = (byte) (0x80 | ((code >> 12) & 0x3F));
			bytes[offset + 2] = (byte) (0x80 | ((code >> 6) & 0x3F));
			bytes[offset + 3] = (byte) (0x80 | (code & 0x3F));
			return 4;
		}
	}

	@Override
	public int getMinByteUnit() {
		return 1;
	}

	@Override
	public int getMaxByteUnit() {
		return 4;
	}

	@Override
	public int getCharsPerByte() {
		return 2;
	}

	@Override
	public int countChars(int offset, int length, byte[] bytes) {
		if (length <= 0 || length < unitLength(bytes[offset])) {
			return 0;
		}
		int code = codePoint(offset, bytes);
		return code >= 0x10000 ? 2 : 1;
	}

	@Override
	public char decodeChar(int index, int offset, int length, byte[] bytes) {
		int code = codePoint(offset, bytes);
		if (code < 0) {
			return REPLACEMENT;
		} else if (code >= 0x10000) {
			return index == 0 ? Character.highSurrogate(code) : Character.lowSurrogate(code);
		}
		return (char) code;
	}

	@Override
	public int getMinCharUnit() {
		return 1;
	}

	@Override
	public int getMaxCharUnit() {
		return 2;
	}

	@Override
	public int countBytes(int offset, int length, char[] chars) {
		// a high surrogate alone waits for its low half
		if (length == 1 && Character.isHighSurrogate(chars[offset])) {
			return 0;
		}
		return encodeUnit(offset, length, chars, new byte[length * 3]);
	}

	@Override
	public byte encodeByte(int index, int offset, int length, char[] chars) {
		byte[] bytes = new byte[length * 3];
		encodeUnit(offset, length, chars, bytes);
		return bytes[index];
	}

	private int encodeUnit(int offset, int length, char[] chars, byte[] bytes) {
		int size = 0;
		int end = offset + length;
		for (int i = offset; i < end; i++) {
			int code = chars[i];
			if (Character.isHighSurrogate(chars[i]) && i + 1 < end && Character.isLowSurrogate(chars[i + 1])) {
				code = Character.toCodePoint(chars[i], chars[i + 1]);
				i++;
			} else if (Character.isSurrogate(chars[i])) {
				code = REPLACEMENT;
			}
			size += write(code, bytes, size);
		}
		return size;
	}

	@Override
	public String toString() {
		return "UTF-8";
	}

}
