/*
 * Handles actions from a member row: add and reject requests go to the current key's GroupCache
 * with a progress text field, and clicks go to the model's selection listener.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.editor.field.TextField;
import com.elvovex.lib.auth.key.Role;
import com.elvovex.lib.account.access.Member;

class UserRequestHandler implements UserListCallback {
    
    final UserItemList owner;
    
    UserRequestHandler(UserItemList owner) {
        this.owner = owner;
    }

    @Override
    public void onUserChange(Member userId, boolean on) {
        TextField textField = TextField.create(Messages.translate(on ? "adding[i18n]: adding" : "rejecting[i18n]: rejecting") + "...");
        if (on) {
            // Added members get Role.GUEST; the field goes to the callback, which closes it when
            // the request finishes.
            owner.owner.connection.getConnection().getService().getCache(owner.owner.key).addUser(new UserAddCallback(this, textField), userId, Role.GUEST);
        } else {
            owner.owner.connection.getConnection().getService().getCache(owner.owner.key).rejectUser(new UserRejectCallback(this, textField), userId);
        }
    }
    
    @Override
    public void onUserClick(Member userId) {
        // There is no null check, so the model's selection listener must already be set, as
        // MemberListController's constructor does.
        owner.owner.selectionListener.onSelectionChanged(userId);
    }

}
