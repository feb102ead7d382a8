package com.elvovex.lib.alert.skin;

import com.elvovex.lib.boot.capture.TimedMedia;
import com.elvovex.lib.common.ui.widget.Surface;
import com.elvovex.lib.ui.select.ButtonItem;
import com.elvovex.lib.ui.select.ButtonState;
import com.elvovex.lib.ui.form.control.RendererHandle;

public class PanelDrawer implements RendererHandle {
	
	// item/state
	private ButtonItem frame;
	private ButtonState state;
	private com.elvovex.lib.core.gui.element.type.ButtonState lastEnabledState;
	// state time
	private double startTime;
	
	/** Constructor. */
	public PanelDrawer(AlertView owner) {
		// the owner
		this.owner = owner;
	}
	
	@Override
	public void setContent(Surface frame) {
		this.setFrame((ButtonItem)frame);
	}
	
	/** Sets the item for this renderer. */
	public void setFrame(ButtonItem frame) {
		// save the frame
		this.frame = frame;
	}
	
	final AlertView owner;
	
	@Override
	public void refresh() {
		// A refresh only replays the stored sound; it draws nothing.
		owner.panelBackground.play();
	}
	
	@Override
	public int getPreferredWidth() {
		// all the images are the same size
		return owner.buttonViews[0].getWidth2();
	}
	
	@Override
	public int getColumnWidth(int index) {
		return getPreferredWidth();
	}

	@Override
	public int getPreferredHeight() {
		// all the images are the same size
		return owner.buttonViews[0].getHeight2();
	}
	
	@Override
	public int getRowHeight(int index) {
		return getPreferredHeight();
	}
	
	@Override
	public boolean contains(int x, int y) {
		// simple rectangle
		return x >= 0 && y >= 0 && x < frame.getWidth() && y < frame.getHeight();
	}
	
	@Override
	public void paint(TimedMedia media) {
		// check for state change
		if (frame.getState() != state) {
			// save new state
			state = frame.getState();
			// Any change of button state or enabled state restarts the elapsed time at 0, so the
			// newly chosen frame's animation plays from its beginning.
			startTime = media.getSeconds();
		}
		if (frame.getEnabledState() != lastEnabledState) {
			lastEnabledState = frame.getEnabledState();
			startTime = media.getSeconds();
		}
		// which image to use: the state's frame, the last one when disabled
		int view;
		if (frame.getEnabledState() != com.elvovex.lib.core.gui.element.type.ButtonState.DISABLED) {
			// The button state's ordinal is used directly as the frame index, so states must map
			// onto frames 0 to 2. Index 3 is reserved for the disabled frame.
			view = state.ordinal();
		} else {
			view = 3;
		}
		
		// draw the view currently selected      
		int width = frame.getWidth();
		int height = frame.getHeight();
		double elapsedSeconds = media.getSeconds() - startTime;

		owner.buttonViews[view].drawScaledRotated(media, 0, 0, width, height, elapsedSeconds);
	}
	
	@Override
	public void tick(TimedMedia media) {
		// nothing to do here
	}
	
}
