/*
 * Builds the pool setup screen as a RoomHandler: a row holding two expanding columns, with pool
 * and award choosers on the left and a games list for room setup on the right. The row is created
 * at field initialisation and returned by getKey, but it stays empty until attachView fills it.
 * attachListener stores the listener, and the chooser and list are wired with relays that receive
 * this panel.
 */
package com.elvovex.lib.game.room.list;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;

public class PoolSetupPanel extends RoomHandler {

	RoomEventListener listener;
	private com.elvovex.lib.view.layout.WeightedLinearLayout setup = Ui.columns(4);

	// ******************************************************************************************************************
	
	public PoolSetupPanel() {
		this(com.elvovex.lib.delegate.Registry.DEFAULT);
	}
	
	public PoolSetupPanel(com.elvovex.lib.delegate.Resolver database) {
		super(database);
	}
	
	// ******************************************************************************************************************
	
	@Override
	public com.elvovex.lib.gui.component.Element getKey() {
		return setup;
	}

	// ******************************************************************************************************************
	
	@Override
	public void attachListener(RoomEventListener listener) {
		// PoolSetupView calls this before attachView, so the listener is already in place when the
		// relays are created.
		this.listener = listener;
	}
	
	@Override
	public void attachView(com.elvovex.lib.daemon.Components readerFactory) {
		com.elvovex.lib.view.layout.WeightedLinearLayout panel = Ui.column();
		// The two columns are added as expanding children, with a gap element between them.
		setup.addExpanding(panel);
		setup.append2(Ui.gap(2));
		com.elvovex.lib.view.layout.WeightedLinearLayout details = Ui.column();
		setup.addExpanding(details);
		
		// pool and award setup
		panel.append2(new com.elvovex.lib.ui.widget2.TextArea(Messages.translate("PoolSetup[i18n]: Pool Setup")));
		panel.append2(new com.elvovex.lib.gui.scroll.IconBox(com.elvovex.lib.event.editor.EventChooser.create(new StatusRelay(this), readerFactory)));
		panel.append2(new com.elvovex.lib.ui.widget2.TextArea(Messages.translate("AwardSetup[i18n]: Award Setup")));
		panel.append2(new com.elvovex.lib.gui.scroll.IconBox(com.elvovex.lib.award2.AwardsController.create(readerFactory)));
		
		// room setup
		GamesListHolder list = new GamesListHolder();
		list.loadGames(readerFactory, true, null, com.elvovex.lib.game.reward.SpeedClassifier.FLASH_SPEED_SHORT, com.elvovex.lib.game.reward.SpeedClassifier.SLOW_SPEED_MEDIUM, null);
		list.setListener(new RoomUpdateRelay(this));
		details.append2(new com.elvovex.lib.ui.widget2.TextArea(Messages.translate("RoomSetup[i18n]: Room Setup")));
		details.append2(new com.elvovex.lib.gui.scroll.IconBox(list));
	}
	
}
