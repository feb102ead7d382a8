/*
 * Handles the answer to a delete confirmation. Choosing option 0 reads the ban from the owner's
 * editor, creates a "deleting..." text field and asks the user manager to delete that filter. A
 * RemoveTask is attached to report how the request ends.
 */
package com.elvovex.lib.admin.console;

import com.elvovex.lib.account.access.MailFilter;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.editor.field.TextField;
import com.elvovex.lib.common.ui.Callback;
import com.elvovex.lib.ui.Ui;

class DeleteConfirmListener implements Callback {
	final DotActionListener owner;
	DeleteConfirmListener(final DotActionListener owner) {
		this.owner = owner;
	}

	@Override
	public void onSelect(final int option) {
    		// Any option other than 0 does nothing, the same as onCancel.
    		if (option == 0) {
    	    		try {
    	    			final MailFilter peer = this.owner.owner.editor.getBan();
    	    			final TextField dialog = TextField.create(Messages.translate("deleting[i18n]: deleting") + "...");
    	    			// The filter is deleted, and passed to the task to report its removal.
    	    			this.owner.owner.context.getConnection().getUserManager().deleteFilter(new RemoveTask(this, dialog, peer), peer);
    	    		} catch(final TaskException error) {
    	    			Ui.showError(error);
    	    		}
		}
	}

	@Override
	public void onCancel() {
		// nothing here...
	}

}
