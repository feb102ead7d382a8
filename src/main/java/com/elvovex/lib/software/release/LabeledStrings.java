package com.elvovex.lib.software.release;

import com.elvovex.lib.time.Time;

/**
 * Pairs a revision time with string values; only the values appear in toString.
 */
public final class LabeledStrings {

	private Time software;
	private String[] values;
	
	public LabeledStrings(Time software, String[] values) {
		this.software = software;
		this.values = values;
	}

	public Time getSoftware() {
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
