/*
 * Called by a detail view when its edit button is pressed.
 */
package com.elvovex.lib.event.editor;

public interface DetailListener
{
	public void onEdit();
}
