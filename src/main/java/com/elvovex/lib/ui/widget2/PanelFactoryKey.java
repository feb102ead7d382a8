package com.elvovex.lib.ui.widget2;

/**
 * Key whose binding is a PanelFactory, so resolving this key yields an IconView.
 */
final class PanelFactoryKey extends com.elvovex.lib.delegate.Key {

	@Override
	public com.elvovex.lib.delegate.Binding createBinding() { return createPanelFactory(); }
	
	/**
	 * Each call returns a new factory bound to this key.
	 */
	public BasePanelFactory createPanelFactory() { return new PanelFactory(this); }
}
