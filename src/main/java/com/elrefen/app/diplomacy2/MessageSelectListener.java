/*
 * Receives province selections from the message header and passes each one straight to the deal
 * view's selectDeal.
 */
package com.elrefen.app.diplomacy2;

import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.ui.profile.ProvinceSelectListener;

class MessageSelectListener implements ProvinceSelectListener {
	final MessagePanel panel;
	final DealView dealView;
	
	MessageSelectListener(MessagePanel panel, DealView dealView) {
		this.panel = panel;
		this.dealView = dealView;
	}	
	
	@Override
	public void onSelected(Province province) {
		dealView.selectDeal(province);
	}
}
