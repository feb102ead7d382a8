/*
 * Abstract presenter for one selected connection, resolved through FACTORY, whose binding builds a
 * ConnectionView. ConnectionPanel calls these methods and sets a listener, and implementations
 * report user actions back through that listener.
 */
package com.elvovex.lib.friend.list;

import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ViewHost;
import com.elvovex.lib.auth.key.Permissions;
import com.elvovex.lib.relation.Relation;
import com.elvovex.lib.account.access.MailAddress;
import com.elvovex.lib.b.d.g.callback.UserManager;

/**
 * ConnectionPage is to interact with a connection.
 * 
 */
public abstract class ConnectionPage extends ViewHost {

    /**
     * Its binding comes from ConnectionPageTypeFactory, which creates a ConnectionPageCreator.
     */
    public static final Key FACTORY = new ConnectionPageTypeFactory();
    
    protected ConnectionPage(Resolver context) {
        super(context);
    }
    
	// external API

    public abstract void setListener(ConnectionListener listener);
    
    /**
     * In ConnectionView, canGift decides whether the remove-or-block dialog offers a gift section.
     */
    public abstract void setConnection(Relation relation, boolean canGift);
    
    public abstract void setUser(MailAddress user, Permissions options);
    
    public abstract void setStatus(UserManager status);
    
    
    
    public abstract void clearConnection();
    
	public abstract MailAddress getUser();
	
	public abstract void reset();
}
