/*
 * Callback a chooser view uses to report the key of a selected plan space.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.match.pool.PlanSpaceKey;

public interface EventChooserCallback
{
   void onSelect(PlanSpaceKey id);
}
