/*
 * Provider that answers each bind on the sponsor-card key with a new SponsorCard built on the
 * given resolver, so every bind call gets its own card.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class SponsorCardBaseProviderImpl extends SponsorCardBaseProvider {
    final SponsorCardBaseFactory factory;

    SponsorCardBaseProviderImpl(SponsorCardBaseFactory factory) {
        this.factory = factory;
    }

    @Override
    public ScopedResolver bind(Resolver resolver) {
        return createView(resolver);
    }

    public SponsorCardBase createView(Resolver resolver) {
        return new SponsorCard(resolver);
    }
}
