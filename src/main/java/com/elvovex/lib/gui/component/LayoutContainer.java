package com.elvovex.lib.gui.component;

import com.elvovex.lib.demo.view.CompositeView;
import com.elvovex.lib.demo.view.ExtendedCompositeView;
import com.elvovex.lib.demo.view.FullCompositeView;
import com.elvovex.lib.core.gui.element.type.Visibility;

/**
 * Single-child container whose preferred and minimum sizes cover both its host and its child, 
 * and which sizes its child to fill it.
 */
public abstract class LayoutContainer extends SingleChildContainer {

    
    /**
     * Both host getters route through getWindowHost, so the host must be a FullCompositeView.
     */
    @Override
    public CompositeView getHost() {
        return getWindowHost();
    }
    
    
    @Override
    public ExtendedCompositeView getDesktopHost() {
        return getWindowHost();
    }
    
	
	public LayoutContainer(FullCompositeView host) {
		super(host);
	}
    
    public FullCompositeView getWindowHost() {
        return (FullCompositeView) super.getDesktopHost();
    }
	
	/**
	 * Overrides exist only to make the child accessors public.
	 */
	@Override
	public Element getChild() {
		return super.getChild();
	}
	
	@Override
	public void setChild(Element child) {
		super.setChild(child);
	}
	
	/**
	 * Preferred height is the larger of the host's and the child's. A gone child is ignored, but
	 * an invisible one still counts, e.g. host 40 and child 60 give 60.
	 */
	@Override
	public int getPreferredHeight(int width) {
		// use the maximum height of all elements...
		int result;
		Element child = super.getChild();
		if (child != null && child.getVisibility() != Visibility.INVISIBLE_GONE) {
			result = getWindowHost().getPreferredHeight(width);
			int elementResult = child.getPreferredHeight(width);
			if (result <= elementResult) {
				result = elementResult;
			}
		} else {
			result = getWindowHost().getPreferredHeight(width);
		}
		return result;
	}
	
	@Override
	public int getMinHeight(int width) {
		// use the maximum height of all elements...
		int result;
		Element child = super.getChild();
		if (child != null && child.getVisibility() != Visibility.INVISIBLE_GONE) {
			result = getWindowHost().getMinHeight(width);
			int elementResult = child.getMinHeight(width);
			if (result <= elementResult) {
				result = elementResult;
			}
		} else {
			result = getWindowHost().getMinHeight(width);
		}
		return result;
	}
	
	@Override
	public int getPreferredWidth() {
		// use the maximum width of all elements...
		int result;
		Element child = super.getChild();
		if (child != null && child.getVisibility() != Visibility.INVISIBLE_GONE) {
			result = getWindowHost().getPreferredWidth();
			int elementResult = child.getPreferredWidth();
			if (result <= elementResult) {
				result = elementResult;
			}
		} else {
			result = getWindowHost().getPreferredWidth();
		}
		return result;
	}
	
	@Override
	public int getMinWidth() {
		// use the maximum width of all elements...
		int result;
		Element child = super.getChild();
		if (child != null && child.getVisibility() != Visibility.INVISIBLE_GONE) {
			result = getWindowHost().getMinWidth();
			int elementResult = child.getMinWidth();
			if (result <= elementResult) {
				result = elementResult;
			}
		} else {
			result = getWindowHost().getMinWidth();
		}
		return result;
	}
	
	@Override
	public void onChildChanged(Element child) {
		// relay the notice (we are only a passthru to whatever parent is!)
		notifyParentChanged();
	}
	
	@Override
	public void setSize(int width, int height) {
		super.setSize(width, height);
		
		// set (optional) child's size
		Element child = super.getChild();
		if (child != null) {
			// set child's size
			child.setBounds(0, 0, width, height);
		}
	}
	
}
