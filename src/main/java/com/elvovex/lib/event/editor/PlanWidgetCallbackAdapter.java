/*
 * Turns the widget's action into the PlanWidget listener's onChanged, and does nothing while no
 * listener is set.
 */
package com.elvovex.lib.event.editor;

class PlanWidgetCallbackAdapter implements PlanEditorCallback {

	final PlanWidget owner;

	PlanWidgetCallbackAdapter(PlanWidget owner) {
		this.owner = owner;
	}

	@Override
	public void onAction() {
		if (owner.listener != null) {
			owner.listener.onChanged();
		}
	}
	
}
