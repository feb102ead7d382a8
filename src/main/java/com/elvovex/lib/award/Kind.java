package com.elvovex.lib.award;

import com.elvovex.lib.choice.LocaleSettings;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.suid.ByteValue;
import com.elvovex.lib.text.Messages;

/**
 * The kinds of tokens, each with a code, a label and a limit.
 * 
 */
public enum Kind {

	AWARD('A', "Award", 1L),
	WORTH('W', "worth", Long.MAX_VALUE),
	QUOTA('Q', "Quota", 1000000L),
	HONOR('H', "Honor", Long.MAX_VALUE);

	public static final ObjectSerializer serializer = new KindSerializer();
	
	/**
	 * Cached once so getConstants() avoids the array copy values() makes on each call.
	 */
	private static final Kind[] constants = Kind.values();
	
	/** Data members. */
	private char code;
	private String label;
	private long limit;
	
	private Kind(char code, String label, long limit) {
		this.code = code;
		this.label = label;
		this.limit = limit;
	}
	
	/**
	 * Returns the shared array; callers that write into it change it for everyone.
	 */
	public static Kind[] getConstants() {
		return constants;
	}
	
	/**
	 * Ordinal becomes the stored type, so new constants must be appended at the end.
	 */
	public ByteValue toSpec() {
		// here conveniently we take the ordinal as the index
		return ByteValue.ofIndex(ordinal());
	}
	
	/**
	 * Label is used as the message key; WORTH's lowercase key differs in case from the others.
	 */
	public String localize(LocaleSettings settings) {
		return Messages.translateIn(settings, label);
	}
	
	@Override
	public String toString() {
		return localize(LocaleSettings.getCurrent());
	}
	
}
