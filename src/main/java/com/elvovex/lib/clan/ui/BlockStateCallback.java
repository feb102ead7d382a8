/*
 * Is the last step of the profile load chain. It receives the viewer's relation to the profiled
 * user from the relation cache and builds the panel's actions with it, together with the info pair
 * and mail box carried from UserInfoCallback.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.boot.schedule.ThreadedCallback;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.account.access.MailBox;
import com.elvovex.lib.relation.RelationType;

class BlockStateCallback extends ThreadedCallback {
    
    final UserInfoCallback userCallback;
    final MailBox user;
    
    BlockStateCallback(UserInfoCallback userCallback, MailBox user) {
        super();
        this.userCallback = userCallback;
        this.user = user;
    }
    
    @Override
    public void doSuccess(Object object) {
        onRelationLoaded((RelationType)object);
    }
    
    @Override
    public void doProgress(float progress) {
    }
    
    public void onRelationLoaded(RelationType relation) {
        // build action panel
        userCallback.loadCallback.panel.buildActions(userCallback.info, user, relation);
    }
    
    @Override
    public void doError(TaskException error) {
        // A failure is only logged at debug level, so buildActions is not reached through this
        // load.
        Log2.debug("Error loading user info.", error);
    }

}
