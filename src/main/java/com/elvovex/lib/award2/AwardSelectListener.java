package com.elvovex.lib.award2;

import com.elvovex.lib.award.Asset;

/**
 * Gets the award that was loaded, created or picked in an award editor.
 */
public interface AwardSelectListener {

	public void onAwardSelected(Asset award);

}
