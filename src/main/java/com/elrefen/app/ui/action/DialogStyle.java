package com.elrefen.app.ui.action;

/**
 * Colours of the action dialogs.
 */
final class DialogStyle {

	/** Tint of a building preview: the base tint the settlement view draws buildings with. */
	static final int PREVIEW = SettlementMapView.BASE_COLOR;

	private DialogStyle() {
	}

}
