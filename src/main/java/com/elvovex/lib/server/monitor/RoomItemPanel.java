package com.elvovex.lib.server.monitor;

import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.ViewHost;
import com.elvovex.lib.b.a.async.AsyncTarget;

public class RoomItemPanel extends DelegatingView {

    public RoomItemPanel() {
        // Looks up the item view registered under LogPanelBase.factory; the cast fails if that
        // binding yields another type.
        this((LogPanelBase) DelegatingView.RESOLVER.resolve(LogPanelBase.factory));
    }
    
    public RoomItemPanel(LogPanelBase item) {
        // With a null room the item shows its empty state.
        this(item, null);
    }
    
    public RoomItemPanel(LogPanelBase item, AsyncTarget room) {
        super(item);
        
        // set room
        setRoom(room);
    }

    @Override
    public ViewHost getDelegate() {
        // Narrows the delegate to the log panel type; getItem relies on the delegate always being
        // a LogPanelBase.
        return getItem();
    }
    
    public LogPanelBase getItem() {
        return (LogPanelBase) super.getDelegate();
    }
    
    public void setRoom(AsyncTarget room) {
		getItem().update(room);
	}
	
}
