/*
 * Callback for an avatar selected in an AbstractListPanel; ListPanel installs an EntryForwarder
 * for it.
 */
package com.elvovex.lib.avatar.ui;

import com.elvovex.lib.idol.animation.Idol;

public interface EntryListener {

	// --------------------------------------------------------------------------------------------- 
    // methods
	
	public void itemSelected(Idol idol);
	
}
