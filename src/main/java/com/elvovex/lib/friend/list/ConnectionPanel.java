/*
 * Wraps a ConnectionPage presenter as a view, and each public method forwards to that presenter.
 * The constructor installs a ConnectionPanelRelay so presenter events reach whatever
 * ConnectionEventListener is set here. The no-argument constructor resolves the presenter from
 * REGISTRY through ConnectionPage.FACTORY.
 */
package com.elvovex.lib.friend.list;

import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.ViewHost;
import com.elvovex.lib.auth.key.Permissions;
import com.elvovex.lib.relation.Relation;
import com.elvovex.lib.account.access.MailAddress;
import com.elvovex.lib.b.d.g.callback.UserManager;

/**
 * Shows a panel to manage connections.
 * 
 */
public class ConnectionPanel extends DelegatingView {

    @Override
    public ViewHost getDelegate() {
        // getPresenter reads super.getDelegate, so this override does not recurse into itself.
        return getPresenter();
    }
    
    public ConnectionPanel() {
        this((ConnectionPage) REGISTRY.resolve(ConnectionPage.FACTORY));
    }

	public ConnectionPanel(ConnectionPage presenter) {
	    super(presenter);
	    
	    // relay events
	    presenter.setListener(new ConnectionPanelRelay(this));
	}

	public ConnectionPage getPresenter() {
	    return (ConnectionPage) super.getDelegate();
	}

	/**
	 * ConnectionPanelRelay reads this at each event, so it may be set or replaced at any time;
	 * while it is null, events are dropped.
	 */
	ConnectionEventListener listener;
	
    public void setListener(ConnectionEventListener listener) {
        this.listener = listener;
    }
	
	// delegate
	
    public void setConnection(Relation relation, boolean canGift) {
	    getPresenter().setConnection(relation, canGift);
	}

    public void clearConnection() {
        getPresenter().clearConnection();
    }

	public MailAddress getUser() {
		return getPresenter().getUser();
	}
	
	public void setUser(MailAddress user, Permissions options) {
		getPresenter().setUser(user, options);
	}
	
	public void reset() {
	    getPresenter().reset();
	}

    public void setStatus(UserManager manager) {
        getPresenter().setStatus(manager);
    }
}
