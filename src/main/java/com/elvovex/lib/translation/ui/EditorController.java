/*
 * Wraps a TranslationPanelBase view and tracks the current bundle, pushing it into the view. Entry
 * selections from the view are passed on to a handler, which may be unset.
 */
package com.elvovex.lib.translation.ui;

import com.elvovex.lib.domain.cache.DomainCache;
import com.elvovex.lib.delegate.DelegatingView;

/**
 * Controller that owns a TranslationPanelBase and forwards entry selections to an optional handler.
 */
public class EditorController extends DelegatingView {

	ItemCallback handler;
	private DomainCache currentFile;

	public EditorController() {
		// The no-argument form gets its view by resolving TranslationPanelBase.FACTORY through the
		// shared resolver.
		this((TranslationPanelBase)DelegatingView.RESOLVER.resolve(TranslationPanelBase.FACTORY));
	}

	public EditorController(TranslationPanelBase view) {
		super(view);

		// The forwarder reads handler at each selection, so setHandler can be called before or
		// after this.
		view.setCallback(new SelectionForwarder(this));
	}

	public TranslationPanelBase getView() {
		return (TranslationPanelBase)getDelegate();
	}

	public void setHandler(ItemCallback handler) {
		this.handler = handler;
	}
	
	public DomainCache getCurrentFile() {
		return currentFile;
	}

	public void setCurrentFile(DomainCache currentFile) {
		this.currentFile = currentFile;
		getView().setItem(currentFile);
	}

	/** Same as getCurrentFile. */
	public DomainCache getBundle() {
		return getCurrentFile();
	}

	/** Same as setCurrentFile. */
	public void setBundle(DomainCache bundle) {
		setCurrentFile(bundle);
	}
	
}
