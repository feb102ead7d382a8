package com.elvovex.lib.event.editor;

import com.elvovex.lib.match.pool.Player;

/**
 * Events a template editor raises when apply or delete succeeds.
 */
public interface TemplateEditorListener {

	/** Called if the user applied the event. */
	public void onApply(Player event);
	
	/** Called if the user deleted the event. */
	public void onDelete(Player event);
	
}
