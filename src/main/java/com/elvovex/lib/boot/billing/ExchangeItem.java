/*
 * Tag whose value pairs a store with an exchange code; Purchase.getKey builds one, and
 * ExchangeItemSerializer reads and writes it.
 */
package com.elvovex.lib.boot.billing;

import com.elvovex.lib.boot.config.Store;
import com.elvovex.lib.suid.ComparablePair;
import com.elvovex.lib.node.link.Tag;
import com.elvovex.lib.a.task.ObjectSerializer;

/**
 * Tag for a purchase key.
 */
public final class ExchangeItem extends Tag {
    	
	public static final ObjectSerializer SERIALIZER = new ExchangeItemSerializer();

	public ExchangeItem(Store exchange, String exchangeCode) {
		super(new ComparablePair(exchange, exchangeCode));
	}
	
}
