/*
 * Binding for the pack download view key. Each bind call builds a new PackageDownloadPresenter for
 * the given resolver, with null as its second argument. Because bind only delegates to createView,
 * overriding createView changes what bind returns.
 */
package com.elvovex.lib.b.f.g.ordering;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class DownloadPresenterFactory extends PackViewFactoryBase {

    final PackViewFactoryProvider factory;

    DownloadPresenterFactory(PackViewFactoryProvider provider) {
        this.factory = provider;
    }

    @Override
    public ScopedResolver bind(Resolver delegateHost) {
        return createView(delegateHost);
    }

    public PackDownloadView createView(Resolver delegateHost) {
        return new PackageDownloadPresenter(delegateHost, null);
    }

}
