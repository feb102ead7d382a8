/*
 * Turns the two action buttons of the event editor dialog into server requests. Index 0 saves the
 * editor's current plan: it disables that button and asks the event service whether the plan id
 * exists, and ApplyDotCallback then picks update or add from the answer. Index 1 opens a
 * Delete/Cancel question whose answer goes to DeleteConfirmListener.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.match.pool.Plan;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.text.editor.field.TextField;
import com.elvovex.lib.ui.select.SelectGroupListener;
import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.core.gui.element.type.MessageType;
import com.elvovex.lib.boot.schedule.ThreadedCallback;

class ActionHandler implements SelectGroupListener
{
	/**
	 * ApplyDotCallback and DeleteConfirmListener reach the dialog's session, buttons and listener
	 * through this field.
	 */
	final EventEditorDialog owner;
	
	ActionHandler(EventEditorDialog o)
	{
		owner = o;
	}
	
	@Override
	public void update() { }
	
	@Override
	public void onSelect(int index)
	{
		if (index == 0)
		{
			// apply immediately...
			try
			{
				Plan plan = owner.editor.getJob();
				// Disabled before the request so a second press cannot start another save; the
				// failure paths of ApplyDotCallback and ApplyDotTask turn it back on.
				owner.dialog.setItemState(0, ButtonState.DISABLED);
				final TextField progress = TextField.create(Messages.translate("applyingDOT[i18n]: applying..."));
				final Plan job = plan;
				ThreadedCallback callback = new ApplyDotCallback(this, progress, job);			
				owner.session.getConnection().getEventService().exists(callback, plan.getPlanId());
			}
			catch (TaskException e)
			{
				Ui.showError(e);
			}
		}
		else if (index == 1)
		{
			// a confirmation dialog...
			Ui.showDialog(MessageType.QUESTION, Messages.translate("ReallyDelete[i18n]: Really Delete"), Messages.translate("ReallyDeleteETC[i18n]: Do you really want to delete? This action cannot be undone!"), new DeleteConfirmListener(this), new CharSequence[] { Messages.translate("Delete[i18n]: Delete"), Messages.translate("Cancel[i18n]: Cancel") });
		}
	}
}
