/*
 * Completion handler for the bulk user load that UserItemList starts once per list key. On success
 * it caches each returned pair in the model, clears that member from pendingKeys and marks the key
 * loaded. On error it clears every requested member from pendingKeys, so later draws fetch them
 * one by one.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.boot.schedule.ThreadedCallback;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.suid.Pair;
import com.elvovex.lib.account.access.MailAddress;
import com.elvovex.lib.account.access.Member;

class UserListLoadCallback extends ThreadedCallback {
    
    final UserItemList owner;
    final Member userId;
    final Member[] userIds;
    
    UserListLoadCallback(UserItemList owner, Member userId, Member[] userIds) {
        this.owner = owner;
        this.userId = userId;
        this.userIds = userIds;
    }
    
    @Override
    public void doSuccess(Object result) {
        onLoaded((Pair[]) result);
    }

    @Override
    public void doProgress(float progress) {
    }

    public void onLoaded(Pair[] result) {
        for (int i = 0; i < result.length; i++) {
            // Entries are keyed by the account in the returned MailAddress, not by position in
            // userIds.
            owner.owner.userData.put(((MailAddress) result[i].getFirst()).getAccount(), result[i]);
            owner.owner.pendingKeys.remove(((MailAddress) result[i].getFirst()).getAccount());
        }
        
        // flag loaded...
        owner.owner.loadedKeys.put(userId, true);
    }

    @Override
    public void doError(TaskException e) {
        Log2.error("Error loading user-list data.", e);

        // remove pending keys...
        for (int i = 0; i < userIds.length; i++) {
            owner.owner.pendingKeys.remove(userIds[i]);
        }
    }
    
}
