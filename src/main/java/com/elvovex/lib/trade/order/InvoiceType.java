package com.elvovex.lib.trade.order;

import com.elvovex.lib.a.task.ObjectSerializer;

/**
 * The types of invoices currently supported.
 * 
 */
public enum InvoiceType {

	// the list of supported types 
	TIME; 
	
	/** The serializer for this type. */
	public static final ObjectSerializer serializer= new InvoiceTypeSerializer();
	
	/** Return all enum instances as an array. */
	public static InvoiceType[] getValues() {
		// The cached array is returned, so callers must not modify it; indexes match ordinals used
		// on the wire.
		return constants;
	}
	
	// cached copy of values()
	private static final InvoiceType[] constants= values();

}
