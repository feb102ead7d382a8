package com.elrefen.app.ui.profile;

import com.elvovex.lib.demo.AppContextHolder;
import com.elvovex.lib.skin.ViewSpecParser;
import com.elvovex.lib.text.editor.field.LineEditor;

/**
 * A line editor that always stays on a single line.
 */
public class NonInteractive extends LineEditor {

	/** The least width in characters; 0 for none. */
	private int columns;
	
	@Override
	protected boolean isMultiLine() {
		return false;
	}
	

	/** Makes the editor at least the given number of characters wide. */
	public void setColumns(int columns) {
		this.columns = columns;
		notifyParentChanged();
	}

	@Override
	public int getPreferredWidth() {
		int width = super.getPreferredWidth();
		if (columns > 0) {
			width = Math.max(width, columns * ((ViewSpecParser) AppContextHolder.getContext()).getDefaultFont().getCharWidth('0'));
		}
		return width;
	}

	/** Ends the editing: the editor gives up the focus and keeps its text. */
	public void clear() {
		if (getParent() != null) {
			getParent().clearFocus(this);
		}
	}

}
