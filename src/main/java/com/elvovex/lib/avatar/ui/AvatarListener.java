/*
 * Callback for an avatar picked from an AvatarLoader list; LoaderResultForwarder calls it.
 */
package com.elvovex.lib.avatar.ui;

import com.elvovex.lib.idol.animation.Idol;

public interface AvatarListener {

	// --------------------------------------------------------------------------------------------- 
    // methods
	
	public void avatarSelected(Idol avatar);
	
}
