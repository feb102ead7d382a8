/*
 * Key behind AbstractListPanel.FACTORY; each createBinding call returns a new ListCreator.
 */
package com.elvovex.lib.avatar.ui;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class ListFactory extends Key {

	@Override public Binding createBinding() {
        return createCreator();
    }

	public AbstractListCreator createCreator() {
        return new ListCreator(this);
    }

}
