/*
 * Callbacks from one post row: a member was picked, or deletion was confirmed.
 */
package com.elvovex.lib.b.e.d.refresh;

import com.elvovex.lib.account.access.Member;

public interface PostActionListener {

	void onItemSelected(Member selectedUser);
	
	void onDeleteConfirmed();
	
}
