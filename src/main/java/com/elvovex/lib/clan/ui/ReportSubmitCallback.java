/*
 * Second step of sending a report: once the group's mailbox arrives, it builds a markup title from
 * the selected reason, the reporter's account link and address, and the description. A chosen
 * screenshot is attached as a size-limited full image plus a thumbnail. The entry is sent with
 * ReportSentCallback, which finishes the flow; on error only the progress dialog closes.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.boot.schedule.ThreadedCallback;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.editor.field.TextField;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.pict.PictFormat;
import com.elvovex.lib.color.ImageLimiter;
import com.elvovex.lib.boot.graphics.Bitmap;
import com.elvovex.lib.mail.MailboxCache;

/**
 * This callback receives the mailbox back and will send the report.
 * 
 */
class ReportSubmitCallback extends ThreadedCallback {

	final ReportDialogListener owner;
	/**
	 * Opened by ReportDialogListener; closed here on error or by ReportSentCallback once sent.
	 */
	final TextField progressDialog;
	
	ReportSubmitCallback(ReportDialogListener owner, TextField progressDialog) {
		this.owner = owner;
    	this.progressDialog = progressDialog;
	}

	@Override
	public void doSuccess(Object result) {
		// ok, send the report now
		sendReport((MailboxCache)result);  
	}
	
	@Override
	public void doProgress(float percentage) {
		// nothing here, progress dialog already taking care of this
	}

	public void sendReport(MailboxCache mailbox) {
		String title = null;
		Pict imageUrl1 = null;
		Pict imageUrl2 = null;
		
		// title
		final String descriptionText = owner.owner.descriptionField.getInputText();
		// The description follows two WRAP markers only when non-empty; with an empty description
		// the title ends at the closing LINK tag.
		title = "{BOLD}" + "Report" + "{/BOLD}"+ ": " + Messages.lookupKey(owner.reasons[owner.owner.reasonChoice.getSelectedIndex()]) + " by {LINK:" + "user://" + owner.owner.membership.getAccount().getAccountId() + "}" + owner.owner.membership.getAddress() + "{/LINK}" + ((descriptionText != null && descriptionText.length() > 0) ? "{WRAP}{WRAP}" + descriptionText : "");
		
		// images
		if (owner.owner.screenshotPicker.getImage() != null) {
			// limit image to max filesize
			Pict image = owner.owner.screenshotPicker.getImage();
			// The full image is capped at 2097152 bytes, which is 2 MiB.
			imageUrl1 = ImageLimiter.limitSize(image, 2097152L);
			
			// scale down for thumbnail
			int saveWidth = image.getWidth();
        	int saveHeight = image.getHeight();
	        // adjust to normalised size
	        if (saveWidth > saveHeight) {
	            // The longer side becomes 100 and the other scales by the same ratio with integer
	            // division: 400x300 gives 100x75, 300x400 gives 75x100, a square gives 100x100.
	            saveHeight = (saveHeight * 100) / saveWidth;
	            saveWidth = 100;
	        } else {
	        	saveWidth = (saveWidth * 100) / saveHeight;
	        	saveHeight = 100;
	        }
	    
	        // scale into the thumbnail pict
	        Bitmap scaledBitmap = Bitmap.create(saveWidth, saveHeight);
	        // Draws the original bitmap, not the size-limited copy, scaled into the thumbnail.
	        scaledBitmap.draw(image.getBitmap(), 0, 0, saveWidth, saveHeight, false);
	        imageUrl2 = Pict.fromBitmap(scaledBitmap, PictFormat.INT_SMOOTH);
		}
		
		// Both pictures stay null when no screenshot was chosen.
		mailbox.refreshEntry(new ReportSentCallback(this), title, imageUrl2, imageUrl1);  // passing thumbnail first
	}
	
	@Override
	public void doError(TaskException error) {
    	// Only the progress dialog closes; the report dialog stays open so the user can retry.
    	progressDialog.close();
	    Ui.showError(error);
	}

}
