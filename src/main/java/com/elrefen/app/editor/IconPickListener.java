/*
 * Reacts when an image view of ConfigureCoalitionDialog finishes loading an icon: it records the
 * picked file's handle root as the settings' update root, then sets both the icon and the flag
 * view to browse from the settings' store root next time.
 */
package com.elrefen.app.editor;

import com.elvovex.lib.boot.graphics.Bitmap;
import com.elvovex.lib.boot.handle.Handle;
import com.elvovex.lib.ui.widget2.DimensionListener;
import com.elvovex.lib.ui.widget2.ImageView;
import com.elvovex.lib.pict.Pict;
import com.elrefen.app.options.GameSettings;
import com.elrefen.app.game.GameApp;

class IconPickListener implements DimensionListener {

	final ConfigureCoalitionDialog dialog;
	final ImageView icon;
	final ImageView flag;
	
	IconPickListener(ConfigureCoalitionDialog dialog, ImageView icon, ImageView flag) {
		this.dialog = dialog;
		this.icon = icon;
		this.flag = flag;
	}

	@Override
	public void onImageLoaded(Pict image, Bitmap decode, Handle from) {
		// remember this file for later
		((GameSettings) GameApp.getInstance().getContext()).setUpdateRoot(from.getRoot());
		icon.setFileInfo(((GameSettings) GameApp.getInstance().getContext()).getStoreRoot());
		flag.setFileInfo(((GameSettings) GameApp.getInstance().getContext()).getStoreRoot());
	}
}
