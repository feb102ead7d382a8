package com.elvovex.lib.view.layout;

import com.elvovex.lib.boot.capture.TimedMedia;
import com.elvovex.lib.boot.input.Measured;
import com.elvovex.lib.demo.AppContext;
import com.elvovex.lib.demo.AppContextHolder;
import com.elvovex.lib.demo.view.CompositeView;
import com.elvovex.lib.demo.view.ExtendedCompositeView;
import com.elvovex.lib.ui.widget.Group;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.gui.component.SingleChildContainer;
import com.elvovex.lib.core.gui.element.type.Visibility;

/**
 * This view provides a zooming feature on the child element.
 */
public class ZoomView extends SingleChildContainer {

	private ZoomListener listener;
	private boolean zooming;
	/**
	 * Scale when the current press began; each later step multiplies it by the gesture ratio, so
	 * steps do not pile up.
	 */
	private float startScale;
	private float scale;
	private float minScale;
	private float maxScale;

	/**
	 * Creates a new zoom view with the instant context object's standard image loader.
	 */
	public ZoomView() {
		// The no-argument constructors use scale 1 with min and max 1, which fixes the scale and
		// turns off scroll zooming.
		this(AppContextHolder.getContext().getImageLoader(), null, 1, 1, 1);
	}
	
	/**
	 * Creates a new zoom view with the given child, using the standard 
	 * image loader from the instant context object.
	 */
	public ZoomView(Element child, float scale, float minScale, float maxScale) {
		this(AppContextHolder.getContext().getImageLoader(), child, scale, minScale, maxScale);
	}
	
	/**
	 * Creates a new zoom view with the given image loader.
	 */
	public ZoomView(Group imageLoader) {
		this(imageLoader, null, 1, 1, 1);
	}
	
	/**
	 * Creates a new zoom view with the given image loader and child.
	 */
	public ZoomView(Group imageLoader, Element child, float scale, float minScale, float maxScale) {
		super(imageLoader);
		
		// The starting scale is stored as given and not clamped to the range; only setScale
		// clamps.
		this.scale = scale;
		this.minScale = minScale;
		this.maxScale = maxScale;
		
		if (child != null) {
			setChild(child);
		}
	}

	/**
	 * Gets this view's image loader layout.
	 */
	public Group getLayout() {
		return (Group)super.getDesktopHost();
	}
	
	/* (non-Javadoc)
	 * @see SingleChildContainer#getHost()
	 */
	@Override
	public CompositeView getHost() {
		return getLayout();
	}

	/* (non-Javadoc)
	 * @see SingleChildContainer#getDesktopHost()
	 */
	@Override
	public ExtendedCompositeView getDesktopHost() {
		return getLayout();
	}	

	/**
	 * Updates the image loader layout from the given context.
	 */
	@Override
	public void setContext(AppContext context) {
		setHost(context, context.getImageLoader());
	}

	/**
	 * Sets this zoom listener.
	 */
	public void setListener(ZoomListener listener) {
		this.listener = listener;
	}
	
	/**
	 * Gets the current viewable scale.
	 */
	public float getScale() {
		return scale;
	}

	/**
	 * Zooms in by increasing the viewable scale.
	 */
	public void zoomIn() {
		// Each step changes the scale by 5%; zoomOut divides, so one of each returns to the start
		// value apart from float rounding.
		setScale(scale * 1.05f);
	}

	/**
	 * Zooms out by decreasing the viewable scale.
	 */
	public void zoomOut() {
		setScale(scale / 1.05f);
	}

	/**
	 * Sets the viewable scale, limited to the minimum and maximum scale.
	 */
	public void setScale(float scale) {
		// Out-of-range values are clamped, so a request past a bound leaves the scale at that
		// bound.
		if (scale < minScale) {
			scale = minScale;
		} else if (scale > maxScale) {
			scale = maxScale;
		}
		
		// Parent and listener are told only when the clamped value differs, so zooming at a bound
		// sends nothing.
		if (scale != this.scale) {
			this.scale = scale;
			notifyParentChanged();
			if (listener != null) {
				listener.onScaleChanged(scale);
			}
		}
	}

