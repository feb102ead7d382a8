/*
 * Binding base whose getKey is final and always returns MarkupStyleBase.DEFAULT.
 */
package com.elvovex.lib.markup.style;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

public abstract class MarkupStyleProviderBase implements Binding {

	@Override
	public final Key getKey() {
		return MarkupStyleBase.DEFAULT;
	}

}
