package com.elvovex.lib.event.editor;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

/**
 * Binding that creates a JobDetailPanel; the resolver passed to createView is not forwarded to the
 * panel.
 */
class JobDetailViewProvider extends JobDetailViewSource
{
	final JobDetailViewFactory factory;
	
	JobDetailViewProvider(JobDetailViewFactory factory)
	{
		this.factory = factory;
	}
	
	public JobDetailView createView(Resolver resolver)
	{
		// The single-argument constructor is called with a null icon set.
		return new JobDetailPanel(null);
	}
	
	@Override
	public ScopedResolver bind(Resolver resolver)
	{
		return createView(resolver);
	}
}
