package com.elvovex.lib.b.f.g.ordering;

import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.ViewHost;
import com.elvovex.lib.account.DownloadManager;

/**
 * A view that visualizes a download manager through a render base.
 */
public class Renderer extends DelegatingView {
	/**
	 * Kept alongside the renderer so the getter returns exactly what was last passed to the
	 * setter.
	 */
	private  DownloadManager listener;
	
	public Renderer()  {
	  // The cast holds because the provider resolves implementations registered under the render
	  // base key.
	  this((RenderBase)DelegatingView.RESOLVER.resolve(RenderBase.factory));
	}
	
	public Renderer(final RenderBase view)  {
	  this(view, null);
	}

	public Renderer(final RenderBase view, final DownloadManager listener)  {
        super(view);
        // Goes through the setter so the renderer's source matches the stored manager from
        // construction on, including null.
        this.setListener(listener);

	}

	public RenderBase getRenderer()  {
        return (RenderBase)super.getDelegate();

	}

    /**
     * Returns the download manager to visualize.
     * @return the download manager
     */
    public DownloadManager getListener()  {

		return this.listener;

	}

    /** Same as getListener: the downloads whose progress is shown. */
    public DownloadManager getProgress()  {
        return getListener();
    }

  /**
   * Sets the download manager to visualize or null to reset.
   * @param listener the download manager to set
   */
  public void setListener(final DownloadManager listener)  {

		this.listener = listener;
    // Forwarding null resets the renderer, which then clears its text.
    this.getRenderer().setSource(listener);
	}

    @Override
    public ViewHost getDelegate()  {

        // Narrows the delegate to the render base; equivalent to getRenderer.
        return this.getRenderer();

    }
}
