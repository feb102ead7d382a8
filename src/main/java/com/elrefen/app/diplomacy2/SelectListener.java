package com.elrefen.app.diplomacy2;

/**
 * Listener for province selection.
 *
 */
public interface SelectListener {

	/** Select the province. */
	public abstract void onSelected(com.elrefen.app.diplomacy.TextProvince province);

	/** Same as onSelected. */
	default void onSelect(com.elrefen.app.diplomacy.TextProvince province) {
		onSelected(province);
	}
	
}
