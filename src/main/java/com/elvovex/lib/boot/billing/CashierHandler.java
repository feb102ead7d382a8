package com.elvovex.lib.boot.billing;

/**
 * Handler for purchases.
 */
public interface CashierHandler {
	
	/**
	 * Handles requests with the given offer cache.
	 */
	void handleRequest(OfferCache handler);
	
    /**
     * Adds or removes a purchase observer.
     */
    void addObserver(PurchaseObserver observer);
    /**
     * Removing an observer that was not added may throw, depending on the implementation.
     */
    void removeObserver(PurchaseObserver observer);
    
    /**
     * Checks if the cashier is ready.
     */
    boolean isReady();
    
    /**
     * Processes a payment for a product.
     */
    void processPayment(CashierCallback callback, String product, String payload);
        
    /**
     * Resets the cashier's state; implementations define what is cleared.
     */
    void reset();

}
