package com.elvovex.lib.b.c.e.a.item;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

public abstract class ScreenTypeProvider implements Binding {

	@Override
	public final Key getKey() {
		// Every subclass is bound to the same DetailItemPanel key and cannot override that binding.
		return DetailItemPanel.factory;
	}
	
	
}
