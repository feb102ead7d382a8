/*
 * Page state for a restore. Entering builds and shows a RestoreFlow over the context's store with
 * the given listener; leaving reports failure to that listener.
 */
package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.account.avatar.StateListener;

class RestoreStarter implements StateListener {

	final Components context;
	final RestoreListener listener;
	
	RestoreStarter(Components context, RestoreListener listener) {
		this.context = context;
		this.listener = listener;
	}
	
	@Override
	public void enter() {
		RestoreFlow flow = new RestoreFlow(context.getDialogs().getStore());
		flow.setListener(listener);
		flow.show();
	}

	@Override
	public void leave() {
		listener.onFailure();
	}

}
