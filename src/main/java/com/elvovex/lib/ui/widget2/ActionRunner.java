package com.elvovex.lib.ui.widget2;

import com.elvovex.lib.text.editor.field.ButtonAdapter2;

class ActionRunner extends ButtonAdapter2 {

	final ActionButtonImpl owner;
	final ActionListener2 callback;

	ActionRunner(ActionButtonImpl owner, ActionListener2 callback) {
		this.owner = owner;
		this.callback = callback;
	}
	
	@Override
	public void onClick() {
		// The callback is not null-checked here; ActionBridge does that check itself.
		callback.run();
	}
	
	
}
