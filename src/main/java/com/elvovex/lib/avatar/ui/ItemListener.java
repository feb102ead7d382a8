/*
 * Callback for an avatar chosen in a ListPanel; LoadingPanel forwards it as a result.
 */
package com.elvovex.lib.avatar.ui;

import com.elvovex.lib.idol.animation.Idol;

public interface ItemListener {

	// --------------------------------------------------------------------------------------------- 
    // methods
	
	public void itemSelected(Idol idol);
	
}
