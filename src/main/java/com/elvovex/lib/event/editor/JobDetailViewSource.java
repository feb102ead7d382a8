/*
 * Base for bindings of JobDetailView; getKey is final, so each subclass stays bound to
 * JobDetailView.FACTORY.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

public abstract class JobDetailViewSource implements Binding
{
	@Override
	public final Key getKey()
	{
		return JobDetailView.FACTORY;
	}
}
