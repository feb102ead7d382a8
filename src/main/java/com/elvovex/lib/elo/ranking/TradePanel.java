/*
 * A view that delegates to a TradeEditor host. It forwards updates and the chart filter to the
 * host and caches the last price. A TradePanelListener, registered once at construction, relays
 * the host's selection changes to a replaceable TradeChangeListener.
 */
package com.elvovex.lib.elo.ranking;

import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.ViewHost;
import com.elvovex.lib.auth.key.Permissions;
import com.elvovex.lib.account.access.MailAddress;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.b.d.g.callback.UserManager;
import com.elvovex.lib.calendar.Reading;

public class TradePanel extends DelegatingView {
	
	/**
	 * Package-private so TradePanelListener can read the current value on each selection.
	 */
	TradeChangeListener listener;
	/**
	 * Stays 0.0 until the first update.
	 */
	private double price;

	public TradePanel() {
		// Obtains the editor from the shared RESOLVER using TradeEditor.factory.
		this((TradeEditor)DelegatingView.RESOLVER.resolve(TradeEditor.factory));
	}

	public TradePanel(TradeEditor host) {
		super(host);
		
		// Registered once. setListener only changes where the relay forwards, so it never needs to
		// re-register.
		host.addListener(new TradePanelListener(this));
	}

	public ViewHost getDelegate() { return getController(); }
	public TradeEditor getController() { return (TradeEditor)super.getDelegate(); }

	public void setListener(TradeChangeListener listener) {
		this.listener = listener;
	}

	public Member getTradeState() {
		return getController().getTrade();
	}
	
	public void update(MailAddress manager, Permissions session, Reading state, double price, double value) {
		getController().update(manager, session, state, price, value);
		// Cached only after the host update returns, so an exception there leaves the previous
		// price. The value argument is not cached.
		this.price = price;
	}
	
	public double getPrice() {
		return price;
	}

	/** Same as setChart. */
	public void setRankingFunction(UserManager rankingFunction) {
		setChart(rankingFunction);
	}

	public void setChart(UserManager chart) {
		getController().setChart(chart);
	}
	
}
