package com.elrefen.app.diplomacy2;

import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.ui.profile.ProvinceSelectListener;

/**
 * Receives deal selection and change events.
 */
public interface DealView extends ProvinceSelectListener {

	/**
	 * Called with the message sender after a deal is accepted from a message panel.
	 */
	public void onDealSelected(Province province);

	public void onDealChanged(Province old, Province source, Province target);

	/**
	 * Selects the given nation, as onSelected.
	 */
	public default void selectDeal(Province province) {
		onSelected(province);
	}

}
