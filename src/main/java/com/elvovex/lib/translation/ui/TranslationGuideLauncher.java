/*
 * Presents the translation guide: the one-argument constructor resolves the guide key through
 * DelegatingView.RESOLVER, the page receives the bundle, and show builds a launcher and displays
 * it.
 */
package com.elvovex.lib.translation.ui;

import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.Presenter;

public class TranslationGuideLauncher extends Presenter {

	public TranslationGuideLauncher(Components bundle) {
		// The cast relies on the resolver yielding a TranslationGuideBase for that key, as
		// TranslationGuideCreator does.
		this((TranslationGuideBase)DelegatingView.RESOLVER.resolve(TranslationGuideBase.factory), bundle);
	}
	
	public TranslationGuideLauncher(TranslationGuideBase view, Components bundle) {
		super(view);
		view.setBundle(bundle);
	}

	@Override
	public TranslationGuideBase getRegistry() {
		return (TranslationGuideBase)super.getRegistry();
	}
	
	public static void show(Components bundle) {
		TranslationGuideLauncher launcher = new TranslationGuideLauncher(bundle);
		launcher.show();
	}
	
}
