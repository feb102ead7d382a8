package com.elvovex.lib.view.layout;

import com.elvovex.lib.boot.capture.TimedMedia;
import com.elvovex.lib.demo.AppContext;
import com.elvovex.lib.demo.AppContextHolder;
import com.elvovex.lib.demo.view.CompositeView;
import com.elvovex.lib.demo.view.ExtendedCompositeView;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.gui.component.SingleChildContainer;
import com.elvovex.lib.core.gui.element.type.Visibility;
import com.elvovex.lib.ui.media.align.Rotation;
import com.elvovex.lib.ui.widget.Button;

/**
 * This container can rotate the child using a multiple values of 90 degrees.
 */
public class RotateLayout extends SingleChildContainer {
	
	private Rotation rotation;

	@Override
    public CompositeView getHost() {
	    return getLayout();
    }

	@Override
    public ExtendedCompositeView getDesktopHost() {
	    return getLayout();
    }

	public RotateLayout() {
		// The default constructor uses no rotation and no child.
		this(AppContextHolder.getContext().getSoundPlayer(), null, Rotation.DEG_000);
	}
	
	/**
	 * Stores the rotation before the child is set, because the size queries and setSize switch on
	 * it; a null rotation would throw on the first of them.
	 */
	public RotateLayout(Button layout, Element child, Rotation rotation) {
		// note: we need to save the value as it will be used when setting the child
		super(layout);
		
		// note: we need to save the value as it will be used when setting the child
		this.rotation = rotation;
		
		// set the child
		if (child != null) {
			// NOTE: this will get the state values set above
			setChild(child);
		}
	}
	
	public Button getLayout() {
	    return (Button) super.getDesktopHost();
	}
	
	@Override
	public void setContext(AppContext context) {
		setHost(context, context.getSoundPlayer());
	}

	@Override
	public int getPreferredWidth() {
		Element child = getChild();
		
		if (child != null && child.getVisibility() != Visibility.INVISIBLE_GONE) {
			int width0;
			// width is flipped on certain angles
			switch (rotation) {
			    case DEG_000:
			    case DEG_180:
					width0 = getLayout().getPreferredWidth();
					int minWidth = child.getPreferredWidth();
					return (width0 > minWidth) ? width0 : minWidth;
			    // For 90 and 270 degrees the child's height becomes the visible width, so the
			    // child's preferred height is compared with the layout's minimum height.
			    case DEG_090:
			    case DEG_270:
					width0 = getLayout().getPreferredHeight();
					int minHeight = child.getPreferredHeight();
					return (width0 > minHeight) ? width0 : minHeight;
				default:
					throw new RuntimeException("Rotation not implemented: " + rotation);
			}
		} else {
			// use layout's size
			return getLayout().getPreferredWidth();
		}
	}

	@Override
	public int getColumnWidth(int height) {
		Element child = getChild();
		
		if (child != null && child.getVisibility() != Visibility.INVISIBLE_GONE) {
			int width0, width1;
			// width is flipped on certain angles
			switch (rotation) {
			    case DEG_000:
			    case DEG_180:
					width0 = getLayout().getColumnWidth(height);
					width1 = child.getColumnWidth(height);
					return (width0 > width1) ? width0 : width1;
			    // With a quarter turn, the height given here is the child's width, so the child is
			    // asked for its height at that width.
			    case DEG_090:
			    case DEG_270:
					width0 = getLayout().getRowHeight(height);
					int height0 = child.getRowHeight(height);
					return (width0 > height0) ? width0 : height0;
				default:
					throw new RuntimeException("Rotation not implemented: " + rotation);
			}
		} else {
			// use layout's size
			return getLayout().getColumnWidth(height);
		}
	}

	@Override
	public int getPreferredHeight() {
		Element child = getChild();
		
		if (child != null && child.getVisibility() != Visibility.INVISIBLE_GONE) {
			int height0, height1;
			// height is flipped on certain angles
			switch (rotation) {
			    case DEG_000:
			    case DEG_180:
					height0 = getLayout().getPreferredHeight();
					height1 = child.getPreferredHeight();
					return (height0 > height1) ? height0 : height1;
			    case DEG_090:
			    case DEG_270:
					height0 = getLayout().getPreferredWidth();
					int minWidth = child.getPreferredWidth();
					return (height0 > minWidth) ? height0 : minWidth;
				default:
					throw new RuntimeException("Rotation not implemented: " + rotation);
			}
		} else {
			// use layout's size
			return getLayout().getPreferredHeight();
		}
	}

