package com.elvovex.lib.news.ui;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

/** 
 * View binding to the NewsForm type.
 */
public abstract class NewsFormProviderBase implements Binding {

	@Override
	public final Key getKey() {
		// Final, so every form provider registers under NewsForm.FACTORY.
		return NewsForm.FACTORY;
	}
  
}
