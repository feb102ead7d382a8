package com.elvovex.lib.admin.console;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

/**
 * Provider for the BanEditorBase class.
 *
 * @see BanEditorBase
 */
class BanEditorBaseFactory extends BanEditorBaseProvider {
    /**
     * Held only for reference; the bind path never reads it.
     */
    final BanEditorBaseType owner;

    /**
     * Create a new provider for the given type.
     */
    BanEditorBaseFactory(BanEditorBaseType owner) {
        this.owner = owner;
    }

    /**
     * Bind a new BanEditorBase instance to the resolver.
     */
    @Override
    public ScopedResolver bind(Resolver resolver) {
        // The returned view doubles as the scoped resolver the binding contract expects.
        return createView(resolver);
    }

    /**
     * Create a new view given a resolver.
     *
     * @return the requested new view instance
     */
    public BanEditorBase createView(Resolver resolver) {
        // Always yields a TerminalWindow, whatever the caller asked for; the resolver is passed
        // through to it.
        return new TerminalWindow(resolver);
    }

}
