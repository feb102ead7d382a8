/*
 * Holds only the style and supplies a fresh Animation from style.renderer on every getBounds call;
 * it keeps nothing from its content and paints nothing.
 */
package com.elvovex.lib.text.layout;

import com.elvovex.lib.common.ui.widget.Surface;
import com.elvovex.lib.boot.capture.TimedMedia;
import com.elvovex.lib.animation.ease.Animation;
import com.elvovex.lib.text.editor.field.MenuPopup;
import com.elvovex.lib.ui.event.listener.Wire;

public class PlainLayer implements Wire {
	
	final TextBlock style;
	
	public PlainLayer( TextBlock style) {
		this.style = style;
	}

	@Override
	public void setContent(Surface widget) {
		// The cast throws ClassCastException for any widget that is not a MenuPopup, and
		// setLayerModel then discards the value.
		setLayerModel((MenuPopup)widget);
	}

	public void setLayerModel( MenuPopup layer) {
		// nothing to do here
	}
	
	@Override
	public Animation getBounds() {
		return this.style.renderer.create();
	}
	
	@Override
	public void paint( TimedMedia media) {
		// nothing to do here
	}

}
