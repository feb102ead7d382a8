/*
 * Holds one purchase identified by its store and exchange code, plus optional order, request and
 * payment details set through setters. Identity comes only from the store and code: getKey,
 * hashCode, equals and toString all use those two, so purchases with equal store and code are
 * equal whatever their other fields hold. Payment state is read from paidTime alone.
 * PurchaseSerializer reads and writes the fields directly.
 */
package com.elvovex.lib.boot.billing;

import com.elvovex.lib.boot.config.Store;
import com.elvovex.lib.suid.Key;
import com.elvovex.lib.suid.Keyed;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.time.Time;

/**
 * Object keeping track for purchases.
 */
public final class Purchase implements Keyed {
	
	public static final ObjectSerializer SERIALIZER = new PurchaseSerializer();

		/**
		 * Identity fields, set only by the constructor, which rejects null for either.
		 */
		String exchangeCode;
		Store exchange;
	String orderId;
	String productId;
	String payload;
	
	Time requestTime;
	String requestId;
	String signature;
	ProductReference product;
	String token;
	
	Time paidTime;
	String receiptId;
	String receiptToken;
	ProductReference payment;
	String reason;
	
	@Override
	public Key getKey() {
		// Builds a new ExchangeItem from the store and code on each call.
		return toExchangeItem();
	}
	
	public Purchase(Store exchange, String exchangeCode) {
		// Rejecting null here lets hashCode, equals and toString dereference both fields without
		// checks.
		if ((exchange == null) || (exchangeCode == null)) throw new RuntimeException("Purchase: exchange and exchangeCode cannot be null.");
		
		this.exchange = exchange;
		this.exchangeCode = exchangeCode;
	}
	
	public ExchangeItem toExchangeItem() {
		return new ExchangeItem(exchange, exchangeCode);
	}
	
	public Store getExchange() {
		return exchange;
	}
	
	public String getExchangeCode() {
		return exchangeCode;
	}
	
	public String getOrderId() {
		return orderId;
	}
	
	public void setOrderId(String value) {
		orderId = value;
	}
	
	public String getProductId() {
		return productId;
	}
	
	public void setProductId(String value) {
		productId = value;
	}

	public String getPayload() {
		return payload;
	}
	
	// unpaid purchase
	public void setPayload(String value) {
		payload = value;
	}

	public boolean isUnpaid() {
		// Only paidTime decides this; a receipt id or payment being set does not count.
		return paidTime == null;
	}

	public Time getRequestTime() {
		return requestTime;
	}
	
	public void setRequestTime(Time value) {
		requestTime = value;
	}

	public void setRequestId(String value) {
		requestId = value;
	}

	public void setSignature(String value) {
		signature = value;
	}

	public ProductReference getProduct() {
		return product;
	}
	
	public void setProduct(ProductReference value) {
		product = value;
	}

	public void setToken(String value) {
		token = value;
	}

	public void setPaidTime(Time time) {
		paidTime = time;
	}

	public void setReceiptId(String value) {
		receiptId = value;
	}
	
	public void setReceiptToken(String value) {
		receiptToken = value;
	}
	
	public void setPayment(ProductReference value) {
		payment = value;
	}

	public void setReason(String value) {
		reason = value;
	}

	// support types
	
	@Override
	public int hashCode() {
		// XOR of both hashes; equal purchases share store and code, so their hashes match.
		return exchange.hashCode() ^ exchangeCode.hashCode();
	}
	
	@Override
	public boolean equals(Object obj) {
		boolean equal = false;
		if ((obj != null) && (obj instanceof Purchase)) {
			Purchase other = (Purchase) obj;
			// Both the store and the exchange code must be equal; any other field is ignored.
			if (exchange.equals(other.exchange)) {
				equal = true;
				if (!exchangeCode.equals(other.exchangeCode)) equal = false;
			}
		}
		
		return equal;
	}

	/**
	 * Returns "exchangeKey/exchangeCode".
	 */
	@Override
	public String toString() {
		// For example, a store whose key is K and the code abc give K/abc.
		return exchange.getKey() + "/" + exchangeCode;
	}
	
}
