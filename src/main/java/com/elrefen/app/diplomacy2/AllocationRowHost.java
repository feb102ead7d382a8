package com.elrefen.app.diplomacy2;

import com.elrefen.app.ui.profile.SelectionListener2;

/**
 * Selection callbacks for allocation rows.
 */
public interface AllocationRowHost extends SelectionListener2 {
}
