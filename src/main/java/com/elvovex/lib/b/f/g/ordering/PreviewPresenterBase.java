package com.elvovex.lib.b.f.g.ordering;

import com.elvovex.lib.account.Account;
import com.elvovex.lib.pack.cache.PackCache;
import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Painter;
import com.elvovex.lib.delegate.Resolver;

/**
 * View handler for preview pictures of a bundle.
 */
public abstract class PreviewPresenterBase
    extends Painter
{
    /** The key used to resolve the PreviewPresenterBase instance. */
    public static final Key viewFactory = new PreviewPresenterFactory();    
    
    /**
     * The resolver context is passed on to Painter unchanged.
     */
    protected PreviewPresenterBase(Resolver context)
    {
        super(context);
    }

    /** Binds the data needed for the loading of preview images. */    
    public abstract void bind(PackCache cache, Account state);

}
