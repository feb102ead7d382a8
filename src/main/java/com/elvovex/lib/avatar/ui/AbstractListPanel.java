/*
 * Abstract list of avatar entries, reached through the shared FACTORY key that ListFactory backs.
 * Entries are added one detail at a time, and selections go to the EntryListener.
 */
package com.elvovex.lib.avatar.ui;

import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ViewHost;
import com.elvovex.lib.idol.animation.IdolDetail;

public abstract class AbstractListPanel extends ViewHost {

	// --------------------------------------------------------------------------------------------- 
    // constant
	
	public static final Key FACTORY = new ListFactory();
	
	// --------------------------------------------------------------------------------------------- 
    // constructors
	
	protected AbstractListPanel(Resolver scope) {
		super(scope);
	}
	
	// --------------------------------------------------------------------------------------------- 
    // methods
	
	public abstract void setListener(EntryListener listener);
	/**
	 * The hint flag is passed on as given; DefaultListPanel hands it to
	 * CombinationsEditor.setCombinations.
	 */
	public abstract void addEntry(IdolDetail detail, boolean hint);
	/**
	 * DefaultListPanel also removes the separators between entries.
	 */
	public abstract void clear();

}
