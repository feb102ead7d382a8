/*
 * Dialog controller whose model is an AccountPanelBase; showUser hands the components and member
 * to the model's update. The constructor installs a DialogEventForwarder so that model events
 * reach the AccountHandler set by setListener.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.delegate.ViewHost;
import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.account.access.Member;

public class UserDialogController extends BaseUserDialogController {

    AccountHandler listener; // the listener
    
    @Override
    public UserDialogModel getDialogModel() {
        // Both overrides route to getModel, which reaches the delegate through non-virtual super
        // calls, so the overrides never call back into each other.
        return getModel();
    }

    @Override
    public ViewHost getDelegate() {
        return getModel();
    }

    public UserDialogController() {
        this((AccountPanelBase)RESOLVER.resolve(AccountPanelBase.factory));
    }
    
    public UserDialogController(AccountPanelBase model) {
        super(model);

        model.setListener(new DialogEventForwarder(this));
    }
    
    public AccountPanelBase getModel() {
        return (AccountPanelBase)super.getDialogModel();
    }
    
    public void setListener(AccountHandler listener) {
        this.listener = listener;
    }
    
    public void showUser(Components components, Member userId) {
        getModel().update(components, userId);
    }

}
