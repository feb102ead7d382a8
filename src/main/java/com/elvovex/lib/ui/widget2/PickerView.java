/*
 * Control view whose host is a PageComponent, resolved from the default registry when none is
 * given. It keeps a view element and an index and pushes each to the component, which places the
 * element and selects by index, as SpinnerPicker does with its background layer. The constructors
 * chain down to the three-argument one, defaulting to a null view and index -1.
 */
package com.elvovex.lib.ui.widget2;

import com.elvovex.lib.delegate.ControlHost;
import com.elvovex.lib.delegate.ControlView;
import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.ViewHost;
import com.elvovex.lib.gui.component.Element;

/**
 * Control that passes a view and an index on to its page component.
 */
public class PickerView extends ControlView {

	@Override
	public ControlHost getHost() {
		return getController();
	}

	@Override
	public ViewHost getDelegate() {
		return getController();
	}

	private Element value;
	private int index;

	public PickerView() {
    	this((PageComponent)DelegatingView.DEFAULT.resolve(PageComponent.factory));
    }
    
    public PickerView(Element value, int index) {
    	this((PageComponent)DelegatingView.DEFAULT.resolve(PageComponent.factory), value, index);
    }

    public PickerView(PageComponent component) {
		this(component, null);
	}

	public PickerView(PageComponent component, Element value) {
		this(component, value, -1);
	}

	/**
	 * The value is set before the index, so the component receives its view first.
	 */
	public PickerView(PageComponent component, Element value, int index) {
		super(component);
		setValue(value);
		setIndex(index);
	}

    public PageComponent getController() {
    	return (PageComponent)super.getHost();
    }

    public void setValue(Element value) {
		this.value = value;
		getController().setView(value);
	}

	public void setIndex(int index) {
		this.index = index;
		getController().setIndex(index);
	}
	
}
