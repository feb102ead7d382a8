package com.elvovex.lib.translation.ui;

import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.ViewHost;
import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.localized.Version;

/**
 * The main Translation Editor.
 */
public class TranslationEditor extends DelegatingView {

	TranslationObserver view;

	@Override
	public ViewHost getDelegate() {
		return getPage();
	}
	
	/**
	 * Creates the main translation editor using specified settings.
	 * @param locale
	 */
	public TranslationEditor(Components locale) {
		// Resolves the page through the shared resolver, so the concrete page class depends on
		// what is bound to TranslateAppBase.factory.
		this((TranslateAppBase)DelegatingView.resolver.resolve(TranslateAppBase.factory), locale);
		
	}

	/**
	 * Creates the main translation editor using specified view and settings.
	 * @param view
	 * @param locale
	 */
	public TranslationEditor(TranslateAppBase view, Components locale) {
		// Without an explicit version the editor starts on Version.RELEASE_1.
		this(view, locale, Version.RELEASE_1);
	}
	
	/**
	 * Creates the main translation editor using specified view, settings and bundle version.
	 * @param view
	 * @param locale
	 * @param bundle
	 */
	public TranslationEditor(TranslateAppBase view, Components locale, Version bundle) {
		// create this using specified view
		super(view);
		
		// initialize view
		view.setLocale(locale);
		// The bundle version is also passed to the ContextForwarder below, so view and forwarder
		// share one version.
		view.setBundle(bundle);
		
		// initialize view forwarder for context settings
		view.setListener(new ContextForwarder(this, bundle));
	}
	
	public TranslateAppBase getPage() {
		return (TranslateAppBase)super.getDelegate();
	}
	
}
