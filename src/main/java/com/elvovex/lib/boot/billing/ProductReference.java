package com.elvovex.lib.boot.billing;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.store.product.Currency;

/**
 * Reference for a specific product version. The reference consists of two pieces, the exchange
 * and the time stamp.
 */
public class ProductReference {
	
	/**
	 * Shared serializer for reading and writing references.
	 */
	public static final ObjectSerializer SERIALIZER = new ProductReferenceSerializer();

	Currency exchange;
	long timestamp;
	
	public ProductReference() {
		// serializer
	}
	
	public ProductReference(Currency exchange, long timestamp) {
		this.exchange = exchange;
		this.timestamp = timestamp;
	}
	
	/**
	 * Format reference to display to user.
	 */
	public String format() {
		// Throws if exchange is null, e.g. after the no-argument constructor.
		return exchange.format(timestamp);
	}

	/**
	 * Format reference to display to user.
	 */
	public String formatShort() {
		return exchange.format(timestamp, false);
	}

	public Currency getExchange() {
		return exchange;
	}
	
	public long getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}

	/**
	 * Copies the exchange and time stamp of the given reference into this one.
	 */
	public void setFrom(ProductReference other) {
		this.exchange = other.exchange;
		this.timestamp = other.timestamp;
	}
	
	/**
	 * The timestamp is cut to its low 32 bits, e.g. 0x1_00000005 contributes 5. A null exchange
	 * throws.
	 */
	@Override
	public int hashCode() {
		// combine exchange hash code and timestamp
		return exchange.hashCode() ^ ((int)timestamp);
	}
	
	@Override
	public boolean equals(Object obj) {
		boolean equal = false;
		if ((obj != null) && (obj instanceof ProductReference)) {
			ProductReference reference = (ProductReference) obj;
			// Equal only when both exchange and timestamp match. A null exchange on this side
			// throws.
			if (exchange.equals(reference.exchange)) {
				equal = true;
				if (timestamp != reference.timestamp) equal = false;
			}
		}
		
		return equal;
	}
	
	@Override
	public String toString() {
		return format();
	}
	
}
