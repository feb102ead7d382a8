/*
 * Each time it is bound, returns a new NewsEntryForm built on the given resolver, which serves the
 * NewsForm key declared by the base class. It keeps the factory that created it.
 */
package com.elvovex.lib.news.ui;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

/** 
 * View binding to some NewsForm implementation.
 */
class NewsFormProvider extends NewsFormProviderBase {

    final NewsFormFactory factory;
    
	NewsFormProvider(NewsFormFactory factory) {
		super();
		this.factory = factory;
	}
  
	@Override
	public ScopedResolver bind(Resolver registry) {
		return createForm(registry);
	}
  
	public NewsForm createForm(Resolver registry) {
		return new NewsEntryForm(registry);
	}
  
}
