/*
 * Binding base whose final getKey ties every subclass to SponsorCardBase.factory, the key that
 * resolvers are asked for.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

public abstract class SponsorCardBaseProvider implements Binding {

    @Override
    public final Key getKey() {
        return SponsorCardBase.factory;
    }
}
