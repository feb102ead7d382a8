/*
 * Events the list panel raises; PostListForwarder relays them to PostListView.
 */
package com.elvovex.lib.b.e.d.refresh;

import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.service.news.key.SuidKey;

public interface PostListEvents {

	void onItemSelected(Member user);
	
	void onPostDeleted(SuidKey key);
	
}
