package com.elvovex.lib.b.f.g.ordering;

import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ViewHost;
import com.elvovex.lib.account.DownloadManager;

/**
 * The base class for rendering the state of a download manager. The source can be
 * swapped at any time or set to null to reset.
 */
public abstract class RenderBase extends ViewHost {
    /**
     * The key used to look up implementations of this renderer.
     */
    public static final Key factory = new RenderBaseFactory();

    /**
     * Subclasses get the resolver used to look up theme and skins.
     */
    protected RenderBase(final Resolver resolver)  {

      super(resolver);

    }

    /**
     * May be called at any time, with null to reset the display.
     */
    public abstract void setSource(DownloadManager source);

}
