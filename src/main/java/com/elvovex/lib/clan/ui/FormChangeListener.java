package com.elvovex.lib.clan.ui;

/**
 * Told when any field in a form changes.
 */
public interface FormChangeListener {

	/**
	 * A change to a form's field.
	 */
	public void onFormChanged();
	
}
