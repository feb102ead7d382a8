/*
 * Created by the editor factory. Each time it is bound to a resolver it returns a new EntryView,
 * which serves the EntryViewBase key declared by the base class. It keeps the factory that created
 * it.
 */
package com.elvovex.lib.news.ui;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

/** 
 * View binding to some NewsEditor implementation.
 */
class NewsEditorProvider extends NewsEditorProviderBase {

    final NewsEditorFactory factory;
    
	NewsEditorProvider(NewsEditorFactory factory) {
		super();
		this.factory = factory;
	}
  
	@Override
	public ScopedResolver bind(Resolver resolver) {
		return createEditor(resolver);
	}
  
	public EntryViewBase createEditor(Resolver resolver) {
		return new EntryView();
	}
  
}
