package com.elvovex.lib.b.f.g.ordering;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

/** Binding for PreviewPresenterBase instances; the key is fixed to the preview presenter factory. */
public abstract class AbstractPresenterProvider implements Binding
{
    // this never changes:
    @Override
    public final Key getKey()
    {
        // Fixed to the shared static key, so every subclass registers under the same presenter
        // key.
        return PreviewPresenterBase.viewFactory;
    }

}
