/*
 * Delegating view whose delegate is an IndexedHost, with index changes passed straight to that
 * host.
 */
package com.elvovex.lib.ui.widget2;

import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.ViewHost;

/**
 * Indexed view.
 */
public class IndexedView extends DelegatingView {
  
  // constructors ===========================================================================

  public IndexedView() {
    // The constructors without a host resolve IndexedHost.KEY through DelegatingView.DEFAULT and
    // cast the result to IndexedHost.
    this((IndexedHost)DelegatingView.DEFAULT.resolve(IndexedHost.KEY));
  }

  public IndexedView(int index) {
    this((IndexedHost)DelegatingView.DEFAULT.resolve(IndexedHost.KEY), index);
  }

  public IndexedView(IndexedHost host) {
    // With no explicit index, the host's index is set to -1.
    this(host, -1);
  }
  
  public IndexedView(IndexedHost host, int index) {
    super(host);
    
    // Runs after super(host), so getHost already returns the host that was passed in.
    setIndex(index);
  }
  
  // DelegatingView implementation ==========================================================

  @Override
  public ViewHost getDelegate() {
    return getHost();
  }

  // public methods =========================================================================

  public IndexedHost getHost() {
    // Calls the superclass getDelegate rather than the override, which would call back into this
    // method.
    return (IndexedHost)super.getDelegate();
  }

  public void setIndex(int index) {
    getHost().setIndex(index);
  }

}
