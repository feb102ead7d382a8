/*
 * Base binding whose key is fixed to RoomHandler.TYPE; subclasses provide only the bind step.
 */
package com.elvovex.lib.game.room.list;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

/**
 * Binding registered under {@link RoomHandler#TYPE}.
 */
public abstract class RoomHandlerProvider implements Binding {

  @Override
  public final Key getKey() {
    return RoomHandler.TYPE;
  }
}
