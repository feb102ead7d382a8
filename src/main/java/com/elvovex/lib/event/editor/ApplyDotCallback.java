/*
 * Receives the answer to ActionHandler's existence check. It sends the plan as an update when the
 * plan exists or as an addition when it does not, and hands the outcome to ApplyDotTask. If the
 * check fails, it closes the progress field and re-enables the apply button.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.match.pool.Plan;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.text.editor.field.TextField;
import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.boot.schedule.ThreadedCallback;
import com.elvovex.lib.boot.schedule.ThreadedListener;

class ApplyDotCallback extends ThreadedCallback
{
	final ActionHandler parent;
	final TextField progress;
	final Plan job;
	
	ApplyDotCallback(ActionHandler parent, TextField progress, Plan job)
	{
		super();
		
		this.parent = parent;
		this.progress = progress;
		this.job = job;
	}
	
	@Override
	public void doProgress(float value)
	{
		// do nothing
	}
		
	@Override
	public void doSuccess(Object c)
	{
		ThreadedListener listener = new ApplyDotTask(this);
		// The result must be a non-null Boolean, since it is cast and unboxed here; true means the
		// plan id is already known.
		if ((Boolean) c)
		{
			parent.owner.session.getConnection().getEventService().update(listener, job);
		}
		else
		{
			parent.owner.session.getConnection().getEventService().add(listener, job);
		}
	}
	
	@Override
	public void doError(TaskException e)
	{
		progress.close();
		
		// show any error
		Ui.showError(e);
		parent.owner.dialog.setItemState(0, ButtonState.ENABLED_HIGHLIGHTED);
	}
}
