package com.elvovex.lib.tournament.ui;

/** 
 * Delegating view for the broadcast panel; also keeps the time
 * of the last broadcast and the cooldown between broadcasts.
 */
public class BroadcastThrottle extends com.elvovex.lib.delegate.DelegatingView {
	@Override
	public com.elvovex.lib.delegate.ViewHost getDelegate() {
		return getBroadcast();
	}

	/**
	 * Static, so the cooldown is shared by every broadcast button in the process. MIN_VALUE lets
	 * the first broadcast happen at once.
	 */
	public static long lastBroadcast = Long.MIN_VALUE;
	/**
	 * Cooldown of 150000 ms, which is 2.5 minutes.
	 */
	public static long cooldownMillis = (5 * 60 * 1000) / 2;
	
	/** The general constructor to attach the target player world. */
	public BroadcastThrottle(final BroadcastPanelBase delegate, final com.elvovex.lib.game.store.GameSession target) {
		// The delegate is wrapped first, then given its target.
		this(delegate);
		delegate.setGameInvite(target);
	}

	/** Convenience constructor to attach the target player world. */
	public BroadcastThrottle(final BroadcastPanelBase delegate, final com.elvovex.lib.game.store.PlayRoomHandle game) {
		this(delegate);
		delegate.setGame(game);
	}
	
	private BroadcastThrottle(final BroadcastPanelBase delegate) {
		super(delegate);
	}

	/** Returns the delegate for this window. */
	public BroadcastPanelBase getBroadcast() {
		return (BroadcastPanelBase)super.getDelegate();
	}
	
}
