/*
 * Binding base whose getKey is final and always returns TutorialViewBase.descriptor, fixing the
 * key for subclasses.
 */
package com.elvovex.lib.tutorial;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

public abstract class ViewDescriptorBase implements Binding {

	@Override
	public final Key getKey() {
		return TutorialViewBase.descriptor;
	}

}
