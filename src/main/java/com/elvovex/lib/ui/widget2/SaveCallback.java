/*
 * Handles the file selector result. It stores the chosen root as the last folder, shows a saving
 * text field, and starts writing the image's bitmap to the first selected handle.
 */
package com.elvovex.lib.ui.widget2;

import com.elvovex.lib.boot.handle.Handle;
import com.elvovex.lib.client.screen.SettingsHolder;
import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.a.task.Persistence;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.editor.field.TextField;

class SaveCallback implements SelectionHandler {
	
	final SaveAsAction parent;
	final Pict image;
	
	SaveCallback(SaveAsAction parent, Pict image) {
		this.parent = parent;
		this.image = image;
	}
	
	public void onSelect(Handle[] selected) {
		// A null or empty selection does nothing and leaves the stored folder unchanged.
		if ((selected != null) && (selected.length >= 1)) {
			// Only the first handle is used; further selections are ignored.
			Handle handle = selected[0];
			
			// remember where we got this one
			SettingsHolder.getCurrent().getPreferences().setLastFolder(handle.getRoot());
			
			// do the job...
			final TextField savingText = TextField.create(Messages.translate("saving[i18n]: saving")+"...");
			// SaveProgressListener closes savingText once the write finishes or fails.
			Persistence.writeImage(new SaveProgressListener(this, savingText), image.getBitmap(), handle);
		}
	}
	
};
