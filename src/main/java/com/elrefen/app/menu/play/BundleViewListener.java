package com.elrefen.app.menu.play;

import com.elrefen.app.callback.MapEditor;
import com.elvovex.lib.module.content.download.bundle.BundleKey;
import com.elvovex.lib.b.f.g.ordering.BundleClickListener;
import com.elvovex.lib.suid.UnsignedInt;

/**
 * The listener when a bundle was selected to load/view.
 */
class BundleViewListener implements BundleClickListener {
	
	final BundleScreen screen;
	
	BundleViewListener(BundleScreen screen) {
		this.screen = screen;
	}

	@Override
	public void onBundleActionInfo(BundleKey bundle, UnsignedInt submitter) {
		// Playing from this screen always throws; only the editor action is supported.
		throw new RuntimeException("Play not possible in bundle-view screen.");
	}

	@Override
	public void onBundleAction(BundleKey bundle) {
		// open map-editor for the given bundle
		MapEditor.openEditorWithLoading(this.screen, bundle.getStore());
	}
}
