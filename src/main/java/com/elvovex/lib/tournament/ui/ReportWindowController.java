/*
 * Opens and feeds the report window. It resolves an AbstractReportWindow from
 * DelegatingView.DEFAULT by TYPE, passes it the game and member through setSource and the session
 * through update. The static sendReport helpers build one controller and show it.
 */
package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.Painter;
import com.elvovex.lib.delegate.Presenter;
import com.elvovex.lib.game.store.GameSession;

public class ReportWindowController extends Presenter {

	public ReportWindowController() {
		this((AbstractReportWindow) DelegatingView.DEFAULT.resolve(AbstractReportWindow.TYPE));
	}
	
	public ReportWindowController(Components game, Member member, GameSession icons) {
		this((AbstractReportWindow) DelegatingView.DEFAULT.resolve(AbstractReportWindow.TYPE), game, member, icons);
	}
	
	public ReportWindowController(AbstractReportWindow dialog) {
		this(dialog, null, null, null);
	}
	
	public ReportWindowController(AbstractReportWindow dialog, Components game, Member member, GameSession icons) {
		super(dialog);
		
		// init source
		setSource(game, member);
		
		// Runs after setSource; update calls the window's onError(GameSession), which in
		// ReportGameDialog stores the session and clears the inputs.
		update(icons);
	}
	
	// public convenience methods for opening the report dialog
	
	public static void sendReport(Components game, GameSession icons) {
		// Uses the connection account's own identity as the reporting member.
		sendReport(game, game.getConnection().getAccount().getIdentity(), icons);
	}

	public static void sendReport(Components game, Member member, GameSession icons) {
		new ReportWindowController(game, member, icons).show();
	}
	
	public AbstractReportWindow getDialog() {
		return (AbstractReportWindow) super.getRegistry();
	}
	
	/**
	 * getRegistry and getDialog return the same object, typed as the window through the cast in
	 * getDialog.
	 */
	@Override
	public Painter getRegistry() {
		return getDialog();
	}
	
	public void setSource(Components game, Member player) {
		getDialog().setSource(game, player);
	}

	public void update(GameSession icons) {
		getDialog().onError(icons);
	}
	
}
