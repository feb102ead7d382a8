package com.elvovex.lib.text.doc;

/** Filters links by their reference. */
public interface LinkFilter {

	/**
	 * True when the link with this reference should be drawn as a link.
	 */
	public boolean accepts(String link);

}
