/*
 * Raw list of TextEntry items, rendered one after another with a separator after each.
 */
package com.elvovex.lib.software.release;

import java.util.ArrayList;

public class EntryList extends ArrayList {

	public EntryList() {
		this(16);
	}
	
	public EntryList(int initialCapacity) {
		super(initialCapacity);
	}
	
	/**
	 * Every element must be a TextEntry or the cast throws; the {WRAP} token or a newline follows
	 * each entry, even the last, and an empty list gives "".
	 */
	public String format(boolean wrap, boolean markup) {
		String value = "";
		for (int index = 0; index < this.size(); index++) {
			value += ((TextEntry) this.get(index)).format(wrap, markup);
			if (wrap) {
				value += "{WRAP}";
			} else {
				value += "\n";
			}
		}
		return value;
	}

	@Override
	public String toString() {
		return this.format(false, false);
	}
	
}
