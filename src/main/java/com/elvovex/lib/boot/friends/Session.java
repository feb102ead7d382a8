package com.elvovex.lib.boot.friends;

import com.elvovex.lib.boot.config.Store;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.choice.LocaleSettings;
import com.elvovex.lib.award.Listing;

/**
 * Online session of the user.
 * 
 */
public interface Session {

	/**
	 * Connect the session.
	 */
	void connect();

	/**
	 * Disconnect this session.
	 */
	void disconnect();

	/**
	 * Puts the user's status (what they play, with its details) for the friends to see; the
	 * sessions take it under login (their putUserStatus).
	 */
	default void setStatus(String status, String details) {
		login(status, details);
	}

	/**
	 * Takes the status back; the sessions take it under disconnect (their delUserStatus).
	 */
	default void clearStatus() {
		disconnect();
	}
	
    /**
     * Whether this session is active. 
     */
	boolean isActive();

    /**
     * Gets details for the current status of this session. 
     */
	StatusInfo getStatusInfo();
	
    /**
     * Gets whether this app is logged in. 
     */
	boolean isLoggedIn();
	
	/**
	 * Gets whether the session is connecting.
	 */
	boolean isConnecting();
	
	/**
	 * Gets whether the session is connected.
	 */
	boolean isConnected();
	
    /**
     * Login with a username and password. 
     */
	void login(String username, String password);
	
    /**
     * Gets the host of this session.
     */
	String getHost();

    /**
     * Gets the server of this session.
     */
	String getServer();
	
	/**
	 * Gets the display name. 
	 */
	String getDisplayName2();
	
	/**
	 * Sets the user's username.
	 */
	void setUsername(String username);
	
	/**
	 * Gets the internal friends list for the user.
	 */
	Store getRoster();

	/** Same as getRoster: the store whose service the session signs in with. */
	default Store getStore() {
		return getRoster();
	}

	/** Same as getStore. */
	default Store getValue() {
		return getStore();
	}

	/** Same as getRoster: the store (e.g. Google) whose sign-in this is; its text is the display name. */
	default Store getName() {
		return getRoster();
	}

	/** Same as getServer: the user's id with the provider. */
	default String getUsername() {
		return getServer();
	}

	/** Same as setVisible: fetches the provider's token for the user, handed to the callback as a String. */
	default void updatePassword(Callback callback, boolean flag) {
		setVisible(callback, flag);
	}
	
    /**
     * Invites a friend using a message.
     */
	void invite(Listener listener, Friend friend, String message);

	/**
	 * Logs an event.
	 */
	void log(Object event);
	
    /**
     * Adds a global (friend-list) listener. 
     */
	void addFriendListener(Listener listener);
	
    /**
     * Gets whether or not this user is currently busy.
     */
	boolean isBusy();
	
    /**
     * Gets whether or not this user is currently away.
     */
	boolean isAway();

    /**
     * Gets the local config.
     */
	LocaleSettings getConfig();
	
    /**
     * Sets whether the session is enabled.
     */
	void setEnabled(Callback callback, boolean flag);

    /**
     * Sets whether the user is visible.
     */
	void setVisible(Callback callback, boolean flag);

	/**
	 * Gets the size for a listing.
	 */
	long getSize(Listing listing);
	
	/**
	 * Sets the size for a listing.
	 */
	void setSize(Listing listing, long sizePixel);
	
}
