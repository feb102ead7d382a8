package com.elvovex.lib.admin.console;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

/**
 * Provider for the VersionCheckViewBase class.
 */
class VersionCheckViewFactory extends VersionCheckViewProvider {
    /**
     * Held only for reference; the bind path never reads it.
     */
    final VersionCheckViewType owner;

    /**
     * Create a new provider for the given type.
     */
    VersionCheckViewFactory(VersionCheckViewType owner) {
        this.owner = owner;
    }

    /**
     * Bind a new VersionCheckViewBase instance to the resolver.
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
    public VersionCheckViewBase createView(Resolver resolver) {
        // The resolver argument is ignored; the view always uses Registry.DEFAULT.
        return new VersionCheckView();
    }

}
