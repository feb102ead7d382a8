package com.elvovex.lib.game.room.list;

import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.cache2.CacheView;
import com.elvovex.lib.cache2.JoinState;
import com.elvovex.lib.cache2.PageJoins;
import com.elvovex.lib.cache2.PlayStatus;
import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.game.reward.SpeedClassifier;
import com.elvovex.lib.game.reward.TimeSpeed;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.editor.field.Button2;
import com.elvovex.lib.text.editor.field.TextLabel;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.tournament.ui.GameScreen;
import com.elvovex.lib.tournament.ui.GameView;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.widget2.ActionButton;
import com.elvovex.lib.ui.widget2.ButtonColor;

/**
 * A generic quick join screen offering a quick join button, a play button and
 * the games matching the given speed filters.
 */
public class QuickJoinScreen extends QuickJoinScreenBase {
	
	public QuickJoinScreen() {
		this(Registry.DEFAULT);
	}
	
	public QuickJoinScreen(Resolver resolver) {
		super(resolver);
	}
	
	WeightedLinearLayout panel = Ui.createLayout(4);
	
	@Override
	public Element getKey() {
		return panel;
	}
	
	QuickJoinCallback listener;
	@Override
	public void setListener(QuickJoinCallback listener) {
		this.listener = listener;
	}
	
	/**
	 * Shows the quick join options and the current games for the given parameters.
	 */
	@Override
	public void show(Components components, TimeSpeed filter1, TimeSpeed filter2, CacheView cache) {
		// Clears the previous content first, so repeated calls never stack up layouts.
		panel.removeAll();
		
		// got games?
		if (cache != null) {
			// build screen:
			buildQuickJoin(components, filter1, filter2, cache);
		} else {
			// add loading message:
			panel.addExpanding(new TextLabel(this.getUi().getCrypto()));
			
			// let's start loading the active games:
			PageJoins.join(new QuickJoinLoadCallback(this, components, filter1, filter2), components.getConnection().getRoom(), JoinState.JOINED, filter1, filter2);
		}
	}
	
	/**
	 * Package-private so the load callback can rebuild the panel after an asynchronous load;
	 * callers must clear the panel first.
	 */
	final void buildQuickJoin(Components components, TimeSpeed filter1, TimeSpeed filter2, CacheView cache) {
		// status of the matching games decides whether the games list is shown:
		PlayStatus status = (PlayStatus) PlayStatus.statusOfMatches(cache, filter1, filter2).getFirst();
		
		// let's build quick join info layout:
		WeightedLinearLayout column = Ui.createRow(4);
		// Negative padding values are passed through as given to Ui.padded.
		panel.append2(Ui.padded(column, 0, 5, -4, -2));
		
		// check if there's something we can start (based on the filter):
		if (filter1 != null && filter1.ordinal() <= SpeedClassifier.RAPID_SPEED.ordinal()) {
			Button2 button = new Button2(this.getUi().buttonStyle(), Messages.translate("QuickJoin[i18n]: Quick Join"));
			button.setState(ButtonState.ENABLED_HIGHLIGHTED);
			button.setListener(new QuickJoinAction(this, components, filter1, filter2));
			column.addExpanding( Ui.withMargin(button, 20) );
		} else {
			// An empty element keeps the play row in the same place whether or not quick join is
			// shown.
			column.addExpanding( Ui.createSpacer(0) );  //(position only)
		}
		
		// now let's start a new room/game:
		ActionButton actionButton = new ActionButton(ButtonColor.MAKE);
		// Clicking calls listener.onAction directly, so setListener must have been called before
		// the button is used.
		actionButton.setCallback(new GameActionRelay(this, filter1, filter2));
		column.addExpanding(Ui.createPattern("-..", new Element[] {
			Ui.createSpacer(0),
			Ui.createSpaced( Ui.createTextBox(new TextLine(Messages.translate("Play[i18n]: Play") + ": ")) ),
			actionButton
		}));
		
		// show the existing games depending on their status and the speed filter:
		if ((status.ordinal() <= PlayStatus.ENDED.ordinal() && filter2.isSlow()) || 
				status.ordinal() < PlayStatus.ENDED.ordinal()) {
			// show games:
			GameScreen gameScreen = new GameScreen((GameView)this.resolve(GameView.factory));
			gameScreen.show(components, filter1, filter2, cache);
			// Selecting a game reaches listener.onActionWithResult, which also requires the
			// listener to be set.
			gameScreen.setListener(new RoomSelectionRelay(this, filter1, filter2));
			panel.append2( Ui.createText(3) );
			panel.append2( Ui.createBorder(0x20000000, Ui.padded(gameScreen, 5, 0, -4, -4)) );
		}
	}
}
