/*
 * Notified with a plan after it is added or removed.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.match.pool.Plan;

public interface RecipeListener
{
	void onAdd(Plan plan);
	void onRemove(Plan plan);
}
