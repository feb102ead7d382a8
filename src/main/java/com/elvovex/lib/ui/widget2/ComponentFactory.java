package com.elvovex.lib.ui.widget2;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

/**
 * A factory providing a view component instance to be used with the view.
 */
public abstract class ComponentFactory implements Binding {

	@Override
	public final Key getKey() {
		return PageComponent.factory;
	}

}
