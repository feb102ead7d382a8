/*
 * Header text for one group in the other-logins list. It behaves like MatchLink: a popup press
 * inside stores the group label for ClipboardAction and shows the copy menu at the press point,
 * other key events inside go to TextLine, and events outside are not consumed.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.boot.input.Measured;
import com.elvovex.lib.ui.select.Menu;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.ui.event.listener.Index;

class NameLink extends TextLine {

	final ResultsBuilder builder;
	final String[] selected;
	final String label;
	final Menu menu;
	
	NameLink(ResultsBuilder builder, Index i, CharSequence text, String[] selected, String label, Menu menu) {
		super(i, text);
		this.builder = builder;
		this.selected = selected;
		this.label = label;
		this.menu = menu;
	}
	
	@Override
	public boolean contains(int x, int y) {
		// Local bounds check: x in [0, width) and y in [0, height).
		return (x >= 0 && x < getWidth()) && (y >= 0 && y < getHeight());
	}
	
	@Override
	public boolean handleKey(boolean upward, boolean popup, final int x, final int y) {
		boolean consumed = false;
		if (contains(x, y)) {
			if (popup) {
				selected[0] = label;
				// The menu is placed at the link's absolute origin plus the local press offset.
				builder.filter.owner.view.headerRow.addFrameAt(menu, getAbsoluteX() + x, getAbsoluteY() + y);
				consumed = true;
			}
			else {
				consumed = super.handleKey(upward, popup, x, y);
			}
		}
		return consumed;
	}

	@Override
	public boolean handleMouse(int changed, boolean inside, float wheel, int x, int y, Measured relative) {
		// abort unless we're inside
		if (!super.contains(x, y)) {
			return false;
		}
		return super.handleMouse(changed, inside, wheel, x, y, relative);
	}

}
