package com.elvovex.lib.software.release;

import com.elvovex.lib.time.TimeFormat;

/**
 * Pairs a time format with string values; only the values appear in toString.
 */
public final class LabeledStrings {

	private TimeFormat software;
	private String[] values;
	
	public LabeledStrings(TimeFormat software, String[] values) {
		this.software = software;
		this.values = values;
	}

	public TimeFormat getSoftware() {
		return software;
	}

	public String[] getValues() {
		return values;
	}
	
	@Override
	public String toString() {
		// Same layout as KeywordList: ["x"] gives " - x".
		String string = "";
		for (int index = 0; index < values.length; index++) {
			string += " - " + values[index];
		}
		return string;
	}
	
}
