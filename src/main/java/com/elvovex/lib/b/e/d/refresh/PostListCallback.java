/*
 * Callbacks for PostListView's owner: a member was selected, or a post was confirmed for deletion.
 */
package com.elvovex.lib.b.e.d.refresh;

import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.service.news.key.SuidKey;

public interface PostListCallback {

	void onItemSelected(Member user);
	
	void onPostDeleted(SuidKey key);
	
}
