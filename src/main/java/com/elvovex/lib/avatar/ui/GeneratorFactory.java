/*
 * Key behind AbstractGeneratorPanel.FACTORY; each createBinding call returns a new
 * GeneratorCreator that holds this key.
 */
package com.elvovex.lib.avatar.ui;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class GeneratorFactory extends Key {

	@Override public Binding createBinding() {
        return createCreator();
    }

	public AbstractGeneratorCreator createCreator() {
        return new GeneratorCreator(this);
    }

}
