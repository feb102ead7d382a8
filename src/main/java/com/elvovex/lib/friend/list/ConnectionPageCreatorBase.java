/*
 * Fixes the key of every connection page binding to ConnectionPage.FACTORY; getKey is final, so
 * subclasses cannot change it.
 */
package com.elvovex.lib.friend.list;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

/**
 * Super connection page creator.
 * 
 */
public abstract class ConnectionPageCreatorBase implements Binding {
    
    @Override
    public final Key getKey() {
        return ConnectionPage.FACTORY;
    }
    
}
