/*
 * Client for the "invoice" service built on the remote block store base, with Account.serializer
 * for items and AccountEntry.serializer for keys. Unlike Balance, Bargain, Product and Voucher, it
 * also overrides payloadSerializer, so the base class encodes its payloads as InvoiceData, whose
 * fields InvoiceDataSerializer writes and reads.
 */
package com.elvovex.lib.trade.order;

import com.elvovex.lib.b.a.cache.ServiceQuery;
import com.elvovex.lib.remote.blockstore.AbstractRemoteBlockStore;
import com.elvovex.lib.auth.key.Authentication;
import com.elvovex.lib.auth.key.SecretKey;
import com.elvovex.lib.inventory.Account;
import com.elvovex.lib.inventory.AccountEntry;
import com.elvovex.lib.boot.animation.Animation;
import com.elvovex.lib.a.task.ObjectSerializer;

/**
 * Used to interact with the server for invoice related calls.
 * 
 */
public class Invoice extends AbstractRemoteBlockStore implements InvoiceItem {

	public Invoice(Animation blockWritable, SecretKey key, Authentication authentication) {
		super(blockWritable, key, authentication);
	}
	
	/** Opens invoice for access over the network. */
	public static Invoice openInvoice(ServiceQuery query, String host, SecretKey key, Authentication authentication) {
		Animation blockWritable = query.request(host, "invoice");
		return new Invoice(blockWritable, key, authentication);
	}
	
	@Override
	protected ObjectSerializer itemSerializer() {
		return Account.serializer;
	}

	@Override
	protected ObjectSerializer keySerializer() {
		return AccountEntry.serializer;
	}

	@Override
	protected ObjectSerializer payloadSerializer() {
		// InvoiceData extends Command, so this serializer also covers the Command fields written
		// before the invoice's own fields.
		return InvoiceData.serializer;
	}

}
