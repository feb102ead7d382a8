package com.elvovex.lib.serialization.elements;

import com.elvovex.lib.account.access.Member;

/** 
 * The local event when the player leaves the game.
 */
public final class LeaveEvent extends Event {
	
	Member picture5;
	
	LeaveEvent() {
	}
}
