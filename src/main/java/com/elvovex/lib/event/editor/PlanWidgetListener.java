/*
 * Notified by PlanWidgetCallbackAdapter each time the widget's edit action runs.
 */
package com.elvovex.lib.event.editor;

public interface PlanWidgetListener {

	void onChanged();
	
}
