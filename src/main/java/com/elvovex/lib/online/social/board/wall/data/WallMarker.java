package com.elvovex.lib.online.social.board.wall.data;

import com.elvovex.lib.remote.election.ballot.store.client.SheetStore;

/**
 * The block store holding the value markers of a wall (the "sheet" store of the wall's service
 * path).
 */
public interface WallMarker extends SheetStore {

}
