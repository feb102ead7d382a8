/*
 * Finishes a save. On success it closes the progress field, reports the plan to the dialog's
 * listener as added and closes the dialog; on failure it shows the error and re-enables the apply
 * button for another try.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.boot.schedule.ThreadedListener;

class ApplyDotTask extends ThreadedListener
{
	final ApplyDotCallback callback;
	
	ApplyDotTask(ApplyDotCallback parent)
	{
		super();
		this.callback = parent;
	}
	
	@Override
	public void doProgress(float value)
	{
		// do nothing
	}
	
	@Override
	public void doDone()
	{
		callback.progress.close();
		
		// onAdd is called on both the add path and the update path.
		callback.parent.owner.listener.onAdd(callback.job);
		callback.parent.owner.dialog.close();
	}

	@Override
	public void doError(TaskException e)
	{
		callback.progress.close();
		
		// show any error
		Ui.showError(e);
		callback.parent.owner.dialog.setItemState(0, ButtonState.ENABLED_HIGHLIGHTED);
	}
}
