/*
 * Binding base whose final getKey always reports TextAreaBase.FACTORY.
 */
package com.elvovex.lib.ui.widget2;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

public abstract class TextAreaPeerBase implements Binding {

	@Override
	public final Key getKey() {
		return TextAreaBase.FACTORY;
	}
	
}
