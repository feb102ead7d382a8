/*
 * Click handler that opens the server command launcher for the panel's target, read at click time
 * so later setTarget calls apply.
 */
package com.elvovex.lib.admin.console;

class IpBanButtonAction extends com.elvovex.lib.text.editor.field.ButtonAdapter2 {

	final IpBanPanel window;

	IpBanButtonAction(IpBanPanel window) {
		this.window = window;
	}

	@Override
	public void onClick() {
		ServerCommandLauncher.show(window.target);
	}

}
