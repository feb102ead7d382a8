/*
 * Positions and paints a popup bubble around a model element. reset takes the preferred size of
 * the container's first grandchild and adds the style margins. It caps that size to the container
 * minus a 5-pixel border on each side and centres it on style.model's midpoint, clamped inside
 * that border. It then sets the bounds of the container's first child and shifts the parent
 * SwitchPanel so it centres on the same point. paint rebuilds the margin-inclusive box from the
 * child's bounds and draws headIcon over it, so reset must run before paint, and setContent before
 * either.
 */
package com.elvovex.lib.text.layout;

import com.elvovex.lib.common.ui.widget.Surface;
import com.elvovex.lib.boot.capture.TimedMedia;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.view.layout.SwitchPanel;
import com.elvovex.lib.text.editor.field.MenuPopupContent;
import com.elvovex.lib.ui.event.listener.Pin;

public class BubblePlacer implements Pin {

	final TextBlock style;
	/**
	 * Stays null until setContent or setContainer runs; reset and paint both dereference it.
	 */
	private MenuPopupContent container;

	public BubblePlacer( TextBlock style) {
		this.style = style;
	}
	
	@Override
	public void setContent(Surface widget) {
		// Any widget that is not a MenuPopupContent makes this cast throw ClassCastException.
		setContainer((MenuPopupContent)widget);
	}
	
	public void setContainer( MenuPopupContent container) {
		this.container = container;
	}
	
	@Override
	public final int getPreferredWidth() {
		return 0;
	}

	@Override
	public final int getColumnWidth( int row) {
		return 0;
	}

	@Override
	public final int getPreferredHeight() {
		return 0;
	}

	@Override
	public final int getRowHeight( int column) {
		return 0;
	}
	
	@Override
	public void reset() {
		// preferred content size plus margins
		int prefWidth = this.container.getChildAt(0).getChildAt(0).getPreferredWidth();
		// The size is read from the grandchild, but the bounds set further down go on the child.
		int prefHeight = this.container.getChildAt(0).getChildAt(0).getPreferredHeight();
		prefWidth += style.margin.getLeft();
		prefWidth += style.margin.getRight();
		prefHeight += style.margin.getTop();
		prefHeight += style.margin.getBottom();
		
		int x0;
		int y0;
		// An unattached model is measured from the origin, so the bubble centres on half the
		// model's own width and height.
		if (style.model.isAttached()) {
			x0 = style.model.getAbsoluteX();
			y0 = style.model.getAbsoluteY();
		} else {
			x0 = 0;
			y0 = 0;
		}
		
		int centerX = x0 + (style.model.getWidth() / 2);
		int centerY = y0 + (style.model.getHeight() / 2);
		
		// determine maximum sizes
		if (prefWidth > this.container.getWidth()-5-5) prefWidth = this.container.getWidth()-5-5;
		// Example: a container 200 wide and a prefWidth of 250 caps the width to 190, leaving the
		// 5-pixel border on both sides.
		if (prefHeight > this.container.getHeight()-5-5) prefHeight = this.container.getHeight()-5-5;
		
		// center on the model and keep inside the container borders
		x0 = centerX - prefWidth/2;
		y0 = centerY - prefHeight/2;
		// Example: container width 200, prefWidth 60, centerX 190 gives x0 160; 160+60 exceeds
		// 195, so x0 becomes 135.
		if (x0 < 5) {
			x0 = 5;
		} else if (x0+prefWidth > this.container.getWidth()-5) {
			x0 = this.container.getWidth()-prefWidth-5;
		}
		if (y0 < 5) {
			y0 = 5;
		} else if (y0+prefHeight > this.container.getHeight()-5) {
			y0 = this.container.getHeight()-prefHeight-5;
		}
		
		// place element
		int x = x0 + this.style.margin.getLeft();
		int y = y0 + this.style.margin.getTop();
		// The margins are removed again, and the width of bodyIcon is added on top of the capped
		// size.
		int width = prefWidth - (this.style.margin.getLeft() + this.style.margin.getRight()) + this.style.bodyIcon.getWidth2();
		int height = prefHeight - (this.style.margin.getTop() + this.style.margin.getBottom());
		this.container.getChildAt(0).setBounds(x,  y, width, height);
		
		// The container's parent must be a SwitchPanel or this cast throws.
		SwitchPanel popup = (SwitchPanel)this.container.getParent();
		int popupWidth = popup.getWidth();
		int popupHeight = popup.getHeight();
		// The offset uses the popup's current size, so the popup's centre lands on the model's
		// centre.
		popup.getSwitchPolicy().setOffset(centerX-popupWidth/2, centerY-popupHeight/2);
	}

	@Override
	public void paint( TimedMedia media) {
		// get bounds
		Element content = this.container.getChildAt(0);
		// This reverses reset's margin subtraction, so the drawn box matches the capped and
		// clamped size, including the bodyIcon width added there.
		int x = content.getX() - this.style.margin.getLeft();
		int y = content.getY() - this.style.margin.getTop();
		int width = content.getWidth() + this.style.margin.getLeft();
		width += this.style.margin.getRight();
		int height = content.getHeight() + this.style.margin.getTop() + this.style.margin.getBottom();

		// This is the media's absolute time, not time since a state change.
		double elapsedTime = media.getSeconds();
		
		// draw background
		this.style.headIcon.drawScaledRotated(media, x, y, width, height, elapsedTime);
	}
	
	@Override
	public void tick( TimedMedia media) {
		// nothing to do here
	}

}
