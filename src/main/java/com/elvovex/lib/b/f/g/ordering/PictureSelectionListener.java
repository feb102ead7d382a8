/*
 * Handles the pictures dialog's buttons. Upload counts the filled slots and checks the count
 * against the metadata's minimum and maximum. If the count fits, it closes the dialog and passes
 * the filled pictures, in slot order, to uploadPictures; otherwise it shows a message and leaves
 * the dialog open.
 */
package com.elvovex.lib.b.f.g.ordering;

import com.elvovex.lib.ui.widget2.ImageView;
import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.ui.select.SelectGroup;
import com.elvovex.lib.ui.select.SelectGroupListener;

class PictureSelectionListener implements SelectGroupListener {
	
	final BundlePicturesDialogTask task;
	final ImageView[] pictures;
	final SelectGroup dialog;
	
	PictureSelectionListener(BundlePicturesDialogTask task, ImageView[] pictures, SelectGroup dialog) {
		this.task = task;
		this.pictures = pictures;
		this.dialog = dialog;
	}

	@Override public void update() {
	}

	@Override public void onSelect(int which) {
		if (which == 0) {
			// UPLOAD
			
			// check that selected image are sufficient
			int count = 0;
			// Empty slots are skipped, so gaps between filled slots are allowed.
			for (int i = 0; i < pictures.length; i++) {
				if (pictures[i].getImage() != null) {
					count++;
				}
			}
			// Example: with a minimum of 1 and a maximum of 3, two filled slots give a count of 2,
			// which passes.
			if (count >= task.handler.owner.contentStore.getMeta().getMinPictures() && count <= task.handler.owner.contentStore.getMeta().getMaxPictures()) {
				// select these images
				Pict[] selected = new Pict[count];
				// pos packs the filled pictures into the front of the count-sized array, so filled
				// slots 0 and 2 land in selected[0] and selected[1].
				int pos = 0;
				for (int i = 0; i < pictures.length; i++) {
					if (pictures[i].getImage() != null) {
						selected[pos] = pictures[i].getImage();
						pos++;
					}
				}
	
				// close dialog
				dialog.close();
				
				// upload the bundle with the selected pictures
				task.handler.owner.uploadPictures(selected);			
			} else {
				Ui.showMessage(Messages.translateFormat("YouNeedToSelectBetweenXandYimagesETC[i18n]: You need to select between {0} and {1} images.", task.handler.owner.contentStore.getMeta().getMinPictures(), task.handler.owner.contentStore.getMeta().getMaxPictures()));
			}
		} else if (which == 1) {
			// CANCEL
			
			dialog.close();
		}
	}

}
