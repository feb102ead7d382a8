/*
 * Base controller that hands view work to a UserDialogModel, given at construction and read back
 * by casting the delegate that DelegatingView holds.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.ViewHost;

public abstract class BaseUserDialogController extends DelegatingView {

    @Override
    public ViewHost getDelegate() {
        return getDialogModel();
    }

    protected BaseUserDialogController(UserDialogModel model) {
        super(model);
    }
    
    public UserDialogModel getDialogModel() {
        return (UserDialogModel)super.getDelegate();
    }

}
