/*
 * Listener of the attachment menu: index 0, its Save As item, opens a file selector with the
 * settings locale and the default name image.png.
 */
package com.elvovex.lib.chat.ui2;

import com.elvovex.lib.ui.widget2.FileSelectorField;
import com.elvovex.lib.ui.select.EmptyAction;
import com.elvovex.lib.client.screen.SettingsHolder;

class SaveAsAction extends EmptyAction {

	final DiscussionPanel owner;
	
	SaveAsAction(DiscussionPanel owner) {
		this.owner = owner;
	}
	
	@Override
	public void onSelect(int index) {
		if (index == 0) {
			FileSelectorField.createWithText(new ImageSaveHandler(this), SettingsHolder.getCurrent().getAudioOut().getLocale(), "image.png");
		}
	}

}
