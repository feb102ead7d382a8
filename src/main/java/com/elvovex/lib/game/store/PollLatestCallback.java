package com.elvovex.lib.game.store;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.forum.model.ForumThread;
import com.elvovex.lib.suid.KeyedList;
import com.elvovex.lib.suid.Suid;

class PollLatestCallback implements Callback {
  
  final GameWorldLoader owner;
  final Suid expectedWorld;
  
  PollLatestCallback(GameWorldLoader owner, Suid expectedWorld) {
    this.owner = owner;
    this.expectedWorld = expectedWorld;
  }
  
  @Override
  public void onSuccess(Object result) {
    onPolled((KeyedList)result);
  }
  
  @Override
  public void onProgress(float progress) {
    // ignore
  }
  
  public void onPolled(KeyedList list) {
    synchronized (owner.lock) {
      // check that we were not meanwhile cancelled and we didn't just loaded a new, different world...
      if (!owner.loading && owner.world != null && owner.world.equals(expectedWorld)) {
        // add to queue
        for (long i=0; i<list.size(); i++) {
          owner.queue.add(((ForumThread)list.get(i)).getData());
          // update our latest world so we only pick up real changes next time
          owner.world = ((ForumThread)list.get(i)).getUser();
        }
      }
      owner.polling = false;
      owner.stale = false;
    }
  }
  
  @Override
  public void onError(TaskException error) {
    Log2.error("Error polling for latest data.", error);
    // These fields are written without the owner lock, unlike onPolled.
    owner.polling = false;
    owner.stale = true; // i.e. wait longer before the next poll
    
  }
}
