/*
 * Renders one ButtonItem with the owner's four button pictures and restarts the animation clock
 * whenever the button's state or enabled state changes. Its preferred size is that of buttons[0]
 * whatever the perpendicular size. Hit testing covers the panel's local rectangle, and refresh
 * plays the owner's font sound. setPanel must run before paint or contains.
 */
package com.elvovex.lib.alert.skin;

import com.elvovex.lib.common.ui.widget.Surface;
import com.elvovex.lib.boot.capture.TimedMedia;
import com.elvovex.lib.ui.form.control.RendererHandle;
import com.elvovex.lib.ui.select.ButtonItem;
import com.elvovex.lib.ui.select.ButtonState;

public class PanelPainter implements RendererHandle {

	final TitleBarSkin owner;
	
	private ButtonItem panel;
	private ButtonState state;
	private com.elvovex.lib.core.gui.element.type.ButtonState mode;
	/**
	 * Media time of the last state or enabled-state change; paint subtracts it so each new
	 * animation starts at t=0.
	 */
	private double startTime;

	public PanelPainter(TitleBarSkin owner) {
		this.owner = owner;
	}
	

	@Override
	public void setContent(Surface content) {
		setPanel((ButtonItem) content);
	}
	
	public void setPanel(ButtonItem panel) {
		this.panel = panel;
	}

	@Override
	public void refresh() {
		// play the sound
		owner.font.play();
	}	
	
	@Override
	public int getPreferredWidth() {
		return owner.buttons[0].getWidth2();
	}

	@Override
	public int getColumnWidth(int height) {
		return getPreferredWidth(); // no change
	}

	@Override
	public int getPreferredHeight() {
		return owner.buttons[0].getHeight2(); 
	}
	
	@Override
	public int getRowHeight(int width) {
		return getPreferredHeight(); // no change
	}
	
	@Override 
	public boolean contains(int x, int y) {
		return ((x >= 0) && (y >= 0) && (x < this.panel.getWidth()) && (y < this.panel.getHeight()));
	}

	@Override
	public void tick(TimedMedia media) {
	}
	
	/**
	 * state and mode both start null, so the first paint always records the current values and
	 * sets startTime.
	 */
	@Override
	public void paint(TimedMedia media) {
		// start new animation on state change
		if (panel.getState() != state) {
			// restart animation (on state change)
			state = panel.getState();
			startTime = media.getSeconds();
		}
		if (panel.getEnabledState() != mode) {
			// restart animation (on state change)
			mode = panel.getEnabledState();
			startTime = media.getSeconds();
		}
		
		// paint
		int index = (panel.getEnabledState() != com.elvovex.lib.core.gui.element.type.ButtonState.DISABLED) ? (state.ordinal()) : 3;
		int width = panel.getWidth();
		int height = panel.getHeight();
		double t = media.getSeconds() - startTime;
		owner.buttons[index].drawScaledRotated(media, 0, 0, width, height, t);
	}
	
}
