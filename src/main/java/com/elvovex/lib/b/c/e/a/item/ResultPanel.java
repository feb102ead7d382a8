package com.elvovex.lib.b.c.e.a.item;

import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.ViewHost;
import com.elvovex.lib.game.result.model.Table;

/**
 * Displays a table and notifies about selected rows.
 */
public class ResultPanel extends DelegatingView {

	// the result view
	
	public ResultView getView() {
		return (ResultView) super.getDelegate();
	}
	
	
	// callback notification
	
	RowSelectionListener listener; 
	
	
	// constructors
	
	public ResultPanel(ResultView view, Table table) {
		// Registers the view as the delegate before the callback and the table are given to it.
		super(view);
		
		// listen to row selections
		view.setCallback(new ResultPanelCallback(this));
		
		// submit table
		view.show(table);
	}
	
	
	// the delegate view
	
	@Override
	public ViewHost getDelegate() {
		return getView();
	}
	
	
	// ---------------------------------------------------------------------------------
	// Action listener
	//

	public void setListener(RowSelectionListener listener) {
		this.listener = listener;
	}

	/** Same as setListener. */
	public void setSelectListener(RowSelectionListener listener) {
		setListener(listener);
	}

	// ---------------------------------------------------------------------------------
	//

	
}
