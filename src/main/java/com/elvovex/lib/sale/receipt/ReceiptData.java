/*
 * Receipt payload extending Command, with a timing mode, a paid flag, a three-state confirmed flag
 * and two optional times, written and read by ReceiptDataSerializer.
 */
package com.elvovex.lib.sale.receipt;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.time.DateTime;
import com.elvovex.lib.remote.blockstore.Command;

/**
 * The receipt data structure.
 */
public final class ReceiptData extends Command {

	/**
	 * The serializer.
	 */
	public static final ObjectSerializer serializer = new ReceiptDataSerializer();
	
	ReceiptTime mode;
	
	boolean paid;	
	Boolean confirmed;
	
	DateTime primary;	
	DateTime secondary;
	
	ReceiptData() {
		// nothing to do
	}
}
