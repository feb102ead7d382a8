/*
 * Delegating view that drives a wall feed model from a wall session. The constructors set the
 * child view and the session; each update lets the session refresh when stale, reads its last sync
 * value as the page, pushes it to the model and reports it to the page listener.
 */
package com.elvovex.lib.b.e.d.refresh;

import com.elvovex.lib.boot.capture.Timing;
import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.ViewHost;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.b.e.d.wall.WallSession;

public class WallFeedView extends DelegatingView {
  
  private TimeListener pageListener;
  private Element view;
  private WallSession wall;
  
  @Override
  public ViewHost getDelegate() {
    return getWallModel();
  }
  
  public WallFeedView() {
    // Resolves the model through the shared resolver under AbstractWallFeed.FACTORY; the cast
    // fails if that binding is not an AbstractWallFeed.
    this((AbstractWallFeed)DelegatingView.resolver.resolve(AbstractWallFeed.FACTORY));
  }
  
  public WallFeedView(AbstractWallFeed model) {
    this(model, (WallSession)null);
  }
  
  public WallFeedView(AbstractWallFeed model, WallSession wall) {
    this(model, null, wall);
  }
  
  public WallFeedView(AbstractWallFeed model, Element view, WallSession wall) {
    super(model);
    setView(view);
    setWall(wall);
  }
  
  public AbstractWallFeed getWallModel() {
    return (AbstractWallFeed)super.getDelegate();
  }
  
  public void setView(Element view) {
    this.view = view;
    // set view on the model
    getWallModel().setView(view);
  }
  
  @Override
  public void update(Timing timing) {
    super.update(timing);

    // With no session set, update only does the delegate's own work.
    if (wall != null) {
      // refresh the page!
      wall.refreshIfStale(true);
      
      long page = wall.getLastSync();
      // set page on the model
      getWallModel().setPage(page);
      // notify the page listener
      if (pageListener != null) pageListener.onPage(page);
    }
  }
  
  public void setWall(WallSession wall) {
    this.wall = wall;
  }

}
