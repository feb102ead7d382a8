/*
 * Binding made by ContactPanelFactory that answers each bind call with a new contact panel.
 */
package com.elvovex.lib.chat.ui2;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class ContactPanelFactoryImpl extends ContactPanelFactoryBase {
	
	final ContactPanelFactory factory;
	
	ContactPanelFactoryImpl(ContactPanelFactory factory) {
		this.factory = factory;
	}
	
	@Override
	public ScopedResolver bind(Resolver r) {
		return createContactPanel(r);
	}
	
	public ContactPanelBase createContactPanel(Resolver r) {
		// A fresh ContactModeratorsPanel on each call; that panel resolves against
		// Registry.DEFAULT through its no-argument constructor.
		return new ContactModeratorsPanel();
	}
	
}
