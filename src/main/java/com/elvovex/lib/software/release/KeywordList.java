/*
 * Pairs a Platform with keyword strings; toString renders only the strings, each prefixed by " -
 * ", with no line breaks.
 */
package com.elvovex.lib.software.release;

import com.elvovex.lib.boot.config.Platform;

public final class KeywordList {

	private Platform category;
	private String[] items;
	
	public KeywordList(Platform category, String[] items) {
		this.category = category;
		this.items =  items;
	}

	@Override
	public String toString() {
		String string = "";
		for (int index = 0; index < items.length; index++) {
			string += " - " + items[index];
		}
		return string;
	}
	
}
