/*
 * Marker type for vote-panel listeners; it adds nothing to BallotListener, so a VoteListener can
 * be passed wherever a BallotListener is expected.
 */
package com.elrefen.app.ui.ballot;

public interface VoteListener extends BallotListener {

}
