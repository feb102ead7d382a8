/*
 * Key for the checkout service; its binding is a new CheckoutServiceFactoryImpl holding this key,
 * and createBinding simply delegates to createService.
 */
package com.elvovex.lib.checkout;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class CheckoutServiceFactory extends Key 
{

    @Override
    public Binding createBinding() {
        return createService();
    }

    public AbstractServiceFactory createService() {
        return new CheckoutServiceFactoryImpl(this);
    }

}
