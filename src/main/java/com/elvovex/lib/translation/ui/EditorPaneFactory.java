/*
 * Key for EditorPane whose binding is a new EditorPaneProvider on each createBinding call.
 */
package com.elvovex.lib.translation.ui;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class EditorPaneFactory extends Key {

	@Override
	public Binding createBinding() {
		return createProvider();
	}
	
	public EditorPaneSource createProvider() {
		return new EditorPaneProvider(this);
	}
	
}
