/*
 * Key for JobDetailView whose binding is a new JobDetailViewProvider on each call.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class JobDetailViewFactory extends Key
{
	public JobDetailViewSource newProvider()
	{
		return new JobDetailViewProvider(this);
	}

	@Override
	public Binding createBinding()
	{
		return newProvider();
	}
}
