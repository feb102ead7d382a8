package com.elvovex.lib.checkout;

import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Painter;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.boot.billing.Receipt;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.page.PageInfo;
import com.elvovex.lib.sale.Sale;

/** 
 * Service for the checkout.
 */
public abstract class CheckoutService extends Painter
{

	/**
	 * The single key used to look up the checkout service. AbstractServiceFactory returns this
	 * same instance.
	 */
	public static final Key KEY = new CheckoutServiceFactory();

	protected CheckoutService(Resolver resolver) {
		super(resolver);
	}

    /** Sets the purchase listener for handling purchase completion or aborting. */
	public abstract void setListener(CheckoutListener listener);
	
    /**
     * Sets the sale whose client runs the account update and the purchase submission.
     */
    public abstract void setSale(Sale sale);

    /** Starts a purchase. */
    public abstract void purchase(String key, Member member, String comment, PageInfo page, Receipt[] offers); 

}
