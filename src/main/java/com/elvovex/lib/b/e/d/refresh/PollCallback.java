package com.elvovex.lib.b.e.d.refresh;

import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.boot.schedule.ThreadedCallback;
import com.elvovex.lib.suid.KeyList;
import com.elvovex.lib.suid.KeyedList;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.service.news.key.Session;
import com.elvovex.lib.b.e.d.wall.WallSession;

/**
 * Handles a polled page of messages, first fetching user info for any owner not yet in seenIds,
 * then applying the page.
 */
class PollCallback extends ThreadedCallback {

  final WallRefresher wall;
  final WallSession page;
  final boolean initial;

  /**
   * Constructor.
   */
  PollCallback(WallRefresher wall, final WallSession page, final boolean initial) {
    this.wall = wall;
    this.page = page;
    this.initial = initial;
  }

  @Override
  public void doSuccess(Object result) {
    onPolled((KeyedList)result);
  }
  
  @Override
  public void doProgress(float progress) {
  }
  
  public void onPolled(KeyedList list) {
    // check if any new user info needs to be loaded..
    KeyList unknown = null;
    // An empty list leaves unknown null and goes straight to applyPage.
    for (long i = 0; i < list.size(); i++) {
      Session message = (Session)list.get(i);
      // is author unknown and not yet added to the unknown list?
      if (!wall.seenIds.contains(message.getOwner())) {
        // The list is created lazily and sized to the page, since at most one entry per message is
        // needed.
        if (unknown == null) unknown = new KeyList(list.size());
        // Deduplicates owners so each unknown user is requested once, e.g. five posts by two new
        // authors yield two lookups.
        if (!unknown.contains(message.getOwner())) unknown.add(message.getOwner());
      }
    }
  
    if (unknown != null) {
      // load the user info
      page.dispatch(new PollUsersCallback(this, list), unknown);
  
    } else {
      // no new pieces of user info, display news immediately
      wall.applyPage(page, list, initial);
    }
  }

  @Override
  public void doError(TaskException e) {
    // Leaves the loading flag false so a later poll can start; this result is dropped.
    Log2.debug("Error polling for latest wall messages.", e);
    
    // release loading lock, we will not continue!
    wall.loading = false;
  }
  
}
