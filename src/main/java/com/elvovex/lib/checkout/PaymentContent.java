package com.elvovex.lib.checkout;

import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ViewHost;
import com.elvovex.lib.page.PageInfo;

/**
 * Content shown inside a PaymentPanel. update may receive null when the panel's data is cleared.
 */
public abstract class PaymentContent extends ViewHost {

	/** Default factory for payment content. */
	public final static Key DEFAULT_FACTORY = new ContentFactory();
	
	
	// Constructor //
	
	protected PaymentContent(Resolver registry) {
		super(registry);
	}

	
	// Methods //
	
	/** Updates the content with the given payment data. */
	public abstract void update(PageInfo paymentData);
	
}
