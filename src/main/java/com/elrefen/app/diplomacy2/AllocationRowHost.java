/*
 * Marker type adding nothing to the province selection listener; rows take it as host.
 */
package com.elrefen.app.diplomacy2;

import com.elrefen.app.ui.profile.ProvinceSelectListener;

public interface AllocationRowHost extends ProvinceSelectListener {
}
