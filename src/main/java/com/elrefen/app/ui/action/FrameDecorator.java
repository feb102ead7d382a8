/*
 * Draws connector lines around the command panel's fixed-size child, shaping them from the panel's
 * selection and action menu, and only then lets the child paint over them.
 */
package com.elrefen.app.ui.action;

import com.elrefen.app.sound.SoundBank;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.view.layout.FixedSizeLayout;
import com.elvovex.lib.boot.capture.TimedMedia;

/**
 * <p>Decorates the panel. 
 */
class FrameDecorator extends FixedSizeLayout {
	
	final CommandPanel owner;
	
	FrameDecorator(CommandPanel owner, Element child, int width, int height) {
		super(child, width, height);
		this.owner = owner;
	}
	
	@Override
	public void draw(TimedMedia context) {
		int lineColor = -1;
		
		// draw decorators
		context.drawLine(171, 70, 425, 70, lineColor);
		context.drawLine(171, 70, 171, 80, lineColor);
		context.drawLine(425, 70, 425, 80, lineColor);

		// stopY ends the vertical connector: at 75, meeting the slot image, when there is a
		// selection, and at 198 otherwise.
		int stopY;
		if (owner.selection != null) {
			context.drawLine(171, 70, 155, 54, lineColor);

			context.drawImage(SoundBank.getCueSlot20(), 293, 75);
			
			stopY = 75;
		} else {
			stopY = 198;
		}
		
		// The vertical line starts higher, at y=31, when the action menu has entries, and
		// otherwise at the horizontal bracket at y=70.
		if (owner.actionMenu.getChildCount() > 0) {
			context.drawLine(296, 31, 296, stopY, lineColor);
		} else {
			context.drawLine(296, 70, 296, stopY, lineColor);
		}

		super.draw(context);
	}

}
