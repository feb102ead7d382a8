package com.elvovex.lib.serialization.elements;

import com.elvovex.lib.account.access.Member;

/** 
 * The local event to kick a player from the world.
 */
public final class KickEvent extends Event {
	
	KickEvent() {
	}
	
	static KickEvent create(Member picture) {
		KickEvent component = new KickEvent();
	    component.setPicture(picture);
		return component;
	}
}
