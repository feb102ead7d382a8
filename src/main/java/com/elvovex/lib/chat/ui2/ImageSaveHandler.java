/*
 * Receives the chosen save location: takes the first handle, stores its root as the settings
 * directory, and loads the secondary picture so that ImageSaveTask can write it.
 */
package com.elvovex.lib.chat.ui2;

import com.elvovex.lib.boot.handle.Handle;
import com.elvovex.lib.ui.widget2.SelectionHandler;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.editor.field.TextField;
import com.elvovex.lib.client.screen.SettingsHolder;

class ImageSaveHandler implements SelectionHandler {

	final SaveAsAction owner;
	
	ImageSaveHandler(SaveAsAction owner) {
		this.owner = owner;
	}
	
	@Override
	public void onSelect(Handle[] files) {
		// A null or empty selection does nothing, so no progress field is opened.
		if (files != null && files.length >= 1) {
			//we got the file location
			Handle file = files[0];
			SettingsHolder.getCurrent().getAudioOut().setDirectory(file.getRoot());
			
			TextField progress = TextField.create(Messages.translate("saving[i18n]: saving") + "...");

			//load the image, then save it
			owner.owner.current.getSecondaryAudience().load(new ImageSaveTask(this, progress, file));
		}
	}

}
