/*
 * Receives the change notice that JobController sends when its detail view reports an edit.
 */
package com.elvovex.lib.event.editor;

public interface ControllerListener
{
	void onChange();
}
