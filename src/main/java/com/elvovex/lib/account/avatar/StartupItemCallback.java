/*
 * Adapts Callback to a startup item, forwarding onDone to the item's handler only when one is set.
 */
package com.elvovex.lib.account.avatar;

class StartupItemCallback implements Callback {

	final StartupItem item;

	StartupItemCallback(StartupItem item) {
		this.item = item; 
	}

	@Override
	public void onDone() {
		if (item.handler != null) {
			item.handler.onFinished();
		}
	} 

}
