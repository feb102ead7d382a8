/*
 * Draws a scroll track and thumb at the right edge of a scroll model and switches the panel's
 * resource loader while the thumb is dragged. paint compares the model's state with the last state
 * seen. On entering DRAGGED it sets the loader to style.shape and keeps it in pendingDrag; on
 * leaving DRAGGED it resets that loader. reset also undoes a pending drag. setContent must run
 * before any method that reads scrollModel.
 */
package com.elvovex.lib.text.layout;

import com.elvovex.lib.common.ui.widget.Surface;
import com.elvovex.lib.boot.capture.TimedMedia;
import com.elvovex.lib.boot.input.ResourceLoader;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.gui.scroll.ScrollBar;
import com.elvovex.lib.gui.scroll.ScrollState;
import com.elvovex.lib.text.editor.field.MenuPopupBorder;
import com.elvovex.lib.ui.event.listener.Cable;
import com.elvovex.lib.ui.media.align.Orientation;

public class ScrollBarRenderer implements Cable {

	final TextBlock style;
	//
	private ScrollBar scrollModel;
	private ScrollState scrollState;
	/**
	 * Non-null only between the start of a thumb drag and its end or a reset, so the loader is
	 * reset exactly once per drag.
	 */
	private ResourceLoader pendingDrag;

	public ScrollBarRenderer( TextBlock style) {
		this.style = style; 
		scrollState = ScrollState.NORMAL;
		pendingDrag = null;
	}
	
	@Override
	public void setContent(Surface widget) {
		setScrollModel((MenuPopupBorder)widget);
	}
	
	public void setScrollModel( MenuPopupBorder model) {
		this.scrollModel = model;
	}

	@Override
	public void reset() {
		if (this.pendingDrag != null) {
			this.pendingDrag.reset();
			this.pendingDrag = null;
		}
	}

	@Override
	public int getX() {
		return 0;
	}

	@Override
	public int getY() {
		// A vertical model is offset down by the track width; every other orientation gets 0.
		return this.scrollModel.getOrientation() == Orientation.VERTICAL ? this.style.bodyIcon.getWidth2() : 0;
	}
	
	@Override
	public int getWidth() {
		return 0;
	}
	
	@Override
	public int getHeight() {
		return 0;
	}
	
	@Override
	public boolean isVisible() {
		return this.style.wrapping;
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
	public boolean contains( int x, int y) {
		return x >= 0 && y >= 0 && x < this.scrollModel.getWidth() && y < this.scrollModel.getHeight();
	}
	
	@Override
	public void paint( TimedMedia media) {
		double elapsedTime = media.getSeconds();
		
		// size of the scroll area
		int width = this.scrollModel.getWidth();
		int height = this.scrollModel.getHeight();
		
		// scrolled content
		Element child = this.scrollModel.getChild();
		
		// This runs once per state transition, because scrollState is updated at the end of the
		// block.
		if (this.scrollModel.getState() != this.scrollState) {
			ResourceLoader loader = this.scrollModel.getPanel().getResourceLoader();
			if (loader != null) {
				if (this.scrollState == ScrollState.DRAGGED) {
					// canceled drag of thumb
					if (this.pendingDrag != null) {
						loader.reset();
						this.pendingDrag = null;
					}
				} else if (this.scrollModel.getState() == ScrollState.DRAGGED && this.pendingDrag == null) {
					// dragging thumb
					loader.setState(this.style.shape);
					this.pendingDrag = loader;
				}
			}
			// It is updated even when there is no loader, so a transition missed for lack of a
			// loader is not replayed later.
			this.scrollState = this.scrollModel.getState();
		}
		
		// && binds tighter than ||: the track is drawn whenever wrapping is off, or when a child
		// exists and overflows in either direction.
		if (!this.style.wrapping || child != null && (child.getWidth() > width || child.getHeight() > height)) {
			// fixed scroller size
			int scrollWidth = this.style.bodyIcon.getWidth2();
			this.style.bodyIcon.drawScaledRotated(media, width-scrollWidth, 0, scrollWidth, height, elapsedTime);
			
			if (child != null) {
				int cx = child.getY();
				int cheight = child.getHeight();
				// The thumb height is proportional: a track 100 high with a child 400 high gives
				// 25. It is clamped between the first thumb image's height and the track height,
				// and a zero-height child gets the full track.
				int sheight = cheight == 0 ? height : height * height / cheight;
				if (sheight < this.style.iconFonts[0].getHeight2()) {
					sheight = this.style.iconFonts[0].getHeight2();
				} else if (sheight > height) {
					sheight = height;
				}
				// Example: child y -150, track 100, child 400, thumb 25 gives 150*75/300 = 37. The
				// equality guard prevents dividing by zero.
				int sy = cheight == height ? 0 : -cx * (height-sheight) / (cheight-height);
				// The thumb image is indexed by the state's ordinal, so iconFonts needs an entry
				// for each ScrollState.
				this.style.iconFonts[this.scrollModel.getState().ordinal()].drawScaledRotated(media, width-scrollWidth, sy, scrollWidth, sheight, elapsedTime);
			} 
		}
	}
	
	@Override
	public void tick( TimedMedia media) {
		// nothing to do here
	}

}
