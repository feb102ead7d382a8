/*
 * Listener that EventChooser notifies with the key of a selected plan space.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.match.pool.PlanSpaceKey;

public interface EventSelectListener {
    public void onSelect(PlanSpaceKey id);
}
