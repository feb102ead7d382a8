package com.elvovex.lib.game.store;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.forum.model.Statistics;
import com.elvovex.lib.suid.KeyedList;

/**
 * Callback for loading statistics objects for the game session.
 */
class GameObjectsLoadCallback implements Callback {

  final PlayRoomManager world;
  final Callback callback;
  
  GameObjectsLoadCallback(PlayRoomManager game, Callback callback) {
    this.world = game;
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
  
  /**
   * Only statistics whose user equals our identity are cached; the full list still goes to the
   * callback.
   */
  public void onObjects(KeyedList list) {
    // do NOT forward to caches list elements to the game world that are not belonging to us! SECURITY!
    for (long i=0; i<list.size(); i++) {
      Statistics obj = (Statistics)list.get(i);
      if (obj.getUser().equals(world.getIdentity())) {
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
