/*
 * Forwards each toggle of its button to the owning EventPanel's listener as a completion notice.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.text.editor.field.ToggleButtonAdapter;

class RefreshListener extends ToggleButtonAdapter
{
	final EventPanel owner;
	
	RefreshListener(EventPanel o)
	{
		owner = o;
	}
	
	@Override
	public void onToggle()
	{
		owner.listener.onComplete();
	}
}
