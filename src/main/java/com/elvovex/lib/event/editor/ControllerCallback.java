/*
 * Forwards an edit from a detail view to the JobController's listener and does nothing while no
 * listener is set.
 */
package com.elvovex.lib.event.editor;

class ControllerCallback implements DetailListener
{
	final JobController controller;
	ControllerCallback(JobController owner)
	{
		this.controller = owner;
	}

	@Override
	public void onEdit()
	{
		if (controller.listener != null)
		{
			controller.listener.onChange();
		}
	}
}
