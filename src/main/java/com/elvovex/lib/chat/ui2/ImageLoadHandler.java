/*
 * Toggle listener of the attachment. One state loads the row's secondary picture, shows a loading
 * field and hands the result to ImageLoadTask. The other state opens the Save As menu.
 */
package com.elvovex.lib.chat.ui2;

import com.elvovex.lib.ui.widget2.ToggleListener;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.editor.field.TextField;
import com.elvovex.lib.ui.select.Menu;

class ImageLoadHandler implements ToggleListener {
	
	final DiscussionPanel owner;
	final Menu menu;

	ImageLoadHandler(DiscussionPanel owner, Menu menu) {
		this.owner = owner;
		this.menu = menu;
	}
	
	@Override
	public void onSelect(boolean loaded) {
		if (loaded) {
			// start loading
			TextField progress = TextField.create(Messages.translate("loading[i18n]: loading") + "...");
			owner.current.getSecondaryAudience().load(new ImageLoadTask(this, progress));			
		} else {
			// show the menu at the center of the attachment
			owner.attachment.showMenu(menu, owner.attachment.getAbsoluteX() + owner.attachment.getPreferredWidth() / 2, owner.attachment.getAbsoluteY() + owner.attachment.getPreferredHeight() / 2);
		}		
	}

}
