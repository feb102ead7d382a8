/*
 * Is the second step of the profile load chain. It receives the user's mail box and then either
 * fetches the viewer's relation through BlockStateCallback or, with no viewer, builds the actions
 * at once. The info pair from the first step is carried along unchanged.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.boot.schedule.ThreadedCallback;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.suid.Pair;
import com.elvovex.lib.account.access.MailBox;

class UserInfoCallback extends ThreadedCallback {
    
    final UserProfileLoadCallback loadCallback;
    final Pair info;
    
    UserInfoCallback(UserProfileLoadCallback loadCallback, Pair info) {
        super();
        this.loadCallback = loadCallback;
        this.info = info;
    }
    
    @Override
    public void doSuccess(Object object) {
        onUserLoaded((MailBox)object);
    }
    
    @Override
    public void doProgress(float progress) {
    }
    
    /**
     * A null relation is fine here, because buildActions reads the relation only inside a branch
     * that needs a non-null viewer.
     */
    public void onUserLoaded(MailBox box) {
        // load the relation if logged in
        if (loadCallback.panel.viewer != null) {
            loadCallback.panel.session.getConnection().getRelationService().getCache(loadCallback.panel.viewer).fetchEntry(new BlockStateCallback(this, box), loadCallback.panel.user);
        } else {
            // no blocking relevant
            loadCallback.panel.buildActions(info, box, null);
        }
    }
    
    @Override
    public void doError(TaskException error) {
        Log2.debug("Error loading user info.", error);
    }

}
