/*
 * On completion, this calls onClick on the owning PlanEditor's listener when one is set.
 */
package com.elvovex.lib.event.editor;

class CloseAction implements CompletionCallback {

	final PlanEditor owner;
	
	CloseAction(PlanEditor owner) {
		this.owner = owner;
	}

	@Override
	public void onComplete() {
		if (owner.listener != null) owner.listener.onClick();
	}

}
