/*
 * Key for TutorialViewBase; each createBinding call returns a new ViewDescriptorImpl holding this
 * key.
 */
package com.elvovex.lib.tutorial;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class ViewDescriptor extends Key {
	@Override
	
	public Binding createBinding() {
		return createFactory();
	}
	
	public ViewDescriptorBase createFactory() {
		return new ViewDescriptorImpl(this);
	}
}
