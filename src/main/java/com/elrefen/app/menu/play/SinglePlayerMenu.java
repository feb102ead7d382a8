/*
 * The single-player hub. The constructors add a label and three items: tutorial, new game and
 * manage. createContent builds two columns, the left for starting, resuming and managing games and
 * the right for statistics and achievements. New Game and Manage can each be reached from an item
 * and from a button, and both paths open the same screens.
 */
package com.elrefen.app.menu.play;

import com.elrefen.app.game.GameApp;
import com.elrefen.app.bundle.DonwProvider;
import com.elrefen.app.callback.ThemedView;
import com.elvovex.lib.client.screen.Route;
import com.elvovex.lib.award2.AchievementController;
import com.elvovex.lib.award2.StatsController;
import com.elvovex.lib.tournament.ui.SavedGameComponent;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.text.editor.field.Button2;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.gui.scroll.IconBox;
import com.elvovex.lib.ui.widget2.ActionButton;
import com.elvovex.lib.ui.widget2.ButtonColor;
import com.elvovex.lib.ui.widget2.TextArea;

public class SinglePlayerMenu extends ThemedView {

	public SinglePlayerMenu() {
		// With no route given, the factory starts from a HomeCache route.
		this(new SinglePlayerMenuFactory());
	}

	public SinglePlayerMenu(Route route) {
		this(new SinglePlayerMenuFactory(route));
	}

	public SinglePlayerMenu(SinglePlayerMenuFactory factory) {
		super(factory);

		addLabel(Messages.translate("SinglePlayer[i18n]: Single Player"));
		
		// Tutorial and New Game pass an extra -273362 argument, while Manage uses the shorter
		// addItem form.
		addItem(new TutorialAction(this), Messages.translate("Tutorial[i18n]: Tutorial"), -273362);
		addItem(new NewGameAction(this), Messages.translate("NewGame[i18n]: New Game"), -273362);
		addItem(new ManageAction(this), Messages.translate("Manage[i18n]: Manage"));
	}
	
	@Override
	public Element createContent() {
		WeightedLinearLayout layout = Ui.createColumnLayout();

		// The split row holds the left and right columns as its expanding parts, with a
		// Ui.createSpacer(2) between them.
		WeightedLinearLayout row0 = Ui.createSplitLayout();
		layout.append2(row0);
	
		WeightedLinearLayout left = Ui.createColumnLayout();
		row0.addExpanding(left);
		
		row0.append2(Ui.createSpacer(2));
	
		WeightedLinearLayout right = Ui.createColumnLayout();
		row0.addExpanding(right);

		// new game
		left.append2(new TextArea(Messages.translate("NewGame[i18n]: New Game")));
		WeightedLinearLayout createLayout = Ui.createRowLayout(4); 
		left.append2(new IconBox(createLayout)); 
		
		createLayout.append2(Ui.wrap(Ui.indent(Ui.center(new TextLine(Messages.translate("CreateANewGame[i18n]: Create a new game") + ": ")), 10)));
		
		ActionButton newButton = new ActionButton(ButtonColor.MAKE); 
		newButton.setCallback(new NewGameListener(this));
		
		// The zero-size spacer is the expanding part of this row and sits between the prompt and
		// the button.
		createLayout.addExpanding(Ui.createSpacer(0));
		createLayout.append2(newButton);

		// recent games
		left.append2(new TextArea(Messages.translate("RecentGames[i18n]: Recent Games")));

		// Entries picked here go to RecentGameListener, which closes this menu and loads the saved
		// game.
		SavedGameComponent recentListing = new SavedGameComponent(GameApp.releaseAudio(), DonwProvider.getInstance(), 3L, true);
		recentListing.setSelectListener(new RecentGameListener(this));
		left.append2(recentListing); 
		
		// older games
		left.append2(new TextArea(Messages.translate("OlderGames[i18n]: Older Games")));
		WeightedLinearLayout saveLayout = Ui.createRowLayout(16); 
		left.append2(new IconBox(saveLayout)); 
		saveLayout.append2(Ui.wrap(Ui.indent(Ui.center(new TextLine(Messages.translate("SavedGames[i18n]: Saved Games") + ": ")), 10)));
		
		// button: saved games
		Button2 savedButton = new Button2(Messages.translate("Manage[i18n]: Manage") + "...");
		savedButton.setListener(new ManageSavedGamesAction(this));

		saveLayout.addExpanding(Ui.createSpacer(0));
		saveLayout.append2(Ui.withWidth(savedButton, 120));

		// stats
		right.append2(new TextArea(Messages.translate("PlayingStatistics[i18n]: Playing Statistics")));
		// The statistics and achievements views both read the same object from getAchievements().
		right.append2(new StatsController(GameApp.releaseAudio().getAchievements()));

		// achievements
		right.append2(new TextArea(Messages.translate("Achievements[i18n]: Achievements")));
		right.append2(new AchievementController(GameApp.releaseAudio().getAchievements()));
		
		return layout;
	}
	
}
