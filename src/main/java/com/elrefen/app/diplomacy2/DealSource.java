/*
 * Adds nothing to VoteListener; DealsPanel hands it to its VotePanel.
 */
package com.elrefen.app.diplomacy2;

import com.elrefen.app.ui.ballot.VoteListener;

public interface DealSource extends VoteListener {
	
}
