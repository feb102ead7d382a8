/*
 * DelegatingView over an AbstractListPanel. It records each added detail in its own list before
 * passing the detail to the panel, and it relays the panel's selections through an EntryForwarder
 * to its ItemListener.
 */
package com.elvovex.lib.avatar.ui;

import java.util.ArrayList;
import java.util.List;

import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.ViewHost;
import com.elvovex.lib.idol.animation.IdolDetail;

public class ListPanel extends DelegatingView {

	// --------------------------------------------------------------------------------------------- 
    // fields

	private List entries = new ArrayList(64);
	ItemListener listener;
	
	// --------------------------------------------------------------------------------------------- 
    // constructor

	public ListPanel() {
		// Resolves the list panel from SCOPE; the other constructor takes one resolved elsewhere,
		// as LoadingPanel does.
		this((AbstractListPanel) SCOPE.resolve(AbstractListPanel.FACTORY));
	}
	
	public ListPanel(AbstractListPanel panel) {
		super(panel);
		panel.setListener(new EntryForwarder(this));
	}
	
	// --------------------------------------------------------------------------------------------- 
    // methods
	
	@Override public ViewHost getDelegate() {
		return getEngine();
	}
	
	public AbstractListPanel getEngine() {
        return (AbstractListPanel) super.getDelegate();
    }

	/**
	 * EntryForwarder reads this at each selection; while it is null, selections are dropped.
	 */
	public void setListener(ItemListener listener) {
		this.listener = listener;
	}

	public void addEntry(IdolDetail detail, boolean hint) {
		entries.add(detail);
		getEngine().addEntry(detail, hint);
	}

	public void clear() {
		this.getEngine().clear();
	}

}
