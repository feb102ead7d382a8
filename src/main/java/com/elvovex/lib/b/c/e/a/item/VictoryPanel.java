package com.elvovex.lib.b.c.e.a.item;

import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.ViewHost;
import com.elvovex.lib.game.result.model.FlagCell;

/**
 * Displays victory or defeat.
 */
public class VictoryPanel extends DelegatingView {

	// the victory view
	
	public VictoryView getView() {
		return (VictoryView) super.getDelegate();
	}
	
	
	// constructors
	
	public VictoryPanel(VictoryView view, FlagCell table) {
		// The view is shown once at construction; this panel has no way to update it later.
		super(view);
		
		// submit table
		view.show(table);
	}
	
	
	// the delegate view
	
	@Override
	public ViewHost getDelegate() {
		return getView();
	}
	
	
	// ---------------------------------------------------------------------------------
	//

	
}
