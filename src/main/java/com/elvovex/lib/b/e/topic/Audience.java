/*
 * Enumerates four audience kinds, each with a one-character code, and classifies them as many or
 * single and as specific or not. all() serves a cached values array; AudienceCodec and AudienceId
 * index into it by ordinal.
 */
package com.elvovex.lib.b.e.topic;

import com.elvovex.lib.a.task.ObjectSerializer;

/**
 * The audience of a discussion.
 */
public enum Audience {
	
	USER('u'),
	USER_SPEC('U'),
	MANY('g'),
	MANY_SPEC('G');
	
	public static Audience[] all() {
		return allValues;
	}
	
	public static final ObjectSerializer codec = new AudienceCodec();
	
	private static final Audience[] allValues = values();
	
	private char code;

	private Audience(char code) {
		this.code = code;
	}
	
	public boolean isMany() {
	    return this == MANY || this == MANY_SPEC;
	}
	
	public boolean isSpecific() {
	    return this == MANY_SPEC || this == USER_SPEC;
	}
	
}
