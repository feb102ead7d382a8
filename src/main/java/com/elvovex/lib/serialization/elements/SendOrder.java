/*
 * Order with no fields of its own; dispatch calls onSend for it with a null payload.
 */
package com.elvovex.lib.serialization.elements;

/** 
 * The send order.
 */
public final class SendOrder extends Order {
	
	SendOrder() {
	}
	
    @Override
    public String toString() {
    	return "ALTER_SEND";
    }
}
