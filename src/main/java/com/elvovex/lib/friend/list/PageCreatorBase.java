package com.elvovex.lib.friend.list;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

/**
 * Super page creator type for social pages .
 * 
 */
public abstract class PageCreatorBase implements Binding {
    
    @Override
    public final Key getKey() {
        // Final so every subclass binds under SocialPage.FACTORY.
        return SocialPage.FACTORY;
    }
    
}
