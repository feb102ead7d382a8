package com.elvovex.lib.account.avatar;

import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.ViewHost;
import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.cache2.CacheView;

/**
 * Shows the login controls and the room list in the UI.
 */
public class GamesListView extends DelegatingView {

	//*** Variables ***//
	
	GamesListCallback callback;
	
  //*** Constructor ***//

  /**
   * This implementation must use delegates. Thus, if the delegate is not set explicitly, it will be looked up by its key.
   */
  public GamesListView(Components components, CacheView cache) {
    // With no explicit host, one is looked up by key; the cast fails if the registry binds another
    // type.
    this((GamesListViewHost)DelegatingView.RESOLVER.resolve(GamesListViewHost.KEY), components, cache);
  }

  /**
   * Special constructor for delegates.
   * @param host the delegate to use.
   */
  public GamesListView(GamesListViewHost host, Components components, CacheView cache) {
  	// The listener must be installed before setComponents, since building the room controller can
  	// start forwarding cache updates.
  	super(host);
  	host.setListener(new GamesListCacheListener(this));
  	host.setComponents(components, cache);
  }

  //*** Overridden methods ***//
  
  @Override
  public ViewHost getDelegate() {
  	// Narrowed through getViewHost so callers get the games list host type.
  	return getViewHost();
  }

  //*** Methods ***//
  
  public GamesListViewHost getViewHost() {
  	return (GamesListViewHost)super.getDelegate();
  }
  
  /**
   * Optional; when null, cache changes are dropped.
   */
  public void setCallback(GamesListCallback callback) {
  	this.callback = callback;
  }

  public CacheView getCache() {
  	return getViewHost().getCache();
  }
  
}
