package com.elvovex.lib.server.monitor;

import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.ViewHost;
import com.elvovex.lib.daemon.Components;

public class RoomListPanel extends DelegatingView {

	// -- construct --
	
    public RoomListPanel() {
        // The resolved view must be a RoomListBase, or the cast fails.
        this((RoomListBase) DelegatingView.RESOLVER.resolve(RoomListBase.FACTORY));
    }
	
    public RoomListPanel(RoomListBase view) {
    	super(view);
    }
    
    @Override
    public ViewHost getDelegate() {
        return getView();
    }
    
    public RoomListBase getView() {
        return (RoomListBase) super.getDelegate();
    }
    
	public void refresh(Components data) {
		// Forwards refresh calls to the delegate view.
		getView().update(data);
	}
    
}
