/*
 * Finishes a delete request. Both outcomes close the progress field; success then tells the
 * dialog's listener the plan was removed and closes the dialog, while failure shows the error and
 * leaves the dialog open.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.match.pool.Plan;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.text.editor.field.TextField;
import com.elvovex.lib.boot.schedule.ThreadedListener;

class DeleteTask extends ThreadedListener
{
	final DeleteConfirmListener parent;
	final TextField progress;
	final Plan plan;
	
	DeleteTask(DeleteConfirmListener parent, TextField progress, Plan plan)
	{
		super();
		
		this.parent = parent;
		this.progress = progress;
		this.plan = plan;
	}
	
	@Override
	public void doProgress(float p)
	{
		// do nothing
	}

	@Override
	public void doDone()
	{
		progress.close();
		
		// notify and close the dialog
		parent.owner.owner.listener.onRemove(plan);
		parent.owner.owner.dialog.close();
	}

	@Override
	public void doError(TaskException e)
	{
		// No button is re-enabled here, because the delete path never disabled one.
		progress.close();
		
		Ui.showError(e);
	}
}
