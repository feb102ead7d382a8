package com.elvovex.lib.clan.ui;

import com.elvovex.lib.boot.graphics.Bitmap;
import com.elvovex.lib.boot.handle.Handle;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.pict.PictFormat;
import com.elvovex.lib.font2.ImageDrawing;
import com.elvovex.lib.color.OctTreeFilter;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.ui.widget2.DimensionListener;

class PictureResizeHandler implements DimensionListener {
	final ProfileEditorPanel owner;
	
	PictureResizeHandler(ProfileEditorPanel panel) {
		this.owner = panel;
	}
	
	@Override
	public void onImageLoaded(Pict selectedPict, Bitmap originalPict, Handle reference) {
		Pict pict = selectedPict;
		Bitmap bitmap = originalPict;

		// remember the root of the pending picture
		owner.account.getBoard().setProfileRoot(reference.getRoot());

		// reset to default
		owner.avatarImage.setImage(owner.account.getBoard().getDefaultPicture());
		
		// check size and reduce colors until we get under a certain size
		int maxSize = 32000;			
		// MAX_VALUE marks the first pass, which encodes without colour reduction.
		int maxColors = Integer.MAX_VALUE;
		do {
			if (maxColors != Integer.MAX_VALUE) {
				Log2.debug("Trying to reduce profile pict to " + maxColors + " colors. Previous size = " + pict.getBytes().length + " bytes.");
				// reduce the colors			
				bitmap = Bitmap.createFilled(bitmap.getWidth(), bitmap.getHeight(), -16777216);
				bitmap.draw(originalPict);			
				OctTreeFilter filter = new OctTreeFilter(maxColors);
				filter.filterImage(bitmap);
			}
			
			// add the circle mask
			ImageDrawing.drawSmoothCircle(bitmap, 16, 14, 2*34, 2*34);
			
			// convert to pic
			pict = Pict.fromBitmap(bitmap, PictFormat.INT_SMOOTH);
			
			// prepare next try if needed (by reducing the colors)
			if (maxColors > 256) {
				maxColors = 256;
			} else {
				maxColors = maxColors / 2;
				if (maxColors == 1 && pict.getBytes().length > maxSize) {
					// failed to reduce to a size below 32K
					Ui.showMessage("PictureIsTooDetailedAndCannotBeCompressed[i18n]: Picture is too detailed and cannot be compressed.");
					return;
				}
			}
		} while(pict.getBytes().length > maxSize);
		
		// set the new image
		owner.avatarImage.setImage(pict);
		owner.listener.onChange();
	}
}
