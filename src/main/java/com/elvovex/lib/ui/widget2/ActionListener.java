package com.elvovex.lib.ui.widget2;

public interface ActionListener {

	public void onAction();
	
}
