package com.elvovex.lib.event.editor;

import com.elvovex.lib.account.avatar.AccountScreenHolder;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;
import com.elvovex.lib.tournament.ui.IconSet;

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
		// The single-argument constructor is called with the icon set cut from the shared icon source.
		return new JobDetailPanel(new IconSet(AccountScreenHolder.getInstance().getIconSource()));
	}
	
	@Override
	public ScopedResolver bind(Resolver resolver)
	{
		return createView(resolver);
	}
}
