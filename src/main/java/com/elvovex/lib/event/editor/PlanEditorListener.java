/*
 * Listener passed to PlanEditorModel.setListener; each event carries the affected QuickJoin.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.match.pool.QuickJoin;

public interface PlanEditorListener {

	void onPoolAdded(QuickJoin plan);
	
	void onPoolRemoved(QuickJoin plan);
	
}
