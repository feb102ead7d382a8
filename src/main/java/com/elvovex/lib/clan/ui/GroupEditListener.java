package com.elvovex.lib.clan.ui;

import com.elvovex.lib.account.access.Member;

/**
 * This listener will receive notice back from the 
 * group/membership editor dialog.
 * 
 */
public interface GroupEditListener {

	/**
	 * Called after the editor saves.
	 */
	public void onSaved();
	
	/**
	 * Called when the user picks another group in the editor.
	 */
	public void onGroupSelected(Member group);
	
}
