/*
 * Per-post adapter that passes a row's events to the panel's listener and adds this post's entry
 * key to delete events.
 */
package com.elvovex.lib.b.e.d.refresh;

import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.service.news.key.Session;

class PostRowListener implements PostActionListener {

	final PostListPanel owner;
	final Session post;
	
	PostRowListener(PostListPanel owner, Session post) {
		this.owner = owner;
		this.post = post;
	}
	
	@Override
	public void onItemSelected(Member selectedUser) {
		// owner.listener is not null-checked, so PostListPanel.setListener must have run first.
		owner.listener.onItemSelected(selectedUser);
	}

	@Override
	public void onDeleteConfirmed() {
		owner.listener.onPostDeleted(post.getEntry());
	}

}
