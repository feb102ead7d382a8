package com.elvovex.lib.gui.component;

import com.elvovex.lib.boot.capture.TimedMedia;
import com.elvovex.lib.boot.capture.Timing;
import com.elvovex.lib.demo.view.CompositeView;
import com.elvovex.lib.demo.view.ExtendedCompositeView;
import com.elvovex.lib.core.gui.element.type.Visibility;

/**
 * Basic abstract container that can only have one single contained child element.
 */
public abstract class SingleChildContainer extends Component {

    
    /**
     * Returns the same object as the base host, but typed as the desktop host.
     */
    @Override
    public CompositeView getHost() {
        return getDesktopHost();
    }


    private Element child;
	
	/**
	 * The host must be an ExtendedCompositeView, since getDesktopHost casts to it.
	 */
	public SingleChildContainer(ExtendedCompositeView host) {
		super(host);
	}
    
    public ExtendedCompositeView getDesktopHost() {
        return (ExtendedCompositeView) super.getHost();
    }
	
	protected Element getChild() {
		return child;
	}
	
	/** Shows the element as the only child, as setChild. */
	public void setContent(Element content) {
		setChild(content);
	}

	/**
	 * Leaving the old parent comes before deactivation, and the new child is activated only while
	 * this is attached to a Window. A child that already has a parent is rejected with an
	 * exception; this.child has already been replaced when that happens.
	 */
	protected void setChild(Element child) {
		// can we add element?
		if (child != this.child) {
			boolean attached = this.isAttached();
			
			// remove old child
			if (this.child != null) {
				this.child.setParent(null);
				
				// reset active
				if (attached) {
					this.child.setActive(false);
				}
			}
			
			this.child = child;
			
			// add new child
			if (child != null) {
				if (child.getParent() == null) {
					child.setParent(this);
					
					// set active
					if (attached) {
						child.setActive(true);
					}
				} else {
					throw new RuntimeException("Child already has a parent (remove from there first): " + child.getParent());
				}
			}
			
			notifyParentChanged();
		}
	}
	
	@Override
	public Element getChildAt(int index) {
		if (index == 0) {
			return child;
		} else {
			return null;
		}
	}
	
	@Override
	public int getChildCount() {
		if (child != null) {
			return 1;
		} else {
			return 0;
		}
	}
	
	/**
	 * The work of every frame, run by draw(Timing) before the child is drawn; subclasses override
	 * it (or update) and call the super method.
	 */
	public void onFrame(Timing timing) {
		update(timing);
	}

	/** The work of every frame, run by onFrame. */
	public void update(Timing timing) {
	}

	/**
	 * Children marked invisible or gone get no draw call.
	 */
	@Override
	public void draw(Timing timing) {
		onFrame(timing);
		if (child != null) {
			// draw child
			if (child.getVisibility() == Visibility.VISIBLE) {
				child.draw(timing);
			}
		}
	}
	
	@Override
	public void paint(TimedMedia media) {
		// paint desktop host
		getDesktopHost().paint(media);
		
		// paint children
		Element child = getChild();
		if (child != null) {
			// let host paint element
			if (child.getVisibility() == Visibility.VISIBLE) {
				media.translate(child.getX(), child.getY());
				drawChild(media, child);
				media.endTranslate();
			}
		}
	}

	/**
	 * Paints the child, which by default means simply calling paint on it. However, you can 
	 * override this to implement your own logic for drawing the child.
	 */
	public void drawChild(TimedMedia media, Element child) {
		child.paint(media);
	}

	@Override
	public void draw(TimedMedia media) {
		// paint desktop host overlay
		getDesktopHost().tick(media);
		
		// paint children
		Element child = getChild();
		if (child != null) {
			if (child.getVisibility() == Visibility.VISIBLE) {
				media.translate(child.getX(), child.getY());
				drawChildOnTop(media, child);
				media.endTranslate();
			}
		}
	}
	
	public void drawChildOnTop(TimedMedia media, Element child) {
		child.draw(media);
	}

}
