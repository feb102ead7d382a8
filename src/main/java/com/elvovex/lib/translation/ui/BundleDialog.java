package com.elvovex.lib.translation.ui;

import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.Painter;
import com.elvovex.lib.delegate.Presenter;
import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.domain.cache.LocaleCache;

public class BundleDialog extends Presenter {

	@Override
	public Painter getRegistry() {
		return getPage();
	}
	
	/**
	 * Shows the specified bundle editor for the corresponding domain cache.
	 * @param locale
	 * @param bundle
	 */
	public BundleDialog(Components locale, LocaleCache bundle) {
		// The page comes from the shared resolver bound to UploadBundleDialog.factory.
		this((UploadBundleDialog)DelegatingView.resolver.resolve(UploadBundleDialog.factory), locale, bundle);
		
	}
	
	public BundleDialog(UploadBundleDialog page, Components locale, LocaleCache bundle) {
		super(page);
		
		// The page is configured before show(), so its button states are set by the time it
		// appears.
		page.configure(locale, bundle);
	}

	public UploadBundleDialog getPage() {
		return (UploadBundleDialog)super.getRegistry();
	}
	
	/**
	 * Shows the bundle administration dialog.
	 * @param locale the context to show the dialog in
	 * @param bundle the bundle to show the dialog for
	 */
	public static void show(Components locale, LocaleCache bundle) {
		// show
		new BundleDialog(locale, bundle).show();
	}
	
}
