/*
 * Binding for the generator key. bind ignores the given scope and returns a new
 * AvatarGeneratorPanel, which uses Registry.DEFAULT instead.
 */
package com.elvovex.lib.avatar.ui;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class GeneratorCreator extends AbstractGeneratorCreator {

	final GeneratorFactory factory;
	
	GeneratorCreator(GeneratorFactory factory) {
		super();
		this.factory = factory;
	}
	
	@Override public ScopedResolver bind(Resolver scope) {
		return createPanel(scope);
	}

	public AbstractGeneratorPanel createPanel(Resolver scope) {
		return new AvatarGeneratorPanel();
	}

}
