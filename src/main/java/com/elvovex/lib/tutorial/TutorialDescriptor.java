/*
 * Key for TutorialBase; each createBinding call returns a new DescriptorImpl holding this key.
 */
package com.elvovex.lib.tutorial;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class TutorialDescriptor extends Key {
	@Override
	
	public Binding createBinding() {
		return createFactory();
	}
	
	public DescriptorBase createFactory() {
		return new DescriptorImpl(this);
	}
}
