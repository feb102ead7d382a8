package com.elvovex.lib.ui.widget2;

/**
 * Binding that builds an IconView for each resolver it is bound to.
 */
class PanelFactory extends BasePanelFactory {
	
	final PanelFactoryKey factory;
	PanelFactory(PanelFactoryKey factory) { this.factory = factory; }
	
	@Override
	public com.elvovex.lib.delegate.ScopedResolver bind(com.elvovex.lib.delegate.Resolver resolver) { return createPanel(resolver); }
	public MediaViewBase createPanel(com.elvovex.lib.delegate.Resolver resolver) { return new IconView(resolver); }
}
