/*
 * Counted resource that, once disposed, makes its panel bufferable again and lets it release its
 * buffer.
 */
package com.elvovex.lib.view.layout;

import com.elvovex.lib.boot.app.config.core.CountedResource;

class BufferRefreshTask extends CountedResource {

 // variables

	final BufferedPanel panel;
	
 // constructors

	BufferRefreshTask(BufferedPanel panel) {
		this.panel = panel;
	}

 // Resource
	
	@Override
	public void dispose() {
		synchronized(panel.lock) {
			panel.bufferable = true;
		}
		// Called after leaving the lock, since releaseBuffer takes the lock itself.
		panel.releaseBuffer();
	}

}
