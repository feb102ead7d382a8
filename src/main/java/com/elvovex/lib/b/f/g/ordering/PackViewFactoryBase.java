/*
 * Base for bindings of the pack download view; getKey is final, so every subclass binds under
 * PackDownloadView.FACTORY.
 */
package com.elvovex.lib.b.f.g.ordering;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

public abstract class PackViewFactoryBase implements Binding {

    @Override
    public final Key getKey() {
        return PackDownloadView.FACTORY;
    }

}