	/**
	 * Gets the minimum viewable scale.
	 */
	public float getMinScale() {
		return minScale;
	}
	
	/**
	 * Gets the maximum viewable scale.
	 */
	public float getMaxScale() {
		return maxScale;
	}

	/**
	 * Gets the child or <code>null</code> if there is none at this time.
	 */
	@Override
	public Element getChild() {
		return super.getChild();		
	}
	
	/**
	 * Sets the view's child to <code>null</code>, or any other view.
	 */
	@Override
	public void setChild(Element child) {
		super.setChild(child);
	}
		
	/* (non-Javadoc)
	 * @see SingleChildContainer#getPreferredWidth()
	 */
	@Override
	public int getPreferredWidth() {
		final int width;
		Element child = getChild();
		if ((child != null) && (child.getVisibility() != Visibility.INVISIBLE_GONE)) {
			width = getLayout().getPreferredWidth();
			// The child is measured in unscaled units and multiplied to view units, with the cast
			// rounding toward zero. Example: 200 at scale 1.5 gives 300.
			int childWidth = (int)(child.getPreferredWidth() * scale);
			if (width <= childWidth) {
				return childWidth;
			} else {
				return width;
			}
		} else {
			return getLayout().getPreferredWidth();
		}		
	}
	
	/* (non-Javadoc)
	 * @see SingleChildContainer#getColumnWidth(int)
	 */
	@Override
	public int getColumnWidth(int height) {
		// The available height is turned into child units before the child is asked, and its
		// answer is scaled back up.
		height = (int)(height / scale); // let's "zoom out" view for layout purposes

		final int width;
		Element child = getChild();
		if ((child != null) && (child.getVisibility() != Visibility.INVISIBLE_GONE)) {
			width = getLayout().getColumnWidth(height);
			int childWidth = (int)(child.getColumnWidth(height) * scale);
			if (width <= childWidth) {
				return childWidth;
			} else {
				return width;
			}
		} else {
			return getLayout().getColumnWidth(height);
		}	
	}

	/* (non-Javadoc)
	 * @see SingleChildContainer#getPreferredHeight()
	 */
	@Override
	public int getPreferredHeight() {
		final int height;
		Element child = getChild();
		if ((child != null) && (child.getVisibility() != Visibility.INVISIBLE_GONE)) {
			height = getLayout().getPreferredHeight();
			int childHeight = (int)(child.getPreferredHeight() * scale);
			if (height <= childHeight) {
				return childHeight;
			} else {
				return height;
			}
		} else {
			return getLayout().getPreferredHeight();
		}		
	}
	
	/* (non-Javadoc)
	 * @see SingleChildContainer#getRowHeight(int)
	 */
	@Override
	public int getRowHeight(int width) {
		width = (int)(width / scale); // let's "zoom out" view for layout purposes

		final int height;
		Element child = getChild();
		if ((child != null) && (child.getVisibility() != Visibility.INVISIBLE_GONE)) {
			height = getLayout().getRowHeight(width);
			int childHeight = (int)(child.getRowHeight(width) * scale);
			if (height <= childHeight) {
				return childHeight;
			} else {
				return height;
			}
		} else {
			return getLayout().getRowHeight(width);
		}
	}	

	/* (non-Javadoc)
	 * @see SingleChildContainer#toParentX(Element, int, int)
	 */
	@Override
	public int toParentX(Element child, int x, int y) {
		// Child coordinates are scaled into view space before the base class adds its own offset.
		x = (int)(x * scale);
		y = (int)(y * scale);
		return super.toParentX(child, x, y);
	}
	
	/* (non-Javadoc)
	 * @see SingleChildContainer#toParentY(Element, int, int)
	 */
	@Override
	public int toParentY(Element child, int x, int y) {
		x = (int)(x * scale);
		y = (int)(y * scale);
		return super.toParentY(child, x, y);
	}

