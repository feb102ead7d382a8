package com.elvovex.lib.charset;

/**
 * A character set: the map between characters and the bytes that store them. Decoding turns a
 * unit of bytes into one or more characters, encoding turns a unit of characters into bytes. A
 * unit that is not complete yet counts 0 characters or bytes, so readers and writers buffer until
 * it is.
 */
public abstract class CharsetBase {

	/** The fewest bytes that can decode to a character. */
	public abstract int getMinByteUnit();

	/** The most bytes that one decoded unit takes. */
	public abstract int getMaxByteUnit();

	/** The most characters that one unit of bytes decodes to. */
	public abstract int getCharsPerByte();

	/**
	 * Returns the number of characters the bytes decode to; 0 if the bytes are not a complete unit.
	 */
	public abstract int countChars(int offset, int length, byte[] bytes);

	/**
	 * Returns the character at index of those the bytes decode to.
	 */
	public abstract char decodeChar(int index, int offset, int length, byte[] bytes);

	/** The fewest characters that can be encoded. */
	public abstract int getMinCharUnit();

	/** The most characters that one encoded unit takes. */
	public abstract int getMaxCharUnit();

	/**
	 * Returns the number of bytes the characters encode to; 0 if the characters are not a complete
	 * unit.
	 */
	public abstract int countBytes(int offset, int length, char[] chars);

	/**
	 * Returns the byte at index of those the characters encode to.
	 */
	public abstract byte encodeByte(int index, int offset, int length, char[] chars);

}
