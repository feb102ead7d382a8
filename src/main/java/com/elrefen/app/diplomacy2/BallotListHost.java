/*
 * Marker interface for the list's host; adds nothing to BallotListOwner.
 */
package com.elrefen.app.diplomacy2;

public interface BallotListHost extends BallotListOwner {

}
