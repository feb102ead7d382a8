/*
 * Panel that lists a game's quick-join pools. The constructor builds an add-button row, a loading
 * label and a scrolling game list inside a fixed-size select. setGame hides the buttons, clears
 * the list, shows the label, and subscribes to plans, games and matches through a single
 * ResourceLoader. RefreshTask then fills in the data and swaps the label for the list.
 * AddGameAction reads the game, games and matches fields when it creates a pool.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.chess.tournament.Room;
import com.elvovex.lib.match.pool.Player;
import com.elvovex.lib.match.pool.QuickJoin;
import com.elvovex.lib.ui.widget2.ActionButton;
import com.elvovex.lib.ui.widget2.ActionButtonBase;
import com.elvovex.lib.ui.widget2.ButtonColor;
import com.elvovex.lib.suid.KeyedList;
import com.elvovex.lib.ui.media.align.Orientation;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.a.task.ResourceLoader;
import com.elvovex.lib.a.task.SettableValueHolder;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.common.ui.widget.Surface;
import com.elvovex.lib.core.gui.element.type.Visibility;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.text.editor.field.OrientedBox;
import com.elvovex.lib.text.editor.field.TextLabel;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.gui.scroll.ScrollBar;
import com.elvovex.lib.ui.select.SingleSelect;
import com.elvovex.lib.view.layout.WeightedLinearLayout;

/**
 * Shows the quick games.
 */
public class QuickGamesPanel extends QuickGamesPanelModel {
	
	/**
	 * setGame sets game, and RefreshTask.doDone sets games and matches, so those two stay null
	 * until the first load finishes.
	 */
	Components game;
	Player[] games;
	Room[] matches;
	
	WeightedLinearLayout gamesLayout = Ui.createWeightedLayout(4);

	WeightedLinearLayout buttonsLayout = Ui.createWeightedLayout(4);
	TextLabel gameInfo;
	ScrollBar gameListView;
	
	QuickGameListController gameList;
	SingleSelect content;
	
    public QuickGamesPanel() {
    	this(Registry.DEFAULT);
    }
    
    public QuickGamesPanel(Resolver resolver) {
    	super(resolver);
    	    	
    	// The button row is the first child; setGame and RefreshTask add the label or list view
    	// after it.
    	gamesLayout.append2(buttonsLayout);
    	
    	ActionButton addButton = new ActionButton((ActionButtonBase) resolve(ActionButtonBase.FACTORY), ButtonColor.MAKE);
    	addButton.setCallback(new AddGameAction(this));
    	// The row holds a spacer, the centered "Add Quick Game:" text and the add button.
    	buttonsLayout.append2(Ui.createBoxed(536870912, Ui.createSpaced(Ui.createRow("-..", new Element[] {
    		Ui.createSpacer(0),
    		Ui.createCentered(Ui.createWrapped(new TextLine(getTheme().getTextStyle(), Messages.translate("AddQuickGame[i18n]: Add Quick Game") + ":"))),
    		addButton
    	}), 24)));
    	
    	buttonsLayout.append2(new OrientedBox(getTheme().getBoxStyle(), Orientation.HORIZONTAL));
    	
    	// Placeholder shown while data loads; setGame adds it and RefreshTask.doDone removes it.
    	gameInfo = new TextLabel(getTheme().getCrypto());
    	
    	// The list controller takes its model from this panel's resolver. The scroll bar wraps it,
    	// so the list is added and removed as one view.
    	gameList = new QuickGameListController((QuickGameListModel) resolve(QuickGameListModel.FACTORY));
    	gameListView = new ScrollBar(getTheme().scrollStyle(), gameList);
    	
    	// content
    	content = new SingleSelect(getTheme().getSelectStyle());
    	content.setLabel(Messages.translate("QuickGames[i18n]: Quick Games"));
    	// The games layout sits in the select at a fixed 540 by 400 size.
    	content.setSelectedItem(Ui.createFixedSize(gamesLayout, 540, 400));
    }
    
    @Override
    public void onError(Surface parent) {
    	parent.add(content);
    }
    
	@Override
	public void setGame(Components game) {
		this.game = game;
		
		// The buttons stay hidden until RefreshTask decides, from the user's admin access, whether
		// to show them.
		buttonsLayout.setVisibility(Visibility.INVISIBLE_GONE);
		gameList.setGame(game);
		// Clearing old rows first means a second setGame does not list plans twice.
		gameList.refresh();
		
		// Swaps the list view for the loading label; the containsChild check keeps repeated calls
		// from adding the label twice.
		gamesLayout.remove(gameListView);
		if (!gamesLayout.containsChild(gameInfo)) gamesLayout.addExpanding(gameInfo);
		
		// get ourselves ready to load games...
    	SettableValueHolder<KeyedList<QuickJoin>> plansHolder = new SettableValueHolder<KeyedList<QuickJoin>>();
    	SettableValueHolder<KeyedList<Player>> gamesHolder = new SettableValueHolder<KeyedList<Player>>();
    	SettableValueHolder<KeyedList<Room>> matchesHolder = new SettableValueHolder<KeyedList<Room>>();
    	ResourceLoader loader = new ResourceLoader();
    	
    	// Plans are read once with listenOnce, while games use listen on the same pool service;
    	// matches come from the events service. All three ask for the range 0 to Long.MAX_VALUE.
    	game.getConnection().getPools().listenOnce(loader.addResult(plansHolder), 0L, Long.MAX_VALUE);
    	game.getConnection().getPools().listen(loader.addResult(gamesHolder), 0L, Long.MAX_VALUE);
    	game.getConnection().getEvents().listen(loader.addResult(matchesHolder), 0L, Long.MAX_VALUE);
    	
    	// The progress listener is set after all three results are registered; RefreshTask reads
    	// the three holders when it runs.
    	loader.setProgressListener(new RefreshTask(this, game, gamesHolder, matchesHolder, plansHolder));
    }
  
}
