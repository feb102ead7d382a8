/*
 * Local event that carries a payload to run. create sets the member through setPicture, while
 * ExecCodec serializes only the payload.
 */
package com.elvovex.lib.serialization.elements;

import com.elvovex.lib.account.access.Member;

/**
 * The local execution of a payload.
 */
public final class ExecEvent extends Event {
	
    Object payload;
    
    ExecEvent() {
    }
    
	static ExecEvent create(Member picture, Object payload) {
		ExecEvent component = new ExecEvent();
	    component.setPicture(picture);
		component.payload = payload;
		return component;
	}
}
