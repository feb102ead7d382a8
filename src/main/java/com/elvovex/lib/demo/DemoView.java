/*
 * Contract for demo views that accept a content surface and paint onto timed media.
 */
package com.elvovex.lib.demo;

import com.elvovex.lib.common.ui.widget.Surface;
import com.elvovex.lib.boot.capture.TimedMedia;

public interface DemoView {
	
	void setContent(Surface content);
	
	void paint(TimedMedia media);
	
}
