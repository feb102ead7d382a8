/*
 * Declares adding and removing listeners, plus two status queries: finished and ready.
 */
package com.elvovex.lib.boot.plaf.impl.base;

import com.elvovex.lib.boot.schedule.Listener;

public interface Observer {

	public void addListener(Listener listener);
	
	public boolean isFinished();
	
	public boolean isReady();
	
	public void removeListener(Listener listener);
	
}
