/*
 * Receives a plan once it has been added or removed.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.match.pool.Plan;

public interface JobListener
{
	void onAdd(Plan plan);
	void onRemove(Plan plan);
}
