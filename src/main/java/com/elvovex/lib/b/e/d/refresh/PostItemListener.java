/*
 * Callbacks PostItemView sends: a member picked in its selection view, or a confirmed deletion.
 */
package com.elvovex.lib.b.e.d.refresh;

import com.elvovex.lib.account.access.Member;

public interface PostItemListener {

	void onItemSelected(Member selectedUser);
	
	void onDeleteConfirmed();
	
}
