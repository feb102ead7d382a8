package com.elvovex.lib.properties;

import java.util.ArrayList;

/**
 * A list of strings.
 */
public class StringList extends ArrayList<String> {

	public StringList(int capacity) {
		super(capacity);
	}

}
