/*
 * Receives the province of a clicked ProfileEntry, which may be null.
 */
package com.elrefen.app.ui.profile;

import com.elrefen.app.diplomacy.Province;

public interface ProvinceSelectListener {
	
	public void onSelected(Province source);

}
