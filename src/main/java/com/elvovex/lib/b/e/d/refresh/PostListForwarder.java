/*
 * Relays panel events to PostListView's callback and drops them while no callback is set.
 */
package com.elvovex.lib.b.e.d.refresh;

import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.service.news.key.SuidKey;

class PostListForwarder implements PostListEvents {

	final PostListView owner;
	
	PostListForwarder(PostListView owner) {
		this.owner = owner;
	}
	
	@Override
	public void onItemSelected(Member selectedUser) {
		// listener is read when the event fires, so it may be set after construction.
		if (owner.listener != null) owner.listener.onItemSelected(selectedUser);
	}

	@Override
	public void onPostDeleted(SuidKey key) {
		if (owner.listener != null) owner.listener.onPostDeleted(key);
	}

}
