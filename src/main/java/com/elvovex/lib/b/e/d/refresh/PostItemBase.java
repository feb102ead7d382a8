/*
 * Abstract view host for one post row. Its shared key resolves, via PostItemFactory and
 * PostItemProvider, to a new PostItemView, and PostListPanel drives the row through these methods.
 */
package com.elvovex.lib.b.e.d.refresh;

import com.elvovex.lib.auth.key.Permissions;
import com.elvovex.lib.account.access.MailAddress;
import com.elvovex.lib.b.d.g.callback.UserManager;
import com.elvovex.lib.service.news.key.Session;
import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ViewHost;

public abstract class PostItemBase extends ViewHost {

	/**
	 * Key that PostListPanel passes to resolve(); PostItemProviderBase returns this same instance
	 * from getKey.
	 */
	static public final Key factory = new PostItemFactory();
	
	protected PostItemBase(Resolver base) {
		super(base);
	}

	/**
	 * PostItemView treats a null post as a request to empty the row.
	 */
	public abstract void bindPost(Session post, boolean viewed, MailAddress address, Permissions permissions, boolean deletable, boolean incognito);
	
	public abstract void setListener(PostItemListener listener);
	
	public abstract void setTheme(UserManager callback);
	
}
