package com.elvovex.lib.news.ui;

import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.ViewHost;
import com.elvovex.lib.software.release.CatalogHolder;

public class NewsEntryData extends DelegatingView {

	private String title;
	private String text;
	
	@Override
	public ViewHost getDelegate() {
		return getContext();
	}

	/**
	 * Creates news entry data without title and text.
	 */
	public NewsEntryData() {
		// Both public constructors resolve a LinkComponent; the cast fails if the binding is
		// something else.
		this((LinkComponent)RESOLVER.resolve(LinkComponent.DESCRIPTOR), null, null);
	}
	
	/**
	 * Creates news entry data with the given title and text.
	 */
	public NewsEntryData(String title, String text) {
		this((LinkComponent)RESOLVER.resolve(LinkComponent.DESCRIPTOR), title, text);
	}

	/**
	 * Creates news entry data on the given link component.
	 */
	public NewsEntryData(LinkComponent context, String title, String text) {
		super(context);
		// The setters call getContext, which is valid only after super(context) has run.
		setTitle(title);
		setText(text);
	}

	public static NewsEntryData create(String title) {
		// With modules on, the text is null; otherwise it is the current release code.
		boolean modules = Services.getScreen().getSettings().getModules();
		if (modules) {
			return create(title, null);
		} else {
			// the text is the current release's code
			String code = Services.getScreen().getSettings().getBuildInfo().toCodeString();
			return create(title, code);
		}
	}

	public static NewsEntryData create(String title, String text) {
		return new NewsEntryData(title, text);
	}
	
	public LinkComponent getContext() {
		return (LinkComponent)super.getDelegate();
	}
	
	public void setTitle(String title) {
		this.title = title;
		getContext().setText(title);
	}
	
	public void setText(String text) {
		this.text = text;
		// The text is pushed to the component as its URL, not as display text.
		getContext().setUrl(text);
	}
	
}
