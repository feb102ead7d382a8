package com.elvovex.lib.award2;

import com.elvovex.lib.b.b.b.login.SessionSource;
import com.elvovex.lib.delegate.DelegatingView;

/**
 * Wraps an achievement view and hands it the session data once, at construction.
 */
public class AchievementController extends DelegatingView {

	// constructors
	
	public AchievementController() {		
		this((AchievementViewBase) resolver.resolve(AchievementViewBase.TYPE));
	}
	
	public AchievementController(SessionSource playerData) {		
		this((AchievementViewBase) resolver.resolve(AchievementViewBase.TYPE), playerData);
	}
	
	public AchievementController(AchievementViewBase view) {
		// Passes null session data; the view is then not given any.
		this(view, null);
	}
		
	public AchievementController(AchievementViewBase view, SessionSource playerData) {
		super(view);
		
		// The view reads size() from the session, so the null passed by the one-argument
		// constructors is not handed to it.
		if (playerData != null) {
			view.setPlayerData(playerData);
		}
	}
	
	public AchievementViewBase getView() {		
		return (AchievementViewBase) super.getView();
	}

}
