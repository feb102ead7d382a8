package com.elvovex.lib.event.editor;

import com.elvovex.lib.match.pool.QuickJoin;

/**
 * Receives the plan when the user saves or deletes it.
 */
public interface PlanEditorListener {

	void onSave(QuickJoin plan);
	
	void onDelete(QuickJoin plan);
	
}
