package com.elvovex.lib.diff;

import java.util.List;

// a hunk: the text before, the text after and the diffs
public class Hunk {

	/**
	 * Holds the text before, the text after and the list of diffs between them; the list is stored
	 * as given.
	 */
	protected String before;
	protected String after;
	protected List diffs;

	protected Hunk(String before, String after, List diffs) {
		// Initialize all fields.
		this.before = before;
		this.after = after;
		this.diffs = diffs;
	}

}
