package com.elvovex.lib.b.e.d.refresh;

import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.boot.schedule.ThreadedCallback;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.service.news.key.SuidKey;
import com.elvovex.lib.b.e.d.wall.WallSession;

/**
 * Runs after the last-seen post for a wall is fetched; it records it as the newest marker and then
 * requests the page itself.
 */
class LastSeenCallback extends ThreadedCallback {

  final WallRefresher wall;
  final WallSession page;
  final SuidKey view;
  final boolean isFirstLoad;

  /**
   * Constructor.
   */
  LastSeenCallback(WallRefresher wall,  final WallSession page, final SuidKey view, final boolean isFirstLoad) {
    this.wall = wall;
    this.page = page;
    this.view = view;
    this.isFirstLoad = isFirstLoad;
  }

  @Override
  public void doSuccess(Object result) {
    storeMarkerAndLoad((SuidKey)result);
  }
  
  @Override
  public void doProgress(float progress) {
  }
  
  /**
   * The success path: it stores the marker and continues loading.
   */
  public void storeMarkerAndLoad(SuidKey lastLoaded) {
    synchronized (wall.lock) {
      // set the newest marker if we are still on the current wall!
      if (wall.wall == page) {
        // store value now..
        wall.newestMarker = lastLoaded;
      }
    }
    // go on with loading the latest wall items
    if (wall.wall == page) {
      // The page check is repeated outside the lock, so the wall can change between storing the
      // marker and requesting the page.
      wall.requestPage(page, view, isFirstLoad);
    }
  }

  @Override
  public void doError(TaskException e) {
    // Clearing loading without the lock is the only cleanup; nothing retries, so the next refresh
    // starts over.
    Log2.debug("Error loading last seen for wall.", e);
    
    // release loading lock, we will not continue!
    wall.loading = false;
  }
  
}
