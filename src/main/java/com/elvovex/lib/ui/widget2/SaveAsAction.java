/*
 * Menu listener that, for item 0, takes the pager's shown image and opens a file selector at the
 * last used folder with a default file name.
 */
package com.elvovex.lib.ui.widget2;

import com.elvovex.lib.client.screen.SettingsHolder;
import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.ui.select.EmptyAction;

class SaveAsAction extends EmptyAction {
	
	final ImagePagerImpl pager;
	
	SaveAsAction(ImagePagerImpl pager) {
		this.pager = pager;
	}
	
	public void onSelect(int index) {
		if (index == 0) {
			// The cast assumes the primary drawable is a Pict, as setImages and the paging actions
			// set it.
			Pict image = (Pict)pager.imageView.getPrimaryDrawable();
			
			// ask where to save
			FileSelectorField.createWithText(new SaveCallback(this, image), SettingsHolder.getCurrent().getPreferences().getLastFolder(), "image.png");
		}
	}
	
}
