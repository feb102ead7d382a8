/*
 * Draws a button by stretching one of the owner's frame pictures over the view's full size. The
 * frame's animation time is measured from the last change of the button's state or enabled state.
 * Preferred size comes from the first frame, and refresh starts the owner's timer.
 */
package com.elvovex.lib.alert.skin;

import com.elvovex.lib.common.ui.widget.Surface;
import com.elvovex.lib.boot.capture.TimedMedia;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.ui.select.ButtonItem;
import com.elvovex.lib.ui.select.ButtonState;
import com.elvovex.lib.ui.form.control.RendererHandle;

public class MenuRenderer implements RendererHandle {

	final ButtonSkin owner;
	
	public MenuRenderer(ButtonSkin owner) {
		this.owner = owner;
	}

	@Override
    public void setContent(Surface element) {
		setView((ButtonItem) element);
    }

	// ----------------------------------------------------------------------------------------------
	
	private ButtonItem view;
	
	public void setView(ButtonItem view) {
		this.view = view;
	}

	// --------------------------------------------------------------------------------------------------------------

	@Override
	public void refresh() {
		owner.timer.play();
	}
	
	@Override
	public int getPreferredWidth() {
		return owner.frames[0].getWidth2();
	}
	
	@Override
    public int getColumnWidth(int column) {
	    return getPreferredWidth();
    }

	@Override
	public int getPreferredHeight() {
		return owner.frames[0].getHeight2();
	}
	
	@Override
    public int getRowHeight(int row) {
	    return getPreferredHeight();
    }
	
	@Override
	public boolean contains(int x, int y) {
		// Coordinates are local to the view, and the right and bottom edges are excluded.
		if (x >= 0 && y >= 0 && x < view.getWidth() && y < view.getHeight()) {
			return true;
		}
		return false;
	}

	private ButtonState phase;
	private com.elvovex.lib.core.gui.element.type.ButtonState mode;
	private double startTime; // time this phase or mode was started
	
	@Override
	public void paint(TimedMedia media) {
		// get phase of our view
		if (view.getState() != phase) {
			// Both fields start null, so the first paint with a non-null state resets the clock.
			phase = view.getState();
			startTime = media.getSeconds();
		}
		if (view.getEnabledState() != mode) {
			mode = view.getEnabledState();
			startTime = media.getSeconds();
		}
		// frame 3 is used for the disabled look
		int i = (view.getEnabledState() != com.elvovex.lib.core.gui.element.type.ButtonState.DISABLED) ? phase.ordinal() : 3; 
		
		// draw the frame
		int w = view.getWidth();
		int h = view.getHeight();
		// Seconds elapsed since the clock was last reset, so a frame's animation restarts on each
		// change.
		double time = media.getSeconds() - startTime;
		// Example: an enabled view in the phase with ordinal 1 uses frames[1]; any disabled view
		// uses frames[3] whatever its phase.
		owner.frames[i].drawScaledRotated(media, 0, 0, w, h, time);
	}

	@Override
	public void tick(TimedMedia media) {
	}
}
