/*
 * Handles a newly loaded image in the icon view. The handle's root is saved as the settings' icon
 * file, and both views then show the settings' default icon. The colour chooser index is then set
 * from the loaded bitmap's dominant colour.
 */
package com.elrefen.app.editor;

import com.elrefen.app.game.GameApp;
import com.elrefen.app.options.GameSettings;
import com.elvovex.lib.boot.graphics.Bitmap;
import com.elvovex.lib.boot.handle.Handle;
import com.elvovex.lib.font2.ImageDrawing;
import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.text.editor.field.PopupButton;
import com.elvovex.lib.ui.widget2.DimensionListener;
import com.elvovex.lib.ui.widget2.ImageView;

class NationIconPickListener implements DimensionListener {

	final NationConfigDialog owner;
	final ImageView iconView;
	final ImageView colorView;
	final PopupButton colorChooser;
	
	NationIconPickListener(NationConfigDialog owner, ImageView iconView, ImageView colorView, PopupButton colorChooser) {
		this.owner = owner;
		this.iconView = iconView;
		this.colorView = colorView;
		this.colorChooser = colorChooser;
	}
	@Override
	public void onImageLoaded(Pict pict, Bitmap bitmap, Handle handle) {
		((GameSettings)GameApp.getContext().getSettings()).setIconFile(handle.getRoot());
		iconView.setImage(((GameSettings)GameApp.getContext().getSettings()).getDefaultIcon());
		colorView.setImage(((GameSettings)GameApp.getContext().getSettings()).getDefaultIcon());
		// The index comes from the bitmap passed in, not from the icon shown after the reset.
		colorChooser.setIndex(ImageDrawing.dominantColor(bitmap));
	}
}
