package com.elvovex.lib.game.store;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.forum.model.Statistics;
import com.elvovex.lib.suid.KeyedList;

/**
 * Callback for loading statistics object of the game session for the world.
 */
class OwnedObjectsCallback implements Callback {

  final PlayRoomManager world;
  final Member owner;
  final Callback callback;
  
  OwnedObjectsCallback(PlayRoomManager game, Member owner, Callback callback) {
    this.world = game;
    this.owner = owner;
    this.callback = callback;
  }
  
  @Override
  public void onSuccess(Object result) {
    onObjects((KeyedList)result);
  }
  
  @Override
  public void onProgress(float progress) {
    // ignore
  }
  
  public void onObjects(KeyedList list) {
    // The whole list is cached only when the owner is our identity; otherwise nothing is cached
    // but the callback still gets the list.
    if (owner.equals(world.getIdentity())) {
      // do NOT forward to caches list elements to the game world that are not belonging to us! SECURITY!
      for (long i=0; i<list.size(); i++) {
        Statistics obj = (Statistics)list.get(i);
        world.roomCache.put(obj.getCategory(), obj);
      }
    }
    callback.onSuccess(list);
  }
  
  @Override
  public void onError(TaskException error) {
    callback.onError(error);
  }
}
