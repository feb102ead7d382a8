/*
 * Adds nothing to ProvinceSelectListener; RankPanel takes it.
 */
package com.elrefen.app.modifiers;

import com.elrefen.app.ui.profile.ProvinceSelectListener;

public interface RankView extends ProvinceSelectListener {

	
}
