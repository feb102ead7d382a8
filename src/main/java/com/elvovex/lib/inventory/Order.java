/*
 * An order keyed and compared only by its Account2, carrying a payer rank, line items, a
 * description, a source member and a Time value.
 */
package com.elvovex.lib.inventory;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.suid.Key;
import com.elvovex.lib.suid.Keyed;
import com.elvovex.lib.suid.Rank;
import com.elvovex.lib.time.Time;

public final class Order implements Keyed {
	
	/** The serializer for instances of this class. */
	public final static ObjectSerializer<Order> SERIALIZER = new OrderSerializer();
	
	// Required unique key.
	@Override
	public Key getKey() {
		return getAccount();
	}
	
	// ** Account **
	
	Account2 account;
	
	public Order(Account2 account) {
		this.account = account;
	}
	
	public Account2 getAccount() {
		return account;
	}
	
	// ** Object State **
	
	Rank payer;
	OrderItem[] items;
	
	String description;
	Member source;
	
	Time amount;
  
	@Override 
	public int hashCode() {
		return account == null ? 0 : account.hashCode();
	}
  
	@Override
	public boolean equals(Object input) {
		boolean result = false;
	  
		// Equality and hashCode both look only at account, so orders with different items but the
		// same account are equal; two null accounts also compare equal.
		if (input != null && input instanceof Order) {
			Order other = (Order)input;
			if (account == null) {
				result = other.account == null;
			} else {
				result = account.equals(other.account);
			}
		}
	  
		return result;
	}
	
	@Override
	public String toString() {
		// Returns null when no description was set.
		return description; 
	}



}
