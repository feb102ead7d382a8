/*
 * Base for the report window that ReportWindowController resolves through TYPE. The controller
 * calls setSource with the game and the reporting member, then onError with the session, before
 * showing the window.
 */
package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Painter;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.game.store.GameSession;

public abstract class AbstractReportWindow extends Painter {
	
	public static final Key TYPE = new PasswordAccessFactory();

	protected AbstractReportWindow(Resolver scope) {
		super(scope);
	}
	
	public abstract void setSource(Components game, Member member);
	public abstract void onError(GameSession icons);
	
}
