package com.elvovex.lib.boot.friends;

import com.elvovex.lib.ui.media.Picture;

/**
 * A friend which can be invited.
 * 
 */
public final class Friend {

	/**
	 * Fields have no setters here; a Friend leaves this class with them as constructed.
	 */
	private Status status;
	private String name;
	private Picture picture;
	
	public Status getStatus() {
		return status;
	}
	
	public String getName() {
		return name;
	}
	
    /**
     * Gets the pict.
     */
	public Picture getPicture() {
		// May be null; FriendRowView passes it straight to the avatar.
		return picture;
	}
	
}
