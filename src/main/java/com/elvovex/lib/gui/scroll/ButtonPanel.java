package com.elvovex.lib.gui.scroll;

import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.view.layout.ComponentGroup;
import com.elvovex.lib.demo.AppContext;
import com.elvovex.lib.demo.AppContextHolder;
import com.elvovex.lib.demo.view.CompositeView;
import com.elvovex.lib.ui.widget.Field;
import com.elvovex.lib.ui.event.handler.Engine;

/**
 * The basic and most simple overriding Panel for buttons.
 */
public class ButtonPanel extends ComponentGroup {
	
	@Override
	public CompositeView getHost() {
		return getModel();
	}
	
	@Override
	public Field getLayout() {
		return getModel();
	}
	
	/**
	 * The constructor. The default engine is the AppContext validator.
	 */
	public ButtonPanel() {
		this(AppContextHolder.getContext().getValidator());
	}
	
	/**
	 * The constructor. 
	 * @param engine the engine
	 */
	public ButtonPanel(Engine engine) {
		// 32 is the capacity used when none is given.
		this(engine, 32);
	}
	
	/**
	 * The constructor. It takes the capacity of the group.
	 * @param engine the engine
	 * @param capacity the assumed capacity of the group
	 */
	public ButtonPanel(Engine engine, int capacity) {
		// call super class constructor
		super(engine, capacity);
	}
	
	/**
	 * Returns the engine.
	 * @return the engine
	 */	
	public Engine getModel() {
		return (Engine)super.getLayout();
	}
	
	/**
	 * The engine is taken from the context again on every update, so a replaced validator is
	 * picked up.
	 */
	@Override
	public void setContext(AppContext context) {
		setHost(context, context.getValidator());
	}
		
	/**
	 * Sizing is final and comes only from the engine, so subclasses change size through the
	 * engine.
	 */
	@Override
    public final int getPreferredWidth() {
		return getModel().getPreferredWidth();
	}

    @Override
    public final int getRowHeight(int width) {
    	return getModel().getRowHeight(width);
    }

	@Override
    public final int getPreferredHeight() {
		return getModel().getPreferredHeight();
    }

	@Override
    public final int getColumnWidth(int height) {
		return getModel().getColumnWidth(height);
	}

	@Override
	public final void onChildChanged(Element child) {
		// list has changed/child has changed...
		notifyParentChanged();
	}

	@Override
    public void setSize(int width, int height) {
		super.setSize(width, height);
		
		for (int i=0, m=getChildCount(); i < m; i++) {
		}
	}
	
}
