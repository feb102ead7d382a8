package com.elvovex.lib.b.a.async;

import com.elvovex.lib.auth.key.Authentication;
import com.elvovex.lib.b.a.cache.ServerList;
import com.elvovex.lib.b.d.g.callback.UserManager;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.boot.schedule.Listener;

/**
 * A named target that exposes its listeners, server pages and user manager while also carrying
 * authentication state.
 */
public interface AsyncTarget extends Authentication {

	public String getName();
	
	public void addListener(Callback callback);
	
	public void addKeyListener(Listener listener);
	
	
	public void removeListener(Callback callback);

	public void removeKeyListener(Listener listener);

	/**
	 * The naming suggests the callback is registered for a single notification.
	 */
	public void addOnceListener(Callback callback);

	
	public ServerList getPages();
	
	public UserManager getTarget();

	/**
	 * Whether the target is reached logged in (a credential, and its user manager's user): the rows of the server
	 * dashboard that the logs tab keeps to root; a boot session that the room list made has neither.
	 */
	public boolean isRestricted();
	
}
