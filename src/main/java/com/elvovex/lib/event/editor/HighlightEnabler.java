/*
 * When triggered, turns the dialog's first action button back on in the highlighted state, the
 * same state the failed save paths restore.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.core.gui.element.type.ButtonState;

class HighlightEnabler implements ActionCallback
{
	final EventEditorDialog owner;
	
	HighlightEnabler(EventEditorDialog o)
	{
		owner = o;
	}
	
	@Override
	public void onTrigger()
	{
		owner.dialog.setItemState(0, ButtonState.ENABLED_HIGHLIGHTED);
	}
}
