/*
 * Key behind SocialPage.FACTORY; each createBinding call returns a new BlockedPageCreator, so
 * resolving a SocialPage yields a BlockedListPage.
 */
package com.elvovex.lib.friend.list;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

/**
 * Creates a new page (when needed).
 * 
 */
final class SocialPageTypeFactory extends Key {

    @Override
    public Binding createBinding() {
        return createPageCreator();
    }
    
    public PageCreatorBase createPageCreator() {
        return new BlockedPageCreator(this);
    }
}
