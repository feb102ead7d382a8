/*
 * Binding held by ViewDescriptor; each bind call returns a new IntroductionTutorial built with the
 * given resolver and a null TutorialHolder.
 */
package com.elvovex.lib.tutorial;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class ViewDescriptorImpl extends ViewDescriptorBase {
	final ViewDescriptor descriptor;
	ViewDescriptorImpl(ViewDescriptor descriptor) {
		super();
		this.descriptor = descriptor;
	}

	@Override
	public ScopedResolver bind(Resolver resolver) {
		return createView(resolver);
	}

	public TutorialViewBase createView(Resolver resolver) {
		return new IntroductionTutorial(resolver, null);
	}
	
}
