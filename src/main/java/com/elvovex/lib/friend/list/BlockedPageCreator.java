/*
 * Binding for SocialPage.FACTORY through PageCreatorBase: bind delegates to newPage, which builds
 * a new BlockedListPage on every call, so two binds never share a page.
 */
package com.elvovex.lib.friend.list;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

/**
 * Creator for new page.
 * 
 */
class BlockedPageCreator extends PageCreatorBase {

    final SocialPageTypeFactory factory;
    
    BlockedPageCreator(SocialPageTypeFactory factory) {
        this.factory = factory;
    }
    
    @Override
    public ScopedResolver bind(Resolver context) {
        return newPage(context);
    }
    
    public SocialPage newPage(Resolver scope) {
        return new BlockedListPage();
    }
}
