/*
 * Wraps a TrayItem view in a delegating view and passes it optional game settings through update.
 * The TrayItem comes from the caller or from resolving TrayItem.FACTORY.
 */
package com.elvovex.lib.account.avatar;

import com.elvovex.lib.b.b.b.login.GameBoard;
import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.ViewHost;

public class FullscreenOptionHolder extends DelegatingView {
	
	@Override
	public ViewHost getDelegate() {
		return getSettings();
	}

	public FullscreenOptionHolder() {
		this((TrayItem)DelegatingView.RESOLVER.resolve(TrayItem.FACTORY));
	}

	public FullscreenOptionHolder(GameBoard settings) {
		this((TrayItem)DelegatingView.RESOLVER.resolve(TrayItem.FACTORY), settings);
	}

	public FullscreenOptionHolder(TrayItem trayItem) {
		// Passes null settings, so the item's update receives null.
		this(trayItem, null);
	}

	public FullscreenOptionHolder(TrayItem trayItem, GameBoard settings) {
		super(trayItem);
		
		trayItem.update(settings);
	}

	public TrayItem getSettings() {
		return (TrayItem)super.getDelegate();
	}
	
	/**
	 * Asks the display service directly whether full screen can be used. No holder instance is
	 * needed.
	 */
	public static boolean isFullscreenSupported() {
		return Services.getSettings().getDisplay().isFullScreenSupported();
	}

}
