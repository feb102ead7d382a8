/*
 * Popup panel for a DropDownList. The constructor builds a DropDownPeer frame, wraps it in a
 * MenuPopupBorder, and sets that border as the child of a MenuPopupContent, which createLayout
 * returns. The context arrives through attach, not setContext. close sets the owning list back to
 * NORMAL, tells its parent, and calls its change listener if one is set.
 */
package com.elvovex.lib.text.editor.field;

import com.elvovex.lib.demo.AppContext;
import com.elvovex.lib.demo.view.ExtraMarkerView;
import com.elvovex.lib.ui.event.listener.Wire;
import com.elvovex.lib.ui.form.control.RootControl;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.ui.select.BasePanel;

import java.util.ArrayList;
import java.util.List;

/**
 * A popup menu containing the menu items.
 */
public final class MenuPopup extends BasePanel {

	DropDownList menu;
	List<DropDownItem> items;

	DropDownPeer frame;

	private MenuPopupContent popup;
	
	public ExtraMarkerView getMarkerView() {
		return getModel();
	}
	
	@Override
	public RootControl getRoot() {
		return getModel();
	}
	
	MenuPopup(DropDownList menu, int capacity) {
		super( menu.getOwnerView().getPopupStyle() );
		
		this.menu = menu;
		
		// The capacity is only a starting size, not a limit on the number of items.
		items = new ArrayList(capacity);
		frame = new DropDownPeer( menu.getOwnerView().getPeerStyle() );
		
		MenuPopupBorder border = new MenuPopupBorder(menu.getOwnerView().getBorderStyle(), frame);
		popup = new MenuPopupContent( this, menu);
		popup.setChild(border);
	}
	
	/**
	 * Returns the model of this view component.
	 */
	public Wire getModel() {
		return (Wire) super.getRoot();
	}
	
	@Override
	public void setContext(AppContext context) {
		// Context is supplied through attach instead, which also needs the owning list.
		throw new RuntimeException("Should not be called.");
	}
	
	/**
	 * The host is set before the content and items are attached. Every child must be a
	 * DropDownItem, or the cast below throws.
	 */
	public void attach(AppContext context, DropDownList menu) {
		setHost( context, menu.getOwnerView().getPopupStyle() );
		popup.attach( context, menu );
		
		// attach all
		for (int i=0; i<getChildCount(); i++) {
			((DropDownItem) getChildAt(i)).attach( context, this );
		}
	}
	
	@Override
	public void prepare() {
		super.prepare();
	}

	@Override
	public Element createLayout() {
		return popup;
	}
	
	public void close() {
		prepare();
		
		// The state is reset before the parent is notified, so the redraw already sees NORMAL.
		menu.state = MenuState.NORMAL;
		menu.notifyParentChanged();
		
		if (menu.changeListener != null) menu.changeListener.onChanged();
	}
	
}
