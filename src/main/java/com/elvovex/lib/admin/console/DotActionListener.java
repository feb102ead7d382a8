package com.elvovex.lib.admin.console;

import com.elvovex.lib.account.access.MailFilter;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.ui.select.SelectGroupListener;
import com.elvovex.lib.text.editor.field.TextField;
import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.core.gui.element.type.MessageType;

/**
 * Action listener for the apply and delete actions.
 */
class DotActionListener implements SelectGroupListener {

	/**
	 * Dialog whose editor, button panel and context this listener drives; it is never replaced
	 * after construction.
	 */
	final BanEditorDialog owner;

	DotActionListener(BanEditorDialog owner) {
		this.owner = owner;
	}

	@Override
	public void onSelect(int index) {
		// Index 0 is the apply action and index 1 the delete action; any other index is ignored.
		if (index == 0) {
			// apply
			try {
				MailFilter mailFilter = owner.editor.getBan();
				// Disabled before the task starts so the apply button cannot be pressed again
				// while the task is pending.
				owner.panel.setItemState(0, ButtonState.DISABLED);
				TextField label = TextField.create(Messages.translate("applyingDOT[i18n]: applying..."));
				
				// Without an assigned server a LoadTask first fetches one (the profile's server);
				// otherwise the filter is saved at once.
				if (mailFilter.getServer() == null) {
					// no server assigned yet
					owner.context.getConnection().getUserManager().listTeams(new LoadTask(DotActionListener.this, mailFilter, label));
				} else {
					// server already assigned
					owner.context.getConnection().getUserManager().updateFilter(new DeleteTask(DotActionListener.this, label, mailFilter), mailFilter);
				}
			} catch (TaskException e) {				
				// Errors thrown while starting the task are shown to the user, and the apply
				// button is enabled again so the action can be retried.
				owner.panel.setItemState(0, ButtonState.ENABLED);
				Ui.showError(e);
			}

		} else if (index == 1) {
			// delete
			Ui.showDialog(MessageType.QUESTION, Messages.translate("ReallyDelete[i18n]: Really Delete"), Messages.translate("ReallyDeleteETC[i18n]: Do you really want to delete? This action cannot be undone!"), new DeleteConfirmListener(this), Messages.translate("Delete[i18n]: Delete"), Messages.translate("Cancel[i18n]: Cancel"));
		}
	}

	/**
	 * There is no selection state to reset.
	 */
	@Override
	public void update() {
		// nothing to do
	}
	
}
