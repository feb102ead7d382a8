package com.elvovex.lib.avatar.ui;

import com.elvovex.lib.feature.profile.avatar.Idol;

/**
 * Receives the avatar chosen from a loaded list.
 */
public interface AvatarListener {

	// --------------------------------------------------------------------------------------------- 
    // methods
	
	public void avatarSelected(Idol avatar);
	
}
