/*
 * Callback that receives a text string to use as a title.
 */
package com.elvovex.lib.event.editor;

public interface ScheduleTextListener {

	public void setTitle(String title);
}
