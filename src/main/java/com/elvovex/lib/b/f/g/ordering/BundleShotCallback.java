/*
 * Keeps all picture slots browsing from the same folder. When any slot loads an image, the root of
 * the chosen handle becomes the session's source file and is pushed to every slot.
 */
package com.elvovex.lib.b.f.g.ordering;

import com.elvovex.lib.ui.widget2.DimensionListener;
import com.elvovex.lib.ui.widget2.ImageView;
import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.boot.handle.Handle;
import com.elvovex.lib.boot.graphics.Bitmap;

class BundleShotCallback implements DimensionListener {
	
	final BundlePicturesDialogTask task;
	final ImageView[] pictures;
	
	BundleShotCallback(BundlePicturesDialogTask task, ImageView[] pictures) {
		this.task = task;
		this.pictures = pictures;
	}
	
	@Override public void onImageLoaded(Pict p, Bitmap image, Handle selected) {
		// redefine location
		task.handler.owner.userSession.setSourceFile(selected.getRoot());
		for (int i = 0; i < pictures.length; i++) {
			pictures[i].setFileInfo(task.handler.owner.userSession.getSourceFile());
		}
	}

}
