package com.elvovex.lib.ui.widget2;

public abstract class BasePanelFactory implements com.elvovex.lib.delegate.Binding {

	/**
	 * Final so that all panel factories register under MediaViewBase.PROVIDER.
	 */
	@Override
	public final com.elvovex.lib.delegate.Key getKey() { return MediaViewBase.PROVIDER; }

}
