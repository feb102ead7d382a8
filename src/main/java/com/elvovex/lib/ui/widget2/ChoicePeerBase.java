/*
 * Binding base whose final getKey always answers ChoiceBase.FACTORY.
 */
package com.elvovex.lib.ui.widget2;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

public abstract class ChoicePeerBase implements Binding {

	@Override
	public final Key getKey() {
		return ChoiceBase.FACTORY;
	}

}
