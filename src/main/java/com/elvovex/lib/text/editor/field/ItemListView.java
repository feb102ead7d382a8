/*
 * Weighted linear layout that holds an ItemList's buttons, with its orientation taken from the
 * spool. It reports the owner's parent and absolute position as its own, so parent lookups and
 * coordinates for the items resolve through the owning ItemList.
 */
package com.elvovex.lib.text.editor.field;

import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.gui.component.Parent;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.demo.AppContext;
import com.elvovex.lib.ui.event.listener.Spool;

public final class ItemListView extends WeightedLinearLayout {
	
	ItemList owner;
	
	ItemListView(Spool core, ItemList owner, int space) {
		super(core, core.getOrientation(), space);
		this.owner = owner;
	}
	
	@Override
	public Parent getParent() {
		return owner.getParent();
	}
	
	@Override
	public int getAbsoluteX() {
		return owner.getAbsoluteX();
	}
	
	@Override
	public int getAbsoluteY() {
		return owner.getAbsoluteY();
	}
	
	@Override
	public void setContext(AppContext app) {
		// The host is rebound to the owner's core spool.
		setHost(app, owner.getCore().getSpool());
	}
	
	@Override
	public int indexOf(Element element) {
		return super.indexOf(element);
	}

}
