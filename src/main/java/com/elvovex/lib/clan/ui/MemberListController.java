/*
 * Controller for a member list that hands its view to a UserListModel and passes the connection
 * and key straight through to it. Selection events come back through a ForwardingSelectionListener
 * installed in the constructor and reach whatever listener setListener stored.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.ViewHost;
import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.account.access.Member;

public class MemberListController extends DelegatingView {

    UserListListener listener; // the listener
    
    @Override
    public ViewHost getDelegate() {
        return getModel();
    }

    public MemberListController() {
        // The model is resolved under UserListModel.PROVIDER, whose binding creates a
        // DefaultUserListModel.
        this((UserListModel)RESOLVER.resolve(UserListModel.PROVIDER));
    }
    
    public MemberListController(UserListModel model) {
        super(model);

        model.setSelectionListener(new ForwardingSelectionListener(this));
    }
    
    public UserListModel getModel() {
        return (UserListModel)super.getDelegate();
    }
    
    public void setListener(UserListListener listener) {
        this.listener = listener;
    }
    
    public void setConnection(Components connection) {
        getModel().setConnection(connection);
    }

    public void setKey(Member key) {
        getModel().setKey(key);
    }

}
