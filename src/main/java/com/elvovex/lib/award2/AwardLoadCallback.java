/*
 * Receives the fully loaded award from PageLoader.load and shows it in the row that requested it.
 */
package com.elvovex.lib.award2;

import com.elvovex.lib.award.Asset;

class AwardLoadCallback implements AwardSelectListener {

	final AwardLoadTask loader;
	
    AwardLoadCallback(AwardLoadTask loader) {
		super();
		this.loader = loader;
	}

	@Override
    public void onAwardSelected(Asset award) {
        loader.row.setAward(award);
    }
    
}
