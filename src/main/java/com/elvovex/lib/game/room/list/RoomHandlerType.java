/*
 * Key whose binding is a new RoomNodeFactory holding this key, created on each createBinding call.
 */
package com.elvovex.lib.game.room.list;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class RoomHandlerType extends Key {

  @Override
  public Binding createBinding() {
    return createHandler();
  }

  public RoomHandlerProvider createHandler() {
    return new RoomNodeFactory(this);
  }
}
