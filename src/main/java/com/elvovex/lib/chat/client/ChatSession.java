package com.elvovex.lib.chat.client;

import com.elvovex.lib.account.access.AccountDetails;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.suid.Key;
import com.elvovex.lib.b.a.async.AsyncBase;
import com.elvovex.lib.b.a.async.AsyncWrapper;
import com.elvovex.lib.choice.LocaleSettings;
import com.elvovex.lib.text.Messages;

/**
 * A chat session. Call getView() to get the view to interact in this chat session and
 * call getChannel() to access the underlying chat channel from which this session was created.
 */
public final class ChatSession extends AsyncWrapper {

	@Override
	public AsyncBase getBase() {
		return getChannel();
	}

	// user is the user chatting, name is the name of the user chat
	private Key user;
	private String name;
	boolean syncEnabled;
	private boolean presenceCheck;
	private ChatView view;
	
	/**
	 * The view is built last, after every field it may read through this session is set.
	 */
	ChatSession(ChatChannel channel, Key user, String name, boolean syncEnabled, boolean presenceCheck) {
		super(channel);
		this.user = user;
		this.name = name;
		this.syncEnabled = syncEnabled;
		this.presenceCheck = presenceCheck;
		this.view = new ChatViewImpl(this);
	}
	
	public ChatChannel getChannel() {
		return (ChatChannel) super.getBase();
	}
	
	public ChatView getView() {
		return view;
	}

	/**
	 * The user chatting in this session (the member logged in, as getIdentity; the session's key is the chat's own, a
	 * game's forum for its chat), null if none.
	 */
	public Member getUser() {
		return getIdentity();
	}

	final void sendMessage(Callback callback, String message) {
		getChannel().sendMessage(callback, user, message);
	}

	void sendCommand(Callback callback, String message) {
		getChannel().sendCommand(callback, user, message);
	}

	void loadUserList(Callback callback) {
		getChannel().loadUserList(callback, user);
	}
	
	void syncChat(Callback callback, long lastUpdate) {
		// check if that user is still active now!
		boolean isActive = false;
		// Without presence checking, every sync reports the user as inactive; a null status also
		// counts as inactive.
		if (presenceCheck) {
			AccountDetails details = getChannel().getTarget().getStatus();
			isActive = (details != null) ? details.isActive() : false;
		}
		getChannel().syncChat(callback, user, lastUpdate, isActive);
	}

	/**
	 * The session name is passed through translation, so it may be an i18n key rather than display
	 * text.
	 */
	public String format(LocaleSettings localeSettings) {
		return Messages.translateIn(localeSettings, this.name);
	}

	@Override
	public String toString() {
		// Uses the default locale, so the result can differ from format() called with another
		// locale.
		return format(LocaleSettings.getDefault());
	}

}
