/*
 * Connects the detail panel's edit button to the panel's DetailListener, which must be set before
 * the button is pressed.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.ui.widget2.ActionCallback;

class EditActionListener implements ActionCallback
{
	final JobDetailPanel detailPanel;
	
	EditActionListener(JobDetailPanel detailPanel)
	{
		this.detailPanel = detailPanel;
	}
	
	@Override
	public void run()
	{
		detailPanel.listener.onEdit();
	}
}
