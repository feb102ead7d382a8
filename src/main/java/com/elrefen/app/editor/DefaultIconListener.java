/*
 * Reacts to an image loaded in the colour view. It records the handle's root as the icon file in
 * the game settings. It then shows the settings' default icon in both the icon view and the colour
 * view, reading that icon only after the store.
 */
package com.elrefen.app.editor;

import com.elrefen.app.game.GameApp;
import com.elrefen.app.options.GameSettings;
import com.elvovex.lib.boot.graphics.Bitmap;
import com.elvovex.lib.boot.handle.Handle;
import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.ui.widget2.DimensionListener;
import com.elvovex.lib.ui.widget2.ImageView;

/**
 * Does the same as NationIconPickListener but leaves the colour choice unchanged.
 */
class DefaultIconListener implements DimensionListener {

	final NationConfigDialog owner;
	final ImageView iconView;
	final ImageView colorView;
	
	DefaultIconListener(NationConfigDialog owner, ImageView iconView, ImageView colorView) {
		this.owner = owner;
		this.iconView = iconView;
		this.colorView = colorView;
	}
	@Override
	public void onImageLoaded(Pict pict, Bitmap bitmap, Handle handle) {
		((GameSettings)GameApp.getContext().getSettings()).setIconFile(handle.getRoot());
		iconView.setImage(((GameSettings)GameApp.getContext().getSettings()).getDefaultIcon());
		colorView.setImage(((GameSettings)GameApp.getContext().getSettings()).getDefaultIcon());
	}
}
