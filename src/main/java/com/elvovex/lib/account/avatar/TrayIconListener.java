/*
 * Forwards run to the tray icon's listener and does nothing while no listener is set.
 */
package com.elvovex.lib.account.avatar;

class TrayIconListener implements TrayIconHandler {
	
	final TrayIcon trayIcon;
	
	TrayIconListener(TrayIcon trayIcon) {
		this.trayIcon = trayIcon;
	}
	
	@Override
	public void run() {
		if (trayIcon.listener != null) {
			trayIcon.listener.run();	
		}
	}

}
