package com.elvovex.lib.online.social.board.wall.data;

import com.elvovex.lib.remote.election.ballot.store.client.BallotStore;

/**
 * The block store holding the entries of a wall (the "elect" store of the wall's service path).
 */
public interface WallStore extends BallotStore {

}
