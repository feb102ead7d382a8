/*
 * Forwards onAdd to the row's listener by calling run, and does nothing when the row has no
 * listener.
 */
package com.elvovex.lib.award2;

class AwardActionAdapter implements AddAwardListener  {

	final AwardPicker row;
	
	AwardActionAdapter(AwardPicker row) {
		this.row = row;
	}
	
	@Override
	public void onAdd() {
		if (row.listener != null) {
			row.listener.run();
		}
	}

}
