/*
 * Empty interface used as the owner parameter type of BallotListItem; declares no methods.
 */
package com.elrefen.app.diplomacy2;

public interface BallotListOwner {

}
