/*
 * Receives the mailbox from the admin send started by ReportButtonListener, builds the report text
 * and optional images from the dialog, and posts them with refreshEntry, handing completion to
 * ReportSentCallback. On error the waiting field is closed and the error shown.
 */
package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.boot.graphics.Bitmap;
import com.elvovex.lib.boot.schedule.ThreadedCallback;
import com.elvovex.lib.color.ImageLimiter;
import com.elvovex.lib.mail.MailboxCache;
import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.pict.PictFormat;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.editor.field.TextField;
import com.elvovex.lib.ui.Ui;

class ReportSubmitCallback extends ThreadedCallback {
	
	final ReportButtonListener parent;
	final TextField dialog;
	
	ReportSubmitCallback(ReportButtonListener parent, TextField dialog) {
		this.parent = parent;
		this.dialog = dialog;
	}

	@Override
	public void doSuccess(Object result) {
		MailboxCache mailbox = (MailboxCache) result;
		sendReport(mailbox);
	}
	
	@Override
	public void doProgress(float progress) {
	}
	
	public void sendReport(MailboxCache mailbox) {
		Pict image = null;
		Pict tileImage = null;
		
		String message = parent.dialog.description.getText();

		// reasonNames is indexed by the drop-down's selection, which ReportButtonUpdater only
		// allows Report for at 0 or more. The session supplies the link and lobby name, and the
		// description follows two {WRAP} markers only when non-empty.
		String text = "{BOLD}Report{/BOLD}: "+Messages.lookupKey(parent.reasonNames[parent.dialog.reasons.getSelectedIndex()]) + " in Game {LINK:"+parent.dialog.icons.getLink()+"}" + Messages.translate(parent.dialog.icons.getLobby().getName()) + "{/LINK}"
				+ ((message != null) && (message.length() > 0) ? "{WRAP}{WRAP}"+message : "");
		
		// get the image
		if (parent.dialog.screenshot.getImage() != null) {
			Pict original = parent.dialog.screenshot.getImage();
			// The full image is passed to limitSize with 2*1024*1024, that is 2097152.
			image = ImageLimiter.limitSize(original, 2*1024*1024);
			
			// create a tiny bitmap
			int length = 100;
			int height;
			int width;
			// The longer side becomes 100 and the other scales by integer division: 800x600 gives
			// 100x75, 600x800 gives 75x100, and a square takes the else branch as 100x100.
			if (original.getWidth2() > original.getHeight2()) {
				height = original.getHeight2() * length / original.getWidth2();
				width = length;
			} else {
				width = original.getWidth2() * length / original.getHeight2();
				height = length;
			}
			Bitmap green = Bitmap.create(width, height);
			green.draw(original.getBitmap(), 0, 0, width, height, false);
			tileImage = Pict.fromBitmap(green, PictFormat.INT_SMOOTH);
		}
		
		// send the report
		mailbox.refreshEntry(new ReportSentCallback(this), text, tileImage, image);
	}

	@Override
	public void doError(TaskException exception) {
		// close the wait
		dialog.close();
		
		// show error message
		Ui.showError(exception);
	}
	
}
