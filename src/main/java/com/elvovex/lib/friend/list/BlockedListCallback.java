/*
 * Receives the relation list fetched for the blocked-list button and turns each relation into its
 * member. It then asks the connection's profile service for those members' profiles, handing the
 * result to a BlockedUsersCallback that reuses this object's loader and progress field. On error
 * it hides the progress field and shows the error.
 */
package com.elvovex.lib.friend.list;

import com.elvovex.lib.boot.schedule.ThreadedCallback;
import com.elvovex.lib.suid.KeyedList;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.text.editor.field.TextField;
import com.elvovex.lib.relation.Relation;
import com.elvovex.lib.account.access.Member;

/**
 * Callback for load blocked list.
 * 
 */
class BlockedListCallback extends ThreadedCallback {

    /**
     * Later callbacks climb back through this field to reach the page's session and displayed
     * member.
     */
    final LoadBlockedAction loader;
    final TextField progress;

    BlockedListCallback(LoadBlockedAction listener, TextField progress) {
        this.loader = listener;
        this.progress = progress;
    }

    @Override
    public void doSuccess(Object result) {
        KeyedList users = (KeyedList) result;
        showUsers(users);
    }

    @Override
    public void doProgress(float progress) {
        // unused
    }

    public void showUsers(KeyedList users) {
        // The array length equals the list size, so an empty list sends an empty array to
        // fetchProfiles; every entry must be a Relation or the cast throws.
        Member[] userList = new Member[(int) users.size()];
        for (int i = 0; i < users.size(); i++) {
            userList[i] = ((Relation) users.get(i)).getUser();
        }
        
        // and load/display
        loader.page.session.getConnection().getProfiles().fetchProfiles(new BlockedUsersCallback(this), userList);
    }
    
	@Override
	public void doError(TaskException error) {
        progress.hide();
        
        Ui.showError(error);
	}
}
