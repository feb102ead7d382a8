/*
 * Abstract editor page resolved through the factory key, whose binding builds a
 * TranslationInstructionsPage; subclasses show a board entry and accept a refresh listener.
 */
package com.elvovex.lib.translation.ui;

import com.elvovex.lib.b.b.b.login.GameBoard;
import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ViewHost;

public abstract class EditorPane extends ViewHost {

	public static final Key factory = new EditorPaneFactory();

	protected EditorPane(Resolver base) {
		super(base);
	}

	public abstract void showEntry(GameBoard file);
			
	public abstract void setRefreshListener(Refreshable listener);

}
