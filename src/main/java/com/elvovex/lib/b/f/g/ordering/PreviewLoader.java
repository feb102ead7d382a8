/*
 * Shows the preview images of one pack. The constructor resolves a PreviewPresenterBase through
 * viewFactory, which PreviewPresenterProvider turns into a PreviewPresenter, and binds the cache
 * and account before show can start loading.
 */
package com.elvovex.lib.b.f.g.ordering;

import com.elvovex.lib.account.Account;
import com.elvovex.lib.pack.cache.PackCache;
import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.Presenter;

public class PreviewLoader
	extends Presenter
{
    public PreviewLoader(PackCache cache, Account state)
    {
         // DelegatingView.resolver looks up viewFactory and returns the bound
         // PreviewPresenterBase.
         this((PreviewPresenterBase) DelegatingView.resolver.resolve(PreviewPresenterBase.viewFactory), cache, state);
    }
    
	public PreviewLoader(PreviewPresenterBase delegate, PackCache cache, Account state)
	{
		super(delegate);
		// Binding happens in the constructor, so the presenter has its data before show() can
		// trigger loading.
		getRegistry().bind(cache, state);
	}	

	/**
	 * Builds a new loader on each call and shows it at once.
	 */
	public static void show(PackCache cache, Account state)
	{
	    new PreviewLoader(cache, state).show();
	}
	
    @Override
    public PreviewPresenterBase getRegistry()
    {
        return (PreviewPresenterBase) super.getRegistry();
    }
	
}
