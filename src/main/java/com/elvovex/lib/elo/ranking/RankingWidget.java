package com.elvovex.lib.elo.ranking;

import com.elvovex.lib.account.access.MailAddress;
import com.elvovex.lib.auth.key.Permissions;
import com.elvovex.lib.b.d.g.callback.UserManager;
import com.elvovex.lib.calendar.Placement;
import com.elvovex.lib.calendar.PositionState;
import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.ViewHost;

/**
 * Displays a single ranking entry through a {@link RankingDisplay}.
 *
 */
public class RankingWidget extends DelegatingView {

	ChangeListener changeListener;
	
	@Override
	public ViewHost getDelegate() {
		// The delegate is always the display given at construction.
		return this.getDisplay();
	}
	
	public RankingWidget() {
		// The default constructor takes the display from the global default resolver.
		this((RankingDisplay)DelegatingView.RESOLVER.resolve(RankingDisplay.KEY));
	}

	public RankingWidget(RankingDisplay display) {
		super(display);

		// listen to changes in display
		display.setCallback(new RankingWidgetListener(this));
	}

	public RankingDisplay getDisplay() {
		// Cast is valid because the only constructor stores a RankingDisplay.
		return (RankingDisplay)super.getDelegate();
	}

	/**
	 * Sets the listener to be notified on changes.
	 */
	public void setChangeListener(ChangeListener listener) {
		// May be null; selections are then ignored.
		this.changeListener = listener;
	}

	/**
	 * Displays the ranking.
	 */
	public void update(Placement echelon, PositionState state, 
			MailAddress accountAddress, Permissions accountPermissions, MailAddress clanAddress) {
		this.getDisplay().update(echelon, state, accountAddress, accountPermissions, clanAddress);
	}
	
	/**
	 * Set options for which players are to be shown. 
	 */
	public void setOptions(UserManager options) {
		this.getDisplay().setOptions(options);	
	}

}
