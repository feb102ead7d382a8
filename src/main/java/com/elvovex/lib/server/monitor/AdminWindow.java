package com.elvovex.lib.server.monitor;

import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.Painter;
import com.elvovex.lib.delegate.Presenter;
import com.elvovex.lib.daemon.Components;

public class AdminWindow extends Presenter {

	// -- construct --
	
	public AdminWindow(Components data) {
        // Resolves the dashboard, which must be a DashboardBase.
        this((DashboardBase) DelegatingView.RESOLVER.resolve(DashboardBase.FACTORY), data);
	}
	
    public AdminWindow(DashboardBase view,
                       Components data) {
    	super(view);
    	
        // update content
        getPanel().update(data);
    }

    /** Shortcut to quickly show the dashboard for the given data. */
    public static void show(Components data) {
        // Creates a new window on every call.
        new AdminWindow(data).show();
    }
    
    @Override
    public Painter getRegistry() {
        // getPanel relies on the painter always being a DashboardBase.
        return getPanel();
    }
    
    public DashboardBase getPanel() {
		return (DashboardBase) super.getRegistry();
	}
    
}
