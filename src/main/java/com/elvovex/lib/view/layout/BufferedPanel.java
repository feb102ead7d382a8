package com.elvovex.lib.view.layout;

import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.capture.TimedImage;
import com.elvovex.lib.boot.capture.TimedMedia;
import com.elvovex.lib.boot.app.config.core.CountedResource;
import com.elvovex.lib.boot.graphics.Bitmap;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.demo.AppContext;
import com.elvovex.lib.demo.AppContextHolder;
import com.elvovex.lib.demo.view.CompositeView;
import com.elvovex.lib.demo.view.ExtendedCompositeView;
import com.elvovex.lib.demo.view.FullCompositeView;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.gui.component.LayoutContainer;
import com.elvovex.lib.ui.widget.Tab;

// A panel that draws its child into a buffer image. The buffer is only redrawn when it is dirty, otherwise
// the buffered image is painted. The buffer is released when the panel becomes inactive (if bufferable).
public class BufferedPanel extends LayoutContainer {
 // variables

	private CountedResource refresher;

	/**
	 * Guards the active and bufferable flags, which are written from setActive and from the
	 * refresh task's dispose; it also guards releasing, rebuilding and reading the buffer.
	 */
	final Object lock = new Object();

	/**
	 * Replaced whole rather than mutated in place, so readers copy the reference once and use that
	 * copy.
	 */
	private TimedImage buffer = null;  // keeps an image of the last drawn state
	private boolean dirty = true; // is the buffer dirty / needs to be redrawn

	private boolean active = false;
	/**
	 * Package-private so BufferRefreshTask can set it under the lock once the refresh is done.
	 */
	boolean bufferable;  // a buffered panel is bufferable unless we have a refresh task

	@Override
	public CompositeView getHost() {
		return getTab();
	}

	@Override
	public ExtendedCompositeView getDesktopHost() {
		return getTab();
	}

	@Override
	public FullCompositeView getWindowHost() {
		return getTab();
	}

	// constructors

	public BufferedPanel() {
		// All constructors route through the four-argument one, so refresh is false unless asked
		// for.
		this(AppContextHolder.getContext().getFocusManager(), null, false);
	}

	public BufferedPanel(Element child) {
		this(AppContextHolder.getContext().getFocusManager(), child, false);
	}

	public BufferedPanel(Element child, boolean refresh) {
		this(AppContextHolder.getContext().getFocusManager(), child, refresh);
	}

	public BufferedPanel(Tab tab, Element child, boolean refresh) {
		super(tab);

		if (child != null) setChild(child);

		// With refresh the buffer must survive deactivation until the refresher is disposed, which
		// then sets bufferable and releases.
		if (refresh) {
			// setup a refresh task that makes the buffer releasable again once it is done
			refresher = new BufferRefreshTask(this);

			// by default not bufferable if there is refresh
			bufferable = false;
		} else {
			bufferable = true;
		}
	}

	// --------------
	// specific panel
	// --------------

	public Tab getTab() {
		return (Tab)super.getWindowHost();
	}

	@Override
	public void setContext(AppContext context) {
		setHost(context, context.getFocusManager());
	}

	// -----------------------------------------

	public CountedResource getRefresher() { return refresher; }

	/**
	 * Releases only when the panel is inactive and bufferable; otherwise the buffer is kept.
	 */
	void releaseBuffer() {

		// see if releasing is possible
		boolean active;
		synchronized (lock) {
			// Both flags are read together under the lock so setActive and dispose see one
			// consistent state.
			active = !this.active && bufferable;
		}
		
		synchronized (lock) {
		if (active) {
			// ok clear
			if (buffer != null) {
				// release buffer
				buffer.getImage().release();
				// Cleared after release so paint and snapshots never use a released image.
				buffer = null;
				Log2.debug("GUIBuffer.buffer released.");
				// mark dirty
				dirty = true;
			} // else we never allocated
		} // else not releasable or refreshing
		}

	}

	/**
	 * Covers the whole panel; returns null while no buffer exists, e.g. before the first paint or
	 * after release.
	 */
	public Bitmap snapshot() {
		return snapshotRegion(0, 0, getWidth(), getHeight());
	}

	// copies the given region of the buffer into a new bitmap, null if there is no buffer

	public Bitmap snapshotRegion(int x, int y, int width, int height) {

		// copy pixel data
		Bitmap result;
		// Read once so a concurrent release cannot null it between the check and the copy.
		synchronized (lock) {
		TimedImage active = buffer; // make copy of reference (so it doesn't change by buffering thread)
		if (active != null) {

			// The result has the requested size even if the region reaches past the buffer.
			result = Bitmap.create(width, height);
			active.getImage().getPixels(x, y, width, height, result);

		} else {
			// none
			result = null;
		}
		}

		return result;
	}

 // from Element

	@Override
	public void setActive(boolean active) {
		// The flag is stored before releasing, because releaseBuffer reads it.
		super.setActive(active);

		// update active state
		synchronized (lock) {
			this.active = active;
		}

		// remove the buffer
		if (!active) {
			releaseBuffer();
		}
	}

	@Override
	public void setSize(int width, int height) {

		// update if dirty
		Element child = getChild();
		// Compares against the child's current size, before super.setSize applies the new one.
		if (child == null || width != child.getWidth() || height != child.getHeight()) {
			dirty = true;
		}

		super.setSize(width, height);
	}

	/**
	 * The buffer is refreshed only when dirty; otherwise the last image is copied 1:1 at the panel
	 * size.
	 */
	@Override
	public void paint(TimedMedia media) {
		
		// check if we are dirty and need to refresh the buffer
		synchronized (lock) {
		if (dirty) notifyChildRemoved(media);

		// must draw content if available
		TimedImage active = buffer; // make copy of reference (so it doesn't change by buffering thread)
		// With a zero width or height no buffer exists and nothing is drawn.
		if (active != null) {
			// draw the buffered image
			int width = getWidth();
			int height = getHeight();
			media.drawImage(active.getImage(), 0.0F, 0.0F, width, height, 0.0F, 0.0F, width, height);
		}
		}
	}

	@Override
	public void draw(TimedMedia media) {
		super.draw(media);
	}

	/**
	 * Forces the next paint to redraw the child into the buffer.
	 */
	public void invalidate2() {
		dirty = true;
	}

	/**
	 * Rebuilds the buffer at the current size and paints the child into it.
	 */
	private void notifyChildRemoved(TimedMedia reportGraphics) {

		int w = getWidth();
		int h = getHeight();

		// re-create if necessary
		if (buffer == null || buffer.getImage().getWidth() != w || buffer.getImage().getHeight() != h) {
			// release and re-create
			if (buffer != null) {
				buffer.getImage().release();
				buffer = null;
				Log2.debug("GUIBuffer.buffer released.");
			}
			// No image is made for an empty size; dirty stays true so the next paint tries again.
			if (w > 0 && h > 0) {
				buffer = new TimedImage(Services.getResources().createImage(w, h));
				Log2.debug("GUIBuffer.buffer created for " + w + "x" + h + ".");
			}
		}

		if (buffer != null) {
			// remove dirty flag
			dirty = false;

			// refresh our graphics
			buffer.clear();
			// Carries the caller's time over so animated content in the buffer sees the same
			// clock.
			if (reportGraphics != null) buffer.setSeconds(reportGraphics.getSeconds());
			super.paint(buffer);
			Log2.debug("GUIBuffer.buffer refreshed.");
			
		}
	}

}
