package com.elvovex.lib.event.editor;

import com.elvovex.lib.match.pool.Player;

/**
 * Outside callback for GameEditorDialog results.
 */
public interface GameEditorCallback {
	
	/** Called if the user applied the event. */
	public void onApply(Player event);
	
	/** Called if the user deleted the event. */
	public void onDelete(Player event);
	
}
