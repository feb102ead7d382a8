/*
 * Base of the local events; holds the member that EventCodec writes after each event's own data.
 */
package com.elvovex.lib.serialization.elements;

import com.elvovex.lib.account.access.Member;

/**
 * A local event.
 */
public abstract class Event {
	
    Member picture;

    Event() {
    }

    protected void setPicture(Member picture) {
		this.picture = picture;
	}
}
