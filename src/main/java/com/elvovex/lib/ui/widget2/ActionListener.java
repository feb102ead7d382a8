package com.elvovex.lib.ui.widget2;

public interface ActionListener {

	public void onAction();

	/** Same as onAction: the value of the widget has changed. */
	public default void onValueChanged() {
		onAction();
	}
	
}
