/*
 * Draws a scroll track and thumb at the right edge of a list panel. While the bar is dragged, it
 * switches the panel's resource loader into the skin's hover state. paint compares the panel's
 * scroll state with the last one seen to capture or release the loader. It then draws the track at
 * full height and a thumb sized and placed from the child's height and offset. reset releases any
 * capture still held. Size queries return zero, except width for vertical panels.
 */
package com.elvovex.lib.alert.skin;

import com.elvovex.lib.common.ui.widget.Surface;
import com.elvovex.lib.boot.capture.TimedMedia;
import com.elvovex.lib.boot.input.ResourceLoader;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.gui.scroll.ScrollBar;
import com.elvovex.lib.gui.scroll.ScrollState;
import com.elvovex.lib.ui.form.control.CanvasHandle;
import com.elvovex.lib.ui.media.align.Orientation;
import com.elvovex.lib.ui.select.ListPanel;

public class ScrollBarView implements CanvasHandle {
	
	final ButtonSkin style;
	
	public ScrollBarView(ButtonSkin style) {
		this.style = style;
		this.scrollState = ScrollState.NORMAL;
		// Non-null only while a drag has captured a loader; both reset and paint clear it.
		this.dragCapture = null;
	}
	
	@Override
	public void setContent(Surface skin) {
	    this.setContent((ListPanel)skin);
	}
	
	private ScrollBar content;
	private ScrollState scrollState;
	private ResourceLoader dragCapture;
	
	public void setContent(ListPanel content) {
		this.content = content;
	}
	
	@Override
	public void reset() {
		if (this.dragCapture != null) {
			this.dragCapture.reset();
			this.dragCapture = null;
		}
	}
	
	@Override
	public int getY() {
		return 0;
	}
	
	@Override
	public int getWidth() {
		// Reports the track width only for vertical panels; other orientations take no space.
		return (this.content.getOrientation() == Orientation.VERTICAL) ? this.style.selected.getWidth2() : 0;
	}
	
	@Override
	public int getHeight() {
		return 0;
	}
	
	@Override
	public int getX() {
		return 0;
	}
	
	@Override
	public boolean isVisible() {
		// Visibility follows the skin's enabled flag.
		return this.style.enabled;
	}
	
	@Override
	public final int getPreferredWidth() {
		return 0;
	}
	
	@Override
	public final int getColumnWidth(int size) {
		return 0;
	}
	
	@Override
	public final int getPreferredHeight() {
		return 0;
	}
	
	@Override
	public final int getRowHeight(int size) {
		return 0;
	}
	
	@Override
	public boolean contains(int x, int y) {
		return ((x < 0) || (y < 0) || (x >= content.getWidth()) || (y >= content.getHeight())) ? false : true;
	}
	
	@Override
	public void tick(TimedMedia media) {
	}
	
	@Override
	public void paint(TimedMedia media) {
		double time = media.getSeconds();
		int w = content.getWidth();
		int h = content.getHeight();
		Element child = this.content.getChild();
		
		// check scroll state and capture or release the drag cursor on change
		if (this.content.getState() != this.scrollState) {
			ResourceLoader loader = this.content.getPanel().getResourceLoader();
			if (loader != null) {
				// Leaving DRAGGED resets the panel's current loader and drops the capture.
				// Entering DRAGGED sets hoverState once, guarded by dragCapture being null. The
				// stored state updates even when there is no loader.
				if (this.scrollState == ScrollState.DRAGGED) {
					if (this.dragCapture != null) {
						loader.reset();
						this.dragCapture = null;
					}
				} else if ((this.content.getState() == ScrollState.DRAGGED) && (this.dragCapture == null)) {
					loader.setState(this.style.hoverState);
					this.dragCapture = loader;
				}
			}
			this.scrollState = this.content.getState();
		}
		
		// skip drawing if auto-hidden and there is nothing to scroll
		boolean needScroll = ((child != null) && ((child.getWidth() > w) || (child.getHeight() > h)));
		// With enabled set, nothing is drawn unless the child overflows the panel in width or
		// height. With enabled clear, the track and thumb always draw.
		if (this.style.enabled && !needScroll) return;
		
		// draw selector
		int selectedWidth = this.style.selected.getWidth2();
		this.style.selected.drawScaledRotated(media, w - selectedWidth, 0, selectedWidth, h, time);
		
		// draw thumb overlay
		if (child != null) {
			// The child's y is zero or negative when scrolled, so negating it gives the scrolled
			// distance.
			int position = -(child.getY());
			int contentHeight = child.getHeight();
			int viewportHeight = h;
			// Thumb height is the viewport squared over the content height, clamped between the
			// overlays[0] height and the viewport. For example, viewport 100 and content 400 give
			// 25.
			int sliderHeight = (contentHeight == 0) ? viewportHeight : viewportHeight * viewportHeight / contentHeight; // slider height
			if (sliderHeight < this.style.overlays[0].getHeight2()) sliderHeight = this.style.overlays[0].getHeight2();
				else if (sliderHeight > viewportHeight) sliderHeight = viewportHeight;
			// Equal heights return 0, which avoids dividing by zero. In the same example, a child
			// at y -150 gives 150 * 75 / 300 = 37.
			int y = (contentHeight == viewportHeight) ? 0 : position * (viewportHeight - sliderHeight) / (contentHeight - viewportHeight); // slider y
			
			// The thumb picture is chosen by the scroll state's ordinal.
			this.style.overlays[this.content.getState().ordinal()].drawScaledRotated(media, w - selectedWidth, y, selectedWidth, sliderHeight, time);
		}
	}
	
}
