package com.elvovex.lib.game.room.list;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.base.view.delegate.BindingKey;

/**
 * Binding registered under {@link RoomHandler#TYPE}.
 */
public abstract class RoomHandlerProvider implements Binding {

  @Override
  public final BindingKey getKey() {
    // Final so every subclass registers under RoomHandler.TYPE, whatever key created it.
    return RoomHandler.TYPE;
  }
}
