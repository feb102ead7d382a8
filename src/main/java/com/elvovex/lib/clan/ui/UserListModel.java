/*
 * Abstract user-list model that a MemberListController hands its view to; implementations receive
 * the connection, the key whose members are listed and the selection listener.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ViewHost;
import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.account.access.Member;

public abstract class UserListModel extends ViewHost {

    /**
     * Resolver key for obtaining the model; its binding creates a DefaultUserListModel.
     */
    public static final Key PROVIDER = new UserListModelProvider();
    
    protected UserListModel(Resolver resolver) {
        super(resolver);
    }
    

    public abstract void setConnection(Components connection);

    
    public abstract void setSelectionListener(SelectionChangeListener listener);

    public abstract void setKey(Member key);

}
