/*
 * Delegating view around a revisions page; the no-argument constructor asks the registry to
 * resolve the revisions key and casts the result.
 */
package com.elvovex.lib.about.ui;

import com.elvovex.lib.delegate.DelegatingView;

/**
 * View wrapping the revisions page.
 */
public class RevisionsView extends DelegatingView {

	public RevisionsView() {
		this((RevisionsPageBase)registry.resolve(RevisionsPageBase.provider));
	}
	
	public RevisionsView(RevisionsPageBase creditsPage) {
		super(creditsPage);
	}
	
	public RevisionsPageBase getRevisionsPage() {
		return (RevisionsPageBase)getDelegate();
	}
	
}
