/*
 * Asks PageLoader to load the row's current award using the list's context, and AwardLoadCallback
 * writes the result back.
 */
package com.elvovex.lib.award2;

class AwardLoadTask implements Task {

	final AwardListPanel list;
	final AwardPicker row;
	
	AwardLoadTask(AwardListPanel list, AwardPicker row) {
		super();
		this.list = list;
		this.row = row;
	}

	@Override
	public void run() {
        // load the detailed award information
		PageLoader.load(new AwardLoadCallback(this), list.context, row.getAward());
	}
	
}
