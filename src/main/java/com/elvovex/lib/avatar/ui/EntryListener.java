package com.elvovex.lib.avatar.ui;

import com.elvovex.lib.feature.profile.avatar.Idol;

/**
 * Engine-level selection callback, kept separate from ItemListener.
 */
public interface EntryListener {

	// --------------------------------------------------------------------------------------------- 
    // methods
	
	public void itemSelected(Idol idol);
	
}
