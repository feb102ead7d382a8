/*
 * Holds one table row: rank, picture, title, an optional member target, a tooltip and one value
 * per column. Table.addRow reads values directly to check its length against the columns.
 * PlayerResultView draws each value by type: Span, Token[] or CharSequence.
 */
package com.elvovex.lib.game.result.model;

import com.elvovex.lib.ui.media.Picture;
import com.elvovex.lib.account.access.Member;

/**
 * Row of a table.
 */
public final class Row {

	// the rank and name
	
	private int rank;
	
	private boolean active;
	
	private Picture kind;
	
	private String title;
	
	/**
	 * A null target makes PlayerResultView show the tooltip as plain text instead of a link.
	 */
	private Member target;
	
	private String tooltip;
	
	
	// row elements
	
	Object[] values;

	
	public Row(int rank, boolean active, Picture picture, String title, Member target, String tooltip, Object... values) {
		this.rank = rank;
		this.active = active;
		this.kind = picture;
		this.title = title;
		this.target = target;
		this.tooltip = tooltip;
		// The varargs array is stored as given, so a caller who passes an explicit array shares it
		// with the row.
		this.values = values;
	}

	// rank
	
	public int getRank() {
		return rank;
	}
	
	
	// kind
	
	public Picture getKind() {
		return kind;
	}
	
	
	// title
	
	public String getTitle() {
		return title;
	}
	
	
	// target
	
	public Member getTarget() {
		return target;
	}
	
	
	// tooltip
	
	public String getTooltip() {
		return tooltip;
	}
	
	
	// row value
	
	public Object getValue(int j) {
		return values[j];
	}
	
	public int getValueCount() {
		return values.length;
	}

	
}
