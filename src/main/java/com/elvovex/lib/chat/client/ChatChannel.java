/*
 * Connects a named chat to a remote service and hands out sessions that talk through it. The
 * static factories build or take a ServiceQuery and open a RemoteServiceClient, which becomes the
 * handler held by the AsyncBase parent. The package-private send, load and sync methods pass each
 * call, with the session's user key and a callback, straight on to that remote service.
 */
package com.elvovex.lib.chat.client;

import com.elvovex.lib.b.d.g.callback.UserManager;
import com.elvovex.lib.auth.key.SecretKey;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.b.e.a.b.remote.RemoteService;
import com.elvovex.lib.b.e.a.b.remote.RemoteServiceClient;
import com.elvovex.lib.suid.Key;
import com.elvovex.lib.b.a.async.AsyncBase;
import com.elvovex.lib.xio.xo.Session;
import com.elvovex.lib.b.a.cache.ServerList;
import com.elvovex.lib.b.a.cache.ServiceQuery;
import com.elvovex.lib.time.Time;
import com.elvovex.lib.a.task.ObjectSerializer;

/**
 * For client-server messaging to the chat system.
 */
public final class ChatChannel extends AsyncBase {

	/**
	 * Returns the same RemoteService as getSession2, so the base class and this class share one
	 * handler.
	 */
	@Override
	protected Session getHandler() {
		return getSession2();
	}

	private String name;
	
	/**
	 * Private, so instances come only from create or open.
	 */
	private ChatChannel(UserManager userManager, String name, RemoteService session) {
		super(userManager, session);
		this.name = name;
	}

	/**
	 * Opens a chat channel on the given servers.
	 */
	public static ChatChannel create(UserManager userManager, String name, ServerList servers, String path, SecretKey secretKey, String suffix, ObjectSerializer push) {
		ServiceQuery query = new ServiceQuery(null, Time.getDefault(), servers, secretKey, path);
		return open(userManager, name, query, suffix, push);
	}

	/** Same as open. */
	public static ChatChannel create(UserManager userManager, String name, ServiceQuery query, String suffix, ObjectSerializer push) {
		return open(userManager, name, query, suffix, push);
	}

	/**
	 * Opens a chat channel for the given query.
	 */
	public static ChatChannel open(UserManager userManager, final String name, ServiceQuery query, final String suffix, ObjectSerializer push) {
		// The service is opened under suffix plus "_chat", e.g. suffix "lobby" gives "lobby_chat",
		// using the query's own encryption.
		return new ChatChannel(userManager, name, 
				RemoteServiceClient.open(query, suffix + "_chat", query.getEncryption(), userManager, push));
	}

	/**
	 * Must call super.getHandler(), not getHandler(), because the override above calls this method
	 * and would recurse forever.
	 */
	protected RemoteService getSession2() {
		return (RemoteService) super.getHandler();
	}

	@Override
	public String getName() {
		return name;
	}
	
	public ChatSession openSession(String name) {
		return openSessionFor(name, null);
	}

	public ChatSession openSessionFor(String name, Key user) {
		return openSessionWith(name, user, false, false);
	}

	/**
	 * Builds a new ChatSession on every call, with no caching; the shorter overloads pass false
	 * for both flags, and openSession also passes a null user.
	 */
	public ChatSession openSessionWith(String name, Key user, boolean syncEnabled, boolean presenceCheck) {
		return new ChatSession(this, user, name, syncEnabled, presenceCheck);
	}
	
	public void requestUserList(Callback callback) {
		getSession2().fetchAll(callback);
	}

	
	void sendMessage(Callback callback, Key user, String message) {
		getSession2().create(callback, user, message);
	}

	void sendCommand(Callback callback, Key user, String command) {
		getSession2().delete(callback, user, command);
	}

	void loadUserList(Callback callback, Key user) {
		getSession2().subscribe(callback, user);
	}

	void syncChat(Callback callback, Key user, long lastUpdate, boolean isActive) {
		getSession2().acknowledge(callback, user, lastUpdate, isActive);
	}

}
