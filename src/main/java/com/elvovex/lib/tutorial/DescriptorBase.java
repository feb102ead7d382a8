/*
 * Binding base whose getKey is final and always returns TutorialBase.descriptor, so every subclass
 * binds under that key.
 */
package com.elvovex.lib.tutorial;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

public abstract class DescriptorBase implements Binding {

	@Override
	public final Key getKey() {
		return TutorialBase.descriptor;
	}

}
