package com.elvovex.lib.trade.order;

import com.elvovex.lib.remote.blockstore.Command;
import com.elvovex.lib.inventory.ProductInfo;
import com.elvovex.lib.time.Time;
import com.elvovex.lib.a.task.ObjectSerializer;

/**
 * Implementation of a generic invoice.
 * 
 */
public final class InvoiceData extends Command {

	/** Helps to serialize this object. */
	public static final ObjectSerializer serializer= new InvoiceDataSerializer(); 

	// the properties of this invoice
	InvoiceType type;
	/**
	 * Field order here has no effect; InvoiceDataSerializer fixes the order on the wire, and
	 * nullable fields may be null.
	 */
	boolean confirmed;
	ProductInfo product;
	String reference;
	Time amount;
	Time fee;

	InvoiceData() {
	}

}
