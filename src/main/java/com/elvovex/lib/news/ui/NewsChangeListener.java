package com.elvovex.lib.news.ui;

/**
 * A news change listener.
 */
public interface NewsChangeListener {

	/**
	 * Called if the news changes.
	 */
	public void onChange();
	
}
