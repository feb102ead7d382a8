package com.elvovex.lib.charset;

/**
 * The character sets in use.
 */
public final class Charsets {

	/** The charset for text files: UTF-8. */
	public static final CharsetBase DEFAULT = CharsetUtf8.INSTANCE;

	private Charsets() {
	}

}
