package com.elvovex.lib.news.ui;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

/** 
 * View binding to the NewsEditor type.
 */
public abstract class NewsEditorProviderBase implements Binding {

	@Override
	public final Key getKey() {
		// Final, so every editor provider registers under EntryViewBase.FACTORY.
		return EntryViewBase.FACTORY;
	}
  
}
