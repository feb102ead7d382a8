/*
 * Abstract host for the post list. Its shared key resolves, through PostListFactory and
 * PostListProvider, to a PostListPanel, and PostListView reaches these methods through
 * getContent().
 */
package com.elvovex.lib.b.e.d.refresh;

import com.elvovex.lib.auth.key.Permissions;
import com.elvovex.lib.account.access.MailAddress;
import com.elvovex.lib.b.d.g.callback.UserManager;
import com.elvovex.lib.service.news.key.SuidKey;
import com.elvovex.lib.service.news.key.Session;
import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ViewHost;

public abstract class PostListBase extends ViewHost {

	static public final Key factory = new PostListFactory();
	
	protected PostListBase(Resolver base) {
		super(base);
	}
	
	/**
	 * Each call adds one post; PostListPanel inserts it at the top.
	 */
	public abstract void bindPost(Session post, boolean viewed, MailAddress address, Permissions permissions, boolean deletable, boolean incognito);
	
	/**
	 * PostListPanel removes the first row whose entry key equals the given key.
	 */
	public abstract void removePost(SuidKey post);
	
	public abstract void removeLast();
	
	public abstract void clear();
	
	public abstract void setListener(PostListEvents listener);
	
	public abstract void setTheme(UserManager callback);
	
}
