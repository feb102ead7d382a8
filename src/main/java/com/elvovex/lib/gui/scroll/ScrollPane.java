/*
 * An abstract container with a single child that leaves hit testing, preferred sizes and painting
 * of its own area to a Reader model. A child change only marks the pane dirty, and the next draw
 * applies the current size again. paint clips the child only when updateClipping has set the
 * clipping flag.
 */
package com.elvovex.lib.gui.scroll;

import com.elvovex.lib.boot.capture.TimedMedia;
import com.elvovex.lib.boot.capture.Timing;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.gui.component.SingleChildContainer;
import com.elvovex.lib.gui.component.Window;
import com.elvovex.lib.core.gui.element.type.Visibility;
import com.elvovex.lib.demo.view.CompositeView;
import com.elvovex.lib.demo.view.ExtendedCompositeView;
import com.elvovex.lib.ui.event.handler.Reader;

/**
 * The child is clipped when it is larger than this pane.
 */
public abstract class ScrollPane extends SingleChildContainer {

	@Override
	public CompositeView getHost() {
		return getModel();
	}
	
	@Override
	public ExtendedCompositeView getDesktopHost() {
		return getModel();
	}
	
	protected ScrollPane(Reader model) {
		super(model);
	}
	
	public Reader getModel() {
		return (Reader)super.getDesktopHost();
	}
	
	public boolean isScrollEnabled() {
		return scrollEnabled;
	}
	
	@Override
	public void setActive(boolean active) {
		super.setActive(active);
		
		// Deactivating resets the model; activation leaves it as it is.
		if (!active) getModel().reset();
	}
	
	public boolean contains(int x, int y) {
		return getModel().contains(x, y);
	}
	
	@Override
	public final Element getChild() {
		return super.getChild();
	}
	
	/**
	 * Outside the bounds it returns null; inside it returns the child's hit or, in empty areas,
	 * the pane itself.
	 */
	@Override
	public Element findChildAt(int x, int y) {
		if (contains(x, y)) {
			Element child = super.findChildAt(x, y);
			return (child != null) ? child : this;
		} else {
			return null;
		}
	}
	
	@Override
	public void setChild(Element child) {
		super.setChild(child);
	}
	
	@Override
	public int getPreferredWidth() {
		return getModel().getPreferredWidth();
	}

    @Override
    public int getRowHeight(int width) {
    	return getModel().getRowHeight(width);
    }

	@Override
    public int getPreferredHeight() {
		return getModel().getPreferredHeight();
    }

	@Override
    public int getColumnWidth(int height) {
		return getModel().getColumnWidth(height);
	}
	
	@Override
	public void onChildChanged(Element child) {
		// Deferred to draw, so several changes before one frame lead to a single setSize.
		dirty = true;
	}
	
	/**
	 * With no root window the flag is left unchanged. Example: a 200x100 pane with a 250x80 child
	 * clips, and a 150x80 child does not; a pane at the origin with zero model insets that fills
	 * the root window never clips.
	 */
	protected void updateClipping() {
		// scroll window cannot be larger than this component
		Window w = getRootWindow();
		int width = getWidth();
		int height = getHeight();
		
		if (w != null) {
			if (getAbsoluteX() == 0 && getAbsoluteY() == 0 && getModel().getX() == 0 && getModel().getWidth() == 0
					&& getModel().getY() == 0 && getModel().getHeight() == 0
					&& w.getWidth() == width && w.getHeight() == height) {
				// no clipping, it's likely the entire root window
				clipping = false;
			} else if (getChild() == null || (getChild().getWidth() <= width && getChild().getHeight() <= height)) {
				// child is within the view's bounds
				clipping = false;
			} else {
				// we will be clipping..
				clipping = true;
			}
		}
	}
	
	@Override
	public void draw(Timing t) {
		super.draw(t);
		
		// dirty starts true, so the first draw always calls setSize.
		if (dirty) {
			setSize(getWidth(), getHeight());
			dirty = false;
		}
	}
	
	@Override
	public void paint(TimedMedia media) {
		getModel().paint(media);
		
		if (clipping) {
			// The arguments are x, width, y, height: the width is the pane width minus the model
			// width, so 200 and 10 with model x 5 give pushClip(5, 190, ...).
			media.pushClip(getModel().getX(), getWidth() - getModel().getWidth(), getModel().getY(), getHeight() - getModel().getHeight());
		}
		
		// see if we have a child
		Element c = getChild();
		if (c != null && c.getVisibility() == Visibility.VISIBLE) {
			media.translate(c.getX(), c.getY());
			drawChild(media, c);
			media.endTranslate();
		}
		
		// Pops only under the same flag that pushed, so pushes and pops stay paired.
		if (clipping) media.popClip();
	}


	private boolean clipping = false;
	private boolean dirty = true;
	
	private boolean scrollEnabled = true;

}
