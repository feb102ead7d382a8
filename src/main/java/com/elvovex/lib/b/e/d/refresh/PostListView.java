/*
 * Public face of the post list. It delegates display to a PostListBase and keeps a table from
 * author address to permissions. bindPost looks up the post owner in that table, asks the
 * MailResolver whether the account is incognito, masks the address and permissions when it is, and
 * passes everything to the content. setResolver must be called before bindPost, and putValue fills
 * the table that owners are matched against.
 */
package com.elvovex.lib.b.e.d.refresh;

import com.elvovex.lib.auth.key.AccessFlag;
import com.elvovex.lib.auth.key.Permissions;
import com.elvovex.lib.account.access.MailAddress;
import com.elvovex.lib.account.access.MailResolver;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.b.d.g.callback.UserManager;
import com.elvovex.lib.service.news.key.SuidKey;
import com.elvovex.lib.service.news.key.Session;
import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.ViewHost;

import java.util.ArrayList;
import java.util.List;

public class PostListView extends DelegatingView {

	@Override
	public ViewHost getDelegate() {
		return getContent();
	}
	
	
	
	/*============================================================================*
     * Data                                                                       *
     *============================================================================*/
	
	public PostListView() {
		// Resolves the content through the shared RESOLVER with PostListBase.factory.
		this((PostListBase) DelegatingView.RESOLVER.resolve(PostListBase.factory));
	}
	
	public PostListView(PostListBase view) {
		super(view);
		// The forwarder routes panel events to listener, which setListener may fill in later.
		view.setListener(new PostListForwarder(this));
	}
	
	public PostListBase getContent() {
		return (PostListBase) super.getDelegate();
	}
	
	PostListCallback listener;
	
	public void setListener(PostListCallback listener) {
		this.listener = listener;
	}
	
	
	
	/*============================================================================*
     * Resolver                                                                   *
     *============================================================================*/
	
	private MailResolver resolver;
	
	/**
	 * keys and values are parallel lists: keys.get(i) holds the address whose permissions are
	 * values.get(i), and every add or set updates both at the same index.
	 */
	private List keys = new ArrayList(64); // MailAddress
	private List values = new ArrayList(64); // Permissions
	
	public void bindPost(Session post, boolean viewed, boolean deletable) {		
		MailAddress address = null;
		Permissions permissions = null;
		
		// A post with no owner skips the lookup, leaving address and permissions null.
		if (post.getOwner() != null) {
			for (int i = 0; i < keys.size(); i++) {
				// Linear search by user, where the first matching address wins.
				if (((MailAddress) keys.get(i)).getUser().equals(post.getOwner())) {
					address = (MailAddress) keys.get(i);
					permissions = (Permissions) values.get(i);
					break;
				}
			}
		}
		
		// When no address was found, null is passed to isAllowed.
		boolean incognito = resolver.isAllowed(address != null ? address.getAccount() : null);
		if (incognito) {
			// Incognito posts show the resolver's normalized address.
			address = resolver.normalize(address);
			// A permission set containing X becomes Permissions.readWrite, and any other set
			// passes through unchanged.
			permissions = permissions.contains(AccessFlag.X) ? Permissions.readWrite : permissions;
		}
		getContent().bindPost(post, viewed, address, permissions, deletable, incognito);
	}
	
	public void removePost(SuidKey key) {
		getContent().removePost(key);
	}
	
	public void removeLast() {
		getContent().removeLast();
	}
	
	public void clearPosts() {
		getContent().clear();
	}
	
	public void setResolver(MailResolver resolver) {
		this.resolver = resolver;
	}

	/**
	 * Same match as bindPost but by member; returns null when no stored address matches.
	 */
	public Permissions findValue(Member user) {
		for (int i = 0; i < keys.size(); i++) {
			if (((MailAddress) keys.get(i)).getUser().equals(user)) {
				return (Permissions) values.get(i);
			}
		}
		return null;
	}

	public void putValue(MailAddress address, Permissions permissions) {
		if (address != null) {
			// indexOf compares with equals, so an equal address is replaced in place with its new
			// permissions and no duplicate is added. A null address is ignored.
			int index = keys.indexOf(address);
			if (index >= 0) {
				keys.set(index, address);
				values.set(index, permissions);
			} else {
				keys.add(address);
				values.add(permissions);
			}
		}
	}

	/**
	 * Empties only the permissions table; shown posts stay until clearPosts.
	 */
	public void clear() { // remove all values
		keys.clear();
		values.clear();
	}
	
	public void setTheme(UserManager callback) {
		getContent().setTheme(callback);
	}

}
