/*
 * One notification that a download is ready, with no arguments.
 */
package com.elvovex.lib.b.f.g.ordering;

public interface DownloadListener {
	
	public abstract void onDownloadReady();
	
}
