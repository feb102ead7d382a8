/*
 * Key behind AbstractLoadingPanel.FACTORY; each createBinding call returns a new
 * LoadingListCreator.
 */
package com.elvovex.lib.avatar.ui;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class LoadingListFactory extends Key {

	@Override public Binding createBinding() {
        return createCreator();
    }

	public AbstractLoadingListCreator createCreator() {
        return new LoadingListCreator(this);
    }

}