	/* (non-Javadoc)
	 * @see SingleChildContainer#getOffsetX(Element, int, int)
	 */
	@Override
	public int getOffsetX(Element child, int x, int y) {
		// The base offset is divided by the scale, turning view distances into child units, the
		// inverse of toParentX.
		return (int)(super.getOffsetX(child, x, y) / scale);
	}
	
	/* (non-Javadoc)
	 * @see SingleChildContainer#getOffsetY(Element, int, int)
	 */
	@Override
	public int getOffsetY(Element child, int x, int y) {
		return (int)(super.getOffsetY(child, x, y) / scale);
	}

	/* (non-Javadoc)
	 * @see SingleChildContainer#findChildAt(int, int)
	 */
	@Override
	public final Element findChildAt(int x, int y) {
		// A hit with no child found returns this view, so clicks on empty areas still reach it for
		// zooming.
		Element r = super.findChildAt((int)(x / scale), (int)(y / scale));
		return (r != null) ? r : this;
	}	

	/* (non-Javadoc)
	 * @see SingleChildContainer#handleMouse(int, boolean, float, int, int, Measured)
	 */
	@Override
	public boolean handleMouse(int button, boolean pressed, float delta, int x, int y, Measured measured) {
		boolean r;
		if (zooming) {
			// During a gesture the scale follows startScale times the current ratio, not the last
			// scale.
			if (measured.isPressed()) {
				setScale(startScale * measured.getRatio());
			}
			// The gesture ends once the measured position reads 0; until then every event is
			// consumed.
			if (measured.getPosition() == 0) {
				zooming = false;
			}
			r = true;
		} else {
			if (measured.isPressed()) {
				// start up zooming behaviour...
				zooming = true;
				startScale = getScale();
				setScale(startScale * measured.getRatio());
				r = true;
			} else {
				// otherwise let the container handle it
				r = super.handleMouse(button, pressed, delta, x, y, measured);
			}
		}
		return r;
	}
	
	/* (non-Javadoc)
	 * @see SingleChildContainer#handleScroll(float)
	 */
	@Override
	public boolean handleScroll(float amount) {
		// When min equals max the scale cannot change, so the scroll is left for others to handle.
		if (getMinScale() != getMaxScale()) {
			// zoom in or out depending on the scroll direction
			if (amount < 0) {
				zoomIn();
			} else {
				zoomOut();
			}
			return true;
		} else {
			// no zooming possible: don't consume the event
			return false;
		}
	}

	/* (non-Javadoc)
	 * @see SingleChildContainer#onChildChanged(Element)
	 */
	@Override
	public void onChildChanged(Element child) {
		notifyParentChanged();
	}
	
	/* (non-Javadoc)
	 * @see SingleChildContainer#setSize(int, int)
	 */
	@Override
	public void setSize(int width, int height) {
		super.setSize(width, height);

		// adjust the child to the size expressed in the view's unscaled local coordinates
		Element child = getChild();
		if (child != null) {
			// Dividing by the scale keeps the drawn child, at full scale, the same size as the
			// view. Example: 300 at scale 1.5 gives a 200-wide child.
			width = (int)(width / scale);
			height = (int)(height / scale);
			child.setBounds(0, 0, width, height);
		}
	}

	/* (non-Javadoc)
	 * @see SingleChildContainer#paint(TimedMedia)
	 */
	@Override
	public void paint(TimedMedia media) {
		// The scale is set on the media only while the child draws, and reset afterwards so
		// siblings draw unscaled.
		media.scale(scale, scale);
		super.paint(media);
		media.endScale();
	}
	
	/* (non-Javadoc)
	 * @see SingleChildContainer#draw(TimedMedia)
	 */
	@Override
	public void draw(TimedMedia media) {
		media.scale(scale, scale);
		super.draw(media);
		media.endScale();
	}

	/** Sets the zoom to the scale, as setScale. */
	public void setListener(float scale) {
		setScale(scale);
	}
}
