/*
 * An abstract host for a trade editor, bound under a static TradeEditorFactory key. It declares
 * how a view receives a manager, permissions, a Reading and two numbers. It also takes a
 * UserManager filter, reports selections to a TradeSelectionListener, and returns the current
 * Member.
 */
package com.elvovex.lib.elo.ranking;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;
import com.elvovex.lib.delegate.ViewHost;
import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.auth.key.Permissions;
import com.elvovex.lib.account.access.MailAddress;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.b.d.g.callback.UserManager;
import com.elvovex.lib.calendar.Reading;

public abstract class TradeEditor extends ViewHost {

	public static final Key factory = new TradeEditorFactory();

	protected TradeEditor(Resolver scope) {
		super(scope);
	}
	
	public abstract void update(MailAddress manager, Permissions session, Reading state, double price, double value);
	public abstract void setChart(UserManager chart);
	public abstract void addListener(TradeSelectionListener listener);
	public abstract Member getTrade();

	/** Same as resolve. */
	protected final ScopedResolver createView(Key key) {
		// Final, so subclasses always look up nested views through this host's own resolve.
		return resolve(key);
	}

}
