/*
 * Handles the answer to the delete question: choosing Delete shows a progress field and sends a
 * delete request for the editor's plan id, and DeleteTask finishes the job.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.match.pool.Plan;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.common.ui.Callback;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.text.editor.field.TextField;
import com.elvovex.lib.boot.schedule.ThreadedListener;

class DeleteConfirmListener implements Callback
{
	final ActionHandler owner;
	
	DeleteConfirmListener(ActionHandler owner)
	{
		this.owner = owner;
	}
	
	@Override
	public void onCancel()
	{
		// do nothing
	}

	@Override
	public void onSelect(int index)
	{
		// Index 0 is Delete because ActionHandler passes the buttons in the order Delete, Cancel;
		// Cancel and closing the question change nothing.
		if (index == 0) // Delete
		{
			// delete immediately...
			try
			{
				Plan plan = owner.owner.editor.getJob();
				final TextField progress = TextField.create(Messages.translate("deleting[i18n]: deleting") + "...");
				ThreadedListener listener = new DeleteTask(this, progress, plan);			
				owner.owner.session.getConnection().getEventService().delete(listener, plan.getPlanId());
			}
			catch (TaskException e)
			{
				Ui.showError(e);
			}
		}
	}
}
