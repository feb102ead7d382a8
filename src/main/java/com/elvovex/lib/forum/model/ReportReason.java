/*
 * Enumerates report reasons, each with a one-character code used as its stream form and an i18n
 * label key translated on demand; fromCode maps a code back to its constant.
 */
package com.elvovex.lib.forum.model;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.choice.LocaleSettings;
import com.elvovex.lib.text.Messages;

public enum ReportReason {
	NONE('-', "none[i18n]: none"),
	AUTO('A', "Auto[i18n]: Auto"),
	PLAN('P', "Plan[i18n]: Plan");
	
	// serializer
	public static final ObjectSerializer SERIALIZER = new ReportReasonSerializer();
	
	// lookup-array
	private static final ReportReason[] VALUES = values();
	/**
	 * Returns one cached array instead of a fresh values() copy, so every caller shares it and
	 * must not modify it.
	 */
	public static ReportReason[] getValues() {
		return VALUES;
	}
	
	char code;
	private String label;
	
	ReportReason(char code, String label) {
		this.code = code;
		this.label = label;
	}
	
	public char getCode() {
		return code;
	}
	
	public static ReportReason fromCode(char c) {
		for (int i=0; i<ReportReason.getValues().length; i++) {
			if (ReportReason.getValues()[i].getCode() == c) {
				return ReportReason.getValues()[i];
			}
		}
		// Codes that match no constant fall through to null, e.g. fromCode('X'), while
		// fromCode('A') returns AUTO.
		return null;
	}
	
	public String localize(LocaleSettings settings) {
		return Messages.translateIn(settings, label);
	}
	
	@Override
	public String toString() {
		return localize(LocaleSettings.current());
	}

}
