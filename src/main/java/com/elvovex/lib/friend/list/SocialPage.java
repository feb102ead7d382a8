/*
 * Abstract page for the social area, resolved through FACTORY, whose binding builds a
 * BlockedListPage; callers supply the session and the member to display through setSession and
 * setUser.
 */
package com.elvovex.lib.friend.list;

import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ViewHost;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.daemon.Components;

/**
 * Super type for all pages (content).
 * 
 */
public abstract class SocialPage extends ViewHost {

    public static final Key FACTORY = new SocialPageTypeFactory();
    
    protected SocialPage(Resolver context) {
        super(context);
    }

    public abstract void setSession(Components session);
    
    public abstract void setUser(Member user);
}
