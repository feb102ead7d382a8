/*
 * Delegating view for a release list that fills the list once while being constructed.
 * Constructors without content resolve it from the registry, and those without a catalog pass
 * null, which leaves the list empty.
 */
package com.elvovex.lib.about.ui;

import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.software.release.Catalog;

public class ReleaseListView extends DelegatingView {

	public ReleaseListView() {
		this((ReleaseListContentBase)registry.resolve(ReleaseListContentBase.provider));
	}
	
	public ReleaseListView(Catalog catalog) {
		this((ReleaseListContentBase)registry.resolve(ReleaseListContentBase.provider), catalog);
	}
	
	public ReleaseListView(ReleaseListContentBase content) {
		this(content, null);
	}
	
	public ReleaseListView(ReleaseListContentBase content, Catalog catalog) {
		super(content);
		
		// update content
		content.populate(catalog);
	}
	
	public ReleaseListContentBase getReleaseList() {
		return (ReleaseListContentBase)getDelegate();
	}
	
}
