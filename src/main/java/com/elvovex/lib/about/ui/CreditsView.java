/*
 * Delegating view around a credits page; the no-argument constructor asks the registry to resolve
 * the credits key and casts the result to CreditsPageBase.
 */
package com.elvovex.lib.about.ui;

import com.elvovex.lib.delegate.DelegatingView;

/**
 * View wrapping the credits page.
 */
public class CreditsView extends DelegatingView {

	public CreditsView() {
		this((CreditsPageBase)registry.resolve(CreditsPageBase.provider));
	}
	
	public CreditsView(CreditsPageBase creditsPage) {
		super(creditsPage);
	}
	
	public CreditsPageBase getCreditsPage() {
		return (CreditsPageBase)getDelegate();
	}
	
}
