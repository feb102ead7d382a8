package com.elvovex.lib.admin.console;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

/**
 * Provider for the BanEditorViewBase class.
 *
 * @see BanEditorViewBase
 */
class BanEditorViewFactory extends BanEditorViewProvider {
    /**
     * Held only for reference; the bind path never reads it.
     */
    final BanEditorViewType owner;

    /**
     * Create a new provider for the given type.
     */
    BanEditorViewFactory(BanEditorViewType owner) {
        this.owner = owner;
    }

    /**
     * Bind a new BanEditorViewBase instance to the resolver.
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
    public BanEditorViewBase createView(Resolver resolver) {
        // The resolver argument is ignored; the panel uses Registry.DEFAULT.
        return new BanEditorPanel();
    }

}
