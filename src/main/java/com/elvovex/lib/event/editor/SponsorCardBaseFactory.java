/*
 * Key behind SponsorCardBase.factory: each binding it creates is a new provider whose bind builds
 * a SponsorCard.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class SponsorCardBaseFactory extends Key {
    @Override
    public Binding createBinding() {
        return createProvider();
    }

    public SponsorCardBaseProvider createProvider() {
        return new SponsorCardBaseProviderImpl(this);
    }
}
