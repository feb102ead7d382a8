/*
 * Provider that binds each parent resolver by building a new PoolSetupPanel for it; it also holds
 * the RoomHandlerType that created it.
 */
package com.elvovex.lib.game.room.list;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class RoomNodeFactory extends RoomHandlerProvider {

  final RoomHandlerType type;

  RoomNodeFactory(final RoomHandlerType type) {
    this.type = type;
  }

  @Override
  public ScopedResolver bind(final Resolver parent) {
    return createNode(parent);
  }

  public RoomHandler createNode(final Resolver parent) {
    return new PoolSetupPanel(parent);
  }
}
