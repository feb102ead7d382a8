package com.elvovex.lib.clan.ui;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

/**
 * This is a factory contract for creating the view.  
 * 
 */
public abstract class ReportPresenterFactory implements Binding {

	/**
	 * Final, so every report binding shares the same key.
	 */
	@Override
	public final Key getKey() {
		return ReportViewBase.viewFactory;
	}
	
}
