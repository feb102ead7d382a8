package com.elvovex.lib.translation.ui;

import com.elvovex.lib.domain.cache.DomainCache;
import com.elvovex.lib.delegate.DelegatingView;

/**
 * Controller that owns a TranslationPanel2 and forwards entry selections to an optional handler.
 */
public class EditorController extends DelegatingView {

	ItemCallback handler;
	private DomainCache currentFile;

	public EditorController() {
		this((TranslationPanel2)DelegatingView.RESOLVER.resolve(TranslationPanel2.FACTORY));
	}

	public EditorController(TranslationPanel2 view) {
		super(view);

		// Selections from the view go through the forwarder, which reads the handler at call time,
		// so setting the handler later still takes effect.
		view.setCallback(new SelectionForwarder(this));
	}

	public TranslationPanel2 getView() {
		return (TranslationPanel2)getDelegate();
	}

	public void setHandler(ItemCallback handler) {
		this.handler = handler;
	}
	
	public DomainCache getCurrentFile() {
		return currentFile;
	}

	/**
	 * The view receives the same file, so the controller and the view stay in step.
	 */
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
