/*
 * Is the first step of the profile load chain that refresh starts. It takes the fetched pair
 * (address first, permissions second) and requests the user's mail box, passing the pair on
 * through UserInfoCallback. Errors are only logged at debug level.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.suid.Pair;

/**
 * The callback once we have loaded the user name/account/profile.
 */
class UserProfileLoadCallback implements Callback {
    
    final UserProfilePanel panel;
    
    UserProfileLoadCallback(UserProfilePanel panel) {
        this.panel = panel;
    }
    
    @Override
    public void onSuccess(Object object) {
        loadProfile((Pair)object);
    }
    
    @Override
    public void onProgress(float progress) {
    }
    
    /**
     * The entry is not used here; it is only carried forward for buildActions.
     */
    public void loadProfile(Pair entry) {
        // load the mail box
        panel.session.getConnection().getMemberService().loadMailBox(new UserInfoCallback(this, entry), panel.user);
    }
    
    @Override
    public void onError(TaskException error) {
        Log2.debug("Error loading user info.", error);
    }

}
