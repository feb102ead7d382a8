/*
 * Abstract view for group administration, built through the viewFactory key; GroupViewFactoryImpl
 * binds that key to a new UserAdminPage.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.account.access.MailAddress;
import com.elvovex.lib.account.access.MailBox;
import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Painter;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.localized.Progress;

/**
 * This is a view base for the group.
 * 
 */
public abstract class GroupViewBase extends Painter {

    /**
     * Returned by GroupPresenterFactory.getKey, so every binding made from this key reports the
     * same key back.
     */
    public final static Key viewFactory = new GroupViewFactory();
    
    protected GroupViewBase(Resolver resolver) {
        super(resolver);
    }

    public abstract void bindGroup(Components session, Member group);
    
    public abstract void setListener(GroupEditListener listener);

    public abstract void bindMembership(MailAddress membership, MailBox account, Progress progress, Progress status);

}
