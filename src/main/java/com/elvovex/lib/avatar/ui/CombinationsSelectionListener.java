package com.elvovex.lib.avatar.ui;

import com.elvovex.lib.idol.animation.Idol;

/**
 * Notified by CombinationsEditor when the user presses Use.
 */
public interface CombinationsSelectionListener {

	/**
	 * Gets notified once the user selects an avatar idol.
	 * 
	 * @param idol The idol of the avatar; null if no avatar selected.
	 */
	public void onSelected(Idol idol);
	
}
