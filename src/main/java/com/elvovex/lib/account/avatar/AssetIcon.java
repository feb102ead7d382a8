/*
 * Holds a scalable icon given at construction and reports a fixed asset path.
 */
package com.elvovex.lib.account.avatar;

import com.elvovex.lib.boot.graphics.Scalable;

/**
 * Asset class for an icon.
 *
 */
public class AssetIcon {
	
	private Scalable icon;
	
	public AssetIcon() {
		// Creating an icon without arguments always throws, so the icon must be passed in.
		throw new RuntimeException("Default icon not available.");
	}
	
	public AssetIcon(Scalable icon) {
		this.icon = icon;
	}
	
	public Scalable getIcon() {
		return icon;		
	}
	
	public String getAssetPath() {
		return "xui/gfx_comm_pict.mp3";		
	}

}
