/*
 * Completion handler for fetching one member's data from UserItemList's draw. Success stores the
 * returned pair in userData under the requested member, where the next draw picks it up. Either
 * outcome clears the member from pendingKeys.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.boot.schedule.ThreadedCallback;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.suid.Pair;
import com.elvovex.lib.account.access.Member;

class UserLoadCallback extends ThreadedCallback {
    
    final UserItemList owner;
    final Member userId;
    
    UserLoadCallback(UserItemList owner, Member userId) {
        this.owner = owner;
        this.userId = userId;
    }
    
    @Override
    public void doSuccess(Object result) {
        onLoaded((Pair) result);
    }

    @Override
    public void doProgress(float progress) {
    }

    public void onLoaded(Pair result) {
        owner.owner.userData.put(userId, result);
        owner.owner.pendingKeys.remove(userId);
    }

    @Override
    public void doError(TaskException e) {
        Log2.error("Error loading user data.", e);
        // With the member no longer pending and no data cached, the next draw issues the fetch
        // again.
        owner.owner.pendingKeys.remove(userId);
    }
    
}
