/*
 * Draws the owning PanelView's panel picture as a frame around the text element, which sits four
 * first-child levels below the owner's TextField. close() centres that element inside the field at
 * its preferred size. paint() then takes the element's bounds, grows them by the owner's padding,
 * and clamps the size to the owner's minimum and maximum. For text whose direction is not L2R, the
 * picture is mirrored horizontally. All four size queries return zero, so the frame adds nothing
 * to layout.
 */
package com.elvovex.lib.text.layout;

import com.elvovex.lib.common.ui.widget.Surface;
import com.elvovex.lib.boot.capture.TimedMedia;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.text.editor.field.TextField;
import com.elvovex.lib.text.editor.field.TextFieldHelper;
import com.elvovex.lib.ui.form.control.ControlHandle;
import com.elvovex.lib.text.bidi.TextDirection;

public class PanelFrame implements ControlHandle {

	final PanelView owner;
	
	public PanelFrame(PanelView owner) {
		this.owner = owner;
	}
	
	@Override
	public void setContent(Surface container) {
		// no code.
	}
	
	@Override
	public int getPreferredWidth() {
		// Zero here and in the three methods below, so layout sizes come from the content alone.
		return 0;
	}

	@Override
	public int getColumnWidth(int height) {
		return 0;
	}

	@Override
	public int getPreferredHeight() {
		return 0;
	}

	@Override
	public int getRowHeight(int width) {
		return 0;
	}

	@Override
	public void close() {
		// center in window
		TextField field = owner.content;
		// Assumes four nested first children exist. Any missing level fails at getChildAt.
		Element content = field.getChildAt(0).getChildAt(0).getChildAt(0).getChildAt(0);
		int width = content.getPreferredWidth();
		int height = content.getPreferredHeight();
		// Centres with integer division. For example, a field 300 wide with preferred width 100
		// puts the element at x 100. A preferred size larger than the field gives a negative
		// offset.
		content.setBounds((field.getWidth() - width) / 2, ( field.getHeight() - height) / 2, width, height);
	}

	@Override
	public void paint(TimedMedia media) {
		// The same element that close() positions, so its bounds are only centred once close() has
		// run.
		TextFieldHelper draw = (TextFieldHelper)owner.content.getChildAt(0).getChildAt(0).getChildAt(0).getChildAt(0);
		int x = draw.getX() - owner.padding.getLeft();
		int y = draw.getY() - owner.padding.getTop();
		// For example, an element at x 100 and 100 wide, with left and right padding of 8, gives x
		// 92 and width 116.
		int width = draw.getWidth() + owner.padding.getLeft() + owner.padding.getRight();
		int height = draw.getHeight() + owner.padding.getTop() + owner.padding.getBottom();
		
		// clamp to minimum and maximum
		if (width < owner.minimum.getWidth()) {
			width = owner.minimum.getWidth();
		} else if (width > owner.maximum.getWidth()) {
			width = owner.maximum.getWidth();
		}
		// Clamping changes only the size, never x or y. A size raised to the minimum therefore
		// grows right and down from the padded corner.
		if (height < owner.minimum.getHeight()) {
			height = owner.minimum.getHeight();
		} else if (height > owner.maximum.getHeight()) {
			height = owner.maximum.getHeight();
		}
		
		// draw in correct direction
		CharSequence text = draw.getText();
		double rotation = media.getSeconds();
		// Any direction other than L2R, whatever fromText returns, takes the mirrored branch.
		if (TextDirection.fromText(text) == TextDirection.L2R) {
			owner.panel.drawScaledRotated(media, x, y, width, height, rotation);
		} else {
			// Flips about the vertical line through the frame's centre, so the mirrored picture
			// lands on the same span.
			media.scale(-1, 1, x + (width / 2), height); // mirror horizontally
			owner.panel.drawScaledRotated(media, x, y, width, height, rotation);
			// Each scale must be matched by endScale. Without it, the flip would carry over to
			// whatever is drawn next.
			media.endScale();
		}
	}
	
	@Override
	public void tick(TimedMedia media) {
		// no code.
	}

}
