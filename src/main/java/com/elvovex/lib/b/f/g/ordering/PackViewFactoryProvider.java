package com.elvovex.lib.b.f.g.ordering;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class PackViewFactoryProvider extends Key {

    @Override
    public Binding createBinding() {
        // The binding for this key is always a new DownloadPresenterFactory.
        return createViewFactory();
    }

    public PackViewFactoryBase createViewFactory() {
        return new DownloadPresenterFactory(this);
    }

}
