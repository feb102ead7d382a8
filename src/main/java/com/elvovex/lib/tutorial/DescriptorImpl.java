/*
 * Binding held by TutorialDescriptor; each bind call returns a new TextTutorial made with its
 * no-argument constructor, which uses Registry.DEFAULT.
 */
package com.elvovex.lib.tutorial;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class DescriptorImpl extends DescriptorBase {
	final TutorialDescriptor descriptor;
	DescriptorImpl(TutorialDescriptor descriptor) {
		super();
		this.descriptor = descriptor;
	}

	@Override
	public ScopedResolver bind(Resolver resolver) {
		return createTutorial(resolver);
	}

	public TutorialBase createTutorial(Resolver resolver) {
		return new TextTutorial();
	}
	
}
