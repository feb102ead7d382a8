/*
 * Relays profile-edit callbacks from the dialog model to the owning UserDialogController's
 * AccountHandler. The listener is read at call time, so one set after construction still gets
 * events, and with none set each event is dropped. onCompleted goes to onAccountChanged, onWarning
 * to onUsernameChanged, onInfo to onPasswordChanged and onError to onDisplayNameChanged.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.boot.schedule.Action;

class DialogEventForwarder implements ProfileEditCallback {
    
    final UserDialogController owner;
    
    DialogEventForwarder(UserDialogController owner) {
        this.owner = owner;
    }
    
    @Override
    public void onCompleted(Action action) {
        if (owner.listener != null) {
            owner.listener.onAccountChanged(action);
        }
    }

    @Override
    public void onWarning(String warning) {
        if (owner.listener != null) {
            owner.listener.onUsernameChanged(warning);
        }
    }

    @Override
    public void onInfo(String info) {
        if (owner.listener != null) {
            owner.listener.onPasswordChanged(info);
        }
    }

    @Override
    public void onError(String error) {
        if (owner.listener != null) {
            owner.listener.onDisplayNameChanged(error);
        }
    }

}
