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
	public int getRowHeight(int width) {
		// use the maximum height of all elements...
		int result;
		Element child = super.getChild();
		if (child != null && child.getVisibility() != Visibility.INVISIBLE_GONE) {
			result = getWindowHost().getRowHeight(width);
			int elementResult = child.getRowHeight(width);
			if (result <= elementResult) {
				result = elementResult;
			}
		} else {
			result = getWindowHost().getRowHeight(width);
		}
		return result;
	}
	
	@Override
	public int getColumnWidth(int height) {
		// use the maximum width of all elements...
		int result;
		Element child = super.getChild();
		if (child != null && child.getVisibility() != Visibility.INVISIBLE_GONE) {
			result = getWindowHost().getColumnWidth(height);
			int elementResult = child.getColumnWidth(height);
			if (result <= elementResult) {
				result = elementResult;
			}
		} else {
			result = getWindowHost().getColumnWidth(height);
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
	public int getPreferredHeight() {
		// use the maximum height of all elements...
		int result;
		Element child = super.getChild();
		if (child != null && child.getVisibility() != Visibility.INVISIBLE_GONE) {
			result = getWindowHost().getPreferredHeight();
			int elementResult = child.getPreferredHeight();
			if (result <= elementResult) {
				result = elementResult;
			}
		} else {
			result = getWindowHost().getPreferredHeight();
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
