/*
 * Relays list selections to the RoomController's current handler. It reads owner.handler at each
 * call and drops the selection when the handler is null.
 */
package com.elvovex.lib.game.room.list;

import com.elvovex.lib.cache2.CacheView;

class ForwardingListener implements GamesListSelectionListener {
    final RoomController owner;

    ForwardingListener(RoomController owner) {
        this.owner = owner;
    }

    @Override
    public void selected(CacheView cacheView) {
        if (owner.handler != null) {
            owner.handler.selected(cacheView);
        }
    }
}
