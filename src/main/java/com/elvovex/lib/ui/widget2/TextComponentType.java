/*
 * Key for text components; each createBinding call returns a new TextComponentTypeBuilder that
 * makes TextPanel instances.
 */
package com.elvovex.lib.ui.widget2;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class TextComponentType extends Key {

	@Override
	public Binding createBinding() {
	    return this.newBuilder();
	}

	public TextComponentBuilder newBuilder() {
		return new TextComponentTypeBuilder(this);
	}
	
}
