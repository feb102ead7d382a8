/*
 * Handles the form's button choice. Index 0 submits and any other index only refreshes the
 * buttons. Submitting reads both editors and runs the text through the markup transform. It then
 * either updates a copy of the bound entry or creates a new entry on the bound section, using a
 * progress field and a callback that finishes the work.
 */
package com.elvovex.lib.news.ui;

import com.elvovex.lib.markup.MarkupTransform;
import com.elvovex.lib.news.NewsEntry;
import com.elvovex.lib.suid.Rank;
import com.elvovex.lib.base.data.file.Attachment;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.editor.field.TextField;
import com.elvovex.lib.ui.select.SelectGroupListener;
import com.elvovex.lib.boot.schedule.ThreadedCallback;
import com.elvovex.lib.boot.schedule.ThreadedListener;

class NewsFormSubmitListener implements SelectGroupListener {

	final NewsEntryForm form;
	
	NewsFormSubmitListener(NewsEntryForm form) {
		this.form = form;
	}
	
	@Override
	public void onSelect(int index) {
		// take action
		if (index == 0) {
			String title = form.titleField.getText();
			String text = form.textField.getText();
			// Only the text is transformed. The title is submitted as typed.
			text = MarkupTransform.MARKUP.transform(text);
			
			if (form.entry != null) {
				// update existing entry
				NewsEntry entry = (NewsEntry)NewsEntry.SERIALIZER.copy(form.entry);
				entry.setTitle(title);
				entry.setText(text);
				
				// update
				TextField progress = TextField.create(Messages.translate("updating[i18n]: updating")+"...");
				ThreadedListener listener = new NewsUpdateCallback(this, progress);
				form.board.update(listener, entry);
			} else {
				// create new entry
				String link = null;
				Attachment file = null;
				Rank kind = Rank.ZERO;
				
				// create
				TextField progress = TextField.create(Messages.translate("creating[i18n]: creating")+"...");
				ThreadedCallback callback = new NewsCreateCallback(this, progress);
				// A new entry gets a null link and attachment and kind Rank.ZERO, the same value
				// NewsEntry.DEFAULT_KIND holds.
				form.board.create(callback, title, text, link, 0, file, kind);
			}
		} else {
			// show button selection again
			form.buttons.refresh();
		}
	}

	@Override
	public void update() {
		// does nothing
	}
	
}
