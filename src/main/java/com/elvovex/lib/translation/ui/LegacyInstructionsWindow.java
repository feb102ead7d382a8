/*
 * Wraps an EditorPane as a delegating view: the pane gets a close listener that points back at
 * this window, then shows its entry for the given board, which may be null.
 */
package com.elvovex.lib.translation.ui;

import com.elvovex.lib.b.b.b.login.GameBoard;
import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.ViewHost;

/**
 * View showing the legacy translation instructions.
 */
public class LegacyInstructionsWindow extends DelegatingView {

	/**
	 * Null until other code assigns it; the close listener's refresh runs it only when it is set.
	 */
	EditorAction body;
	
	public LegacyInstructionsWindow(EditorPane view, GameBoard board) {
		super(view);

		view.setRefreshListener(new LegacyInstructionsCloseListener(this));
		view.showEntry(board);
	}
	
	@Override
	public ViewHost getDelegate() {
		return getPage();
	}

	public EditorPane getPage() {
		return (EditorPane)super.getDelegate();
	}
	
}
