package com.elvovex.lib.boot.app.animation.cart;

import com.elvovex.lib.boot.animation.Animation;
import com.elvovex.lib.boot.handle.Item;

/**
 * Manager for the cart of an {@link Animation}.
 */
public interface CartManager extends Animation, Item {
	
	/**
	 * Sets one token to use for all carts.
	 */
	void setToken(String token);
	
	/**
	 * Sets two alternate tokens to use for carts.
	 */
	void setTokens(String token1, String token2);
	
	/**
	 * Gets the active cart.
	 */
	ExtendedCart getCart();

	/**
	 * Sets the timeout for asynchronous operations.
	 */
	void setTimeout(long timeoutInMillis);

}