	@Override
	public int getRowHeight(int width) {
		Element child = getChild();
		
		if (child != null && child.getVisibility() != Visibility.INVISIBLE_GONE) {
			int height0, height1;
			// height is flipped on certain angles
			switch (rotation) {
			    case DEG_000:
			    case DEG_180:
					height0 = getLayout().getRowHeight(width);
					height1 = child.getRowHeight(width);
					return (height0 > height1) ? height0 : height1;
			    // Mirrors getWidthForHeight: the width given becomes the child's height, so the
			    // child is asked for its width at that height.
			    case DEG_090:
			    case DEG_270:
					height0 = getLayout().getColumnWidth(width);
					int width1 = child.getColumnWidth(width);
					return (height0 > width1) ? height0 : width1;
				default:
					throw new RuntimeException("Rotation not implemented: " + rotation);
			}
		} else {
			// use layout's size
			return getLayout().getRowHeight(width);
		}
	}

	/**
	 * The coordinate mapping is passed on without change for every rotation.
	 */
	@Override
	public int toParentX(Element child, int x, int y) {
		// on all angles, this is right/left neutral and we can pass it on
		return super.toParentX(child, x, y);
	}

	@Override
	public int toParentY(Element child, int x, int y) {
		// on all angles, this is top/bottom neutral and we can pass it on
		return super.toParentY(child, x, y);
	}

	@Override
	public int getOffsetX(Element child, int x, int y) {
		// on all angles, this is right/left neutral and we can pass it on
		return super.getOffsetX(child, x, y);
	}

	@Override
	public int getOffsetY(Element child, int x, int y) {
		// on all angles, this is top/bottom neutral and we can pass it on
		return super.getOffsetY(child, x, y);
	}
	
	@Override
	public final Element findChildAt(int x, int y) {
		Element child = getChild();
		
		if (child != null) {
			Element find = null;
			
			// The point is mapped into child coordinates before the search; for 90 and 270 degrees
			// x and y are swapped and one of them is flipped, and for 180 degrees both are flipped
			// against the child's size.
			switch (rotation) {
			    case DEG_000: find = super.findChildAt(x, y); break;
			    case DEG_180: find = super.findChildAt(child.getWidth()-x, child.getHeight()-y); break;
			    case DEG_090: find = super.findChildAt(y, child.getHeight()-x); break;
			    case DEG_270: find = super.findChildAt(child.getWidth()-y, x); break;
			    default:
			    	throw new RuntimeException("Rotation not implemented: " + rotation);
			}
			
			// return find result
			return find;
		} else {
			return null;
		}
	}

	@Override
	public void onChildChanged(Element child) {
		// pass along
		notifyParentChanged();
	}
	
	@Override
	public void setSize(int width, int height) {
		// resize container
		super.setSize(width, height);
		
		// determine size
		final Element child = getChild();
		if (child != null) {
			// rotate the child
			switch (rotation) {
			    case DEG_000:
			    case DEG_180:
				    // maximize size
					child.setBounds(0, 0, width, height);
				    break;
			    // With a quarter turn the child gets the container's height as its width, e.g. a
			    // 200x50 container lays the child out as 50x200.
			    case DEG_090:
			    case DEG_270:
				    // flip width/height
					child.setBounds(0, 0, height, width);
				    break;
				default:
					throw new RuntimeException("Rotation not implemented: " + rotation);
			}
		}
	}

	/**
	 * Rotation is applied first and the translation after it, so the translation runs in rotated
	 * space and moves the drawing back into view; both are undone after painting.
	 */
	@Override
	public void draw(TimedMedia capture) {
		// save media state
		capture.rotate(rotation.getRadians());

		// reposition canvas
		switch (rotation) {
		    case DEG_000: capture.translate(0.0F, 0.0F); break;
		    // After a half turn the content lies at negative x and y, so it is shifted back by the
		    // full width and height.
		    case DEG_180: capture.translate(-getWidth(), -getHeight()); break;
		    case DEG_090: capture.translate(0.0F, -getWidth()); break;
		    case DEG_270: capture.translate(-getHeight(), 0.0F); break;
		    default:
		    	throw new RuntimeException("Rotation not implemented: " + rotation);
		}

		// paint rotated
		super.draw(capture);

		// restore media state
		capture.endTranslate();
		capture.endRotate();
	}

	/**
	 * Same transform as draw, undone in reverse order after painting.
	 */
	@Override
	public void paint(TimedMedia capture) {
		// save state
		capture.rotate(rotation.getRadians());
		
		// reposition canvas
		switch (rotation) {
		    case DEG_000: capture.translate(0.0F, 0.0F); break;
		    case DEG_180: capture.translate(-getWidth(), -getHeight()); break;
		    case DEG_090: capture.translate(0.0F, -getWidth()); break;
		    case DEG_270: capture.translate(-getHeight(), 0.0F); break;
		    default:
		    	throw new RuntimeException("Rotation not implemented: " + rotation);
		}
		
		// paint rotated
		super.paint(capture);

		// restore media state
		capture.endTranslate();
		capture.endRotate();
	}

}
