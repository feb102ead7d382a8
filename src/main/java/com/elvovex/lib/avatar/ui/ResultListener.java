/*
 * Callback for an avatar chosen in a LoadingPanel; AvatarLoader installs a LoaderResultForwarder
 * for it.
 */
package com.elvovex.lib.avatar.ui;

import com.elvovex.lib.idol.animation.Idol;

public interface ResultListener {

	// --------------------------------------------------------------------------------------------- 
    // methods
	
	public void resultReceived(Idol result);
	
}
