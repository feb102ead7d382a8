package com.elvovex.lib.admin.console;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

/**
 * Provider for the BanCheckBase class.
 */
class BanCheckFactory extends BanCheckProvider {
    /**
     * Held only for reference; the bind path never reads it.
     */
    final BanCheckType owner;

    /**
     * Create a new provider for the given type.
     */
    BanCheckFactory(BanCheckType owner) {
        this.owner = owner;
    }

    /**
     * Bind a new BanCheckBase instance to the resolver.
     */
    @Override
    public ScopedResolver bind(Resolver resolver) {
        // The returned view doubles as the scoped resolver for the binding.
        return createView(resolver);
    }

    /**
     * Create a new view given a resolver.
     *
     * @return the requested new view instance
     */
    public BanCheckBase createView(Resolver resolver) {
        // Always yields a ServerAdminPage, handing it the given resolver.
        return new ServerAdminPage(resolver);
    }

}
