package com.elvovex.lib.markup.style;

import com.elvovex.lib.delegate.DelegatingView;

/** 
 * Global/service-specific style for a markup element(s) (viewable markup).
 */
public class DefaultMarkupStyle extends DelegatingView {

	public DefaultMarkupStyle() {
		// Looks up the shared style registered under MarkupStyleBase.DEFAULT, which the resolver
		// creates from its binding.
		this((MarkupStyleBase)DelegatingView.RESOLVER.resolve(MarkupStyleBase.DEFAULT));
	}
	
	public DefaultMarkupStyle(MarkupStyleBase base) {
		super(base);
	}
	
}
