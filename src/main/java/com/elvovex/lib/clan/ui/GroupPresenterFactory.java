package com.elvovex.lib.clan.ui;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

/**
 * This is a factory contract for creating the view.  
 * 
 */
public abstract class GroupPresenterFactory implements Binding {

	/**
	 * Final, so every subclass binds under the same key.
	 */
	@Override
	public final Key getKey() {
		return GroupViewBase.viewFactory;
	}
	
}
