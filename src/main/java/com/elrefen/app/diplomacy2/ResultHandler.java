/*
 * Receives a chosen province; adds nothing beyond ProvinceSelectListener itself.
 */
package com.elrefen.app.diplomacy2;

import com.elrefen.app.ui.profile.ProvinceSelectListener;

public interface ResultHandler extends ProvinceSelectListener {
}
