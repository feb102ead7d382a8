/*
 * Line of text made of a name, a description, an optional link and an optional note, joined with "
 * - ".
 */
package com.elvovex.lib.software.release;

public class TextEntry {

	private String name;
	private String description;
	private String link;
	private String note;
	
	public TextEntry(String name, String description, String link) {
		this(name, description, link, null);
	}
	
	public TextEntry(String name, String description, String link, String note) {
		this.name = name;
		this.description = description;
		this.link = link;
		this.note = note;
	}
	
	/**
	 * The link appears only when wrap and markup are both set and link is non-null. e.g. name N,
	 * description D, link L and note T give "N - {LINK:L}D{/LINK} - T". In every other case the
	 * result is "N - D - T", or "N - D" without a note.
	 */
	public String format(boolean wrap, boolean markup) {
		return wrap ?
				(markup && link != null ? name + " - " + "{LINK:" + link + "}" + description + "{/LINK}" + (note != null ? " - " + note : "") : name + " - " + description + (note != null ? " - " + note : "")) :
				name + " - " + description + (note != null ? " - " + note : ""); 
	}

	@Override
	public String toString() {
		return this.format(false, false);
	}
	
}
