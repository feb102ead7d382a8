/*
 * Receives the steps of getting a game session: the room handle, the session itself, or an error.
 */
package com.elvovex.lib.game.store;

import com.elvovex.lib.a.task.TaskException;

public interface GameSessionCallback {
  
  void onManager(PlayRoomHandle manager);
  
  void onError(TaskException error);
  
  void onSession(GameSession session);

}
