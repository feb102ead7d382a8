/*
 * Multiplayer menu screen. Every constructor ends in the NavigationFactory form, which sets the
 * route and adds items for live games, slow games and rankings, plus an Admin item when access is
 * granted. It then starts loading two quick-join lists that share one GameCreationListener and the
 * optional cache. createContent puts account status, both lists, ratings, awards and a standings
 * row in one column, and the message board and a wall refresher in the other.
 */
package com.elrefen.app.menu.play;

import static com.elvovex.lib.game.reward.SpeedClassifier.FLASH_SPEED_LONG;
import static com.elvovex.lib.game.reward.SpeedClassifier.RAPID_SPEED;
import static com.elvovex.lib.game.reward.SpeedClassifier.SLOW_SPEED_LONG;
import static com.elvovex.lib.game.reward.SpeedClassifier.SLOW_SPEED_SHORT;

import com.elrefen.app.game.GameApp;
import com.elrefen.app.callback.ThemedView;
import com.elvovex.lib.client.screen.Route;
import com.elvovex.lib.award2.AwardTributesController;
import com.elvovex.lib.elo.ranking.RatingsPresenter;
import com.elvovex.lib.cache2.CacheView;
import com.elvovex.lib.game.room.list.QuickJoinHolder;
import com.elvovex.lib.news.ui.NewsWidget;
import com.elvovex.lib.b.e.d.refresh.WallRefresher;
import com.elvovex.lib.admin.access.AdminAccess;
import com.elvovex.lib.app.store.account.view.AccountStatusPanel;
import com.elvovex.lib.ui.widget2.TextArea;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.gui.scroll.IconBox;
import com.elvovex.lib.text.editor.field.Button2;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.view.layout.WeightedLinearLayout;

public class MultiplayerScreen extends ThemedView {
  /**
   * Both lists are built and start loading in the constructor, so createContent only wraps these
   * existing instances in icon boxes.
   */
  private QuickJoinHolder liveGames;
  private QuickJoinHolder slowGames;

  public MultiplayerScreen() {
    this(new NavigationFactory(), null);
  }

  public MultiplayerScreen(Route parent) {
    this(new NavigationFactory(parent), null);
  }

  /**
   * The cache may be null. HomeLoadListener and MultiplayerResponse pass the home games list's
   * cache here, and it is forwarded to both loadGames calls.
   */
  public MultiplayerScreen(Route parent, CacheView cache) {
    this(new NavigationFactory(parent), cache);
  }

  public MultiplayerScreen(NavigationFactory route, CacheView cache) {
    super(route);
    addLabel(Messages.translate("Multiplayer[i18n]: Multiplayer"));

    addItem(new LiveGamesListener(this), 
      Messages.translate("LIVEGames[i18n]: LIVE Games"), -273362);

    addItem(new SlowGamesListener(this),
      Messages.translate("SlowGames[i18n]: Slow Games"), -273362);

    addItem(new RankingsListener(this),
      Messages.translate("Rankings[i18n]: Rankings"));

    // The Admin item is added only when AdminAccess accepts the auth key from the settings.
    // Otherwise the menu has three items.
    if (AdminAccess.hasAccess(
      GameApp.releaseAudio().getSettings2().getAuthKey())) {
        addItem(new ReturnToMultiplayerAction(this), 
          Messages.translate("Admin[i18n]: Admin"), -16728077);
    }

    // A single listener instance is set on both lists, so game creation from either list reaches
    // the same handler.
    GameCreationListener gameListener = new GameCreationListener(this);

    this.liveGames = new QuickJoinHolder();

    // The live list uses FLASH_SPEED_LONG and RAPID_SPEED, the same pair LiveGamesListener passes
    // to JoinGameMenu.
    this.liveGames.loadGames(GameApp.releaseAudio(), FLASH_SPEED_LONG, RAPID_SPEED, cache);
    this.liveGames.setListener(gameListener);

    this.slowGames = new QuickJoinHolder();

    // The slow list uses SLOW_SPEED_SHORT then SLOW_SPEED_LONG, matching the arguments in
    // SlowGamesListener.
    this.slowGames.loadGames(GameApp.releaseAudio(), SLOW_SPEED_SHORT, SLOW_SPEED_LONG, cache);
    this.slowGames.setListener(gameListener);
  }

  @Override
  public Element createContent() {
    WeightedLinearLayout root = Ui.createStack();

    WeightedLinearLayout columns = Ui.createGroup();
    root.append2(columns);

    WeightedLinearLayout gamesColumn = Ui.createStack();
    columns.addExpanding(gamesColumn);

    columns.append2(Ui.createPadding(2));

    WeightedLinearLayout newsColumn = Ui.createStack();
    columns.addExpanding(newsColumn);

    gamesColumn.append2(AccountStatusPanel.createFromContext(GameApp.releaseAudio()));

    gamesColumn.append2(new TextArea(Messages.translate("LIVEGames[i18n]: LIVE Games")));
    gamesColumn.append2(new IconBox(this.liveGames));

    gamesColumn.append2(new TextArea(Messages.translate("SlowGamesdailyturns[i18n]: Slow Games (daily turns)")));
    gamesColumn.append2(new IconBox(this.slowGames));

    gamesColumn.append2(new TextArea(Messages.translate("RatingAndAwards[i18n]: Rating & Awards")));
    gamesColumn.append2(new IconBox(new RatingsPresenter(GameApp.releaseAudio())));
    gamesColumn.append2(new IconBox(new AwardTributesController(GameApp.releaseAudio())));

    // The standings row holds the label (centered and inset by 10), then an expanding spacer that
    // pushes the button to the far end, then the rankings button sized to 120.
    WeightedLinearLayout standingsRow = Ui.createPanel(8);
    gamesColumn.append2(new IconBox(standingsRow));

    standingsRow.append2(Ui.createCentered(Ui.createInset(Ui.createWrapper(
      new TextLine(Messages.translate("Standings[i18n]: Standings") + ": ")), 10)));

    Button2 rankingsButton = new Button2(Messages.translate("Rankings[i18n]: Rankings") + "...");
    rankingsButton.setListener(new OpenAdminAction(this));
    standingsRow.addExpanding(Ui.createSpacer(0));
    standingsRow.append2(Ui.createSized(rankingsButton, 120));

    newsColumn.append2(new TextArea(Messages.translate("MessageBoard[i18n]: Message Board")));
    newsColumn.append2(new IconBox(new NewsWidget(
      GameApp.releaseAudio(), 
      GameApp.releaseAudio().getSettings2().getNetwork().getNewsSource())));

    // The refresher reads the wall of the same news source the message board uses, with 25 as its
    // second argument.
    newsColumn.append2(new WallRefresher(
      GameApp.releaseAudio().getSettings2().getNetwork().getNewsSource().getWall(), 25));

    return root;
  }
}
