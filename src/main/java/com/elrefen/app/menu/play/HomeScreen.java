/*
 * Main menu screen. The constructor registers the root route and label, adds the menu items and
 * creates one games list view in the messages field. That list is shared by the listeners and by
 * createContent. createContent lays out two expanding columns inside a HomeScreenHandler, with
 * single player rooms and map downloads on the left, and the games list, translations, discussions
 * and optional screen options on the right.
 */
package com.elrefen.app.menu.play;

import com.elrefen.app.game.GameApp;
import com.elrefen.app.callback.ThemedView;
import com.elvovex.lib.account.avatar.FullscreenOptionHolder;
import com.elvovex.lib.account.avatar.GamesListView;
import com.elvovex.lib.translation.ui.TranslationEditor;
import com.elvovex.lib.cache2.CacheView;
import com.elvovex.lib.game.room.list.RoomAdminView;
import com.elvovex.lib.friend.list.SettingsView;
import com.elvovex.lib.store.product.editor.PurchaseController3;
import com.elvovex.lib.ui.widget2.TextArea;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.gui.scroll.IconBox;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.config.PlatformCategory;

public class HomeScreen extends ThemedView {
  /**
   * HomeLoadListener, MultiplayerResponse and createContent all read this field, so the
   * constructor must assign it before any of them runs.
   */
  GamesListView messages;

  public HomeScreen() {
    // No cache is given, so the games list is built with null.
    this(null);
  }

  public HomeScreen(CacheView cache) {
    super(new HomeCache());
    addLabel(Messages.translate("Home[i18n]: Home"));

    addItem(new SinglePlayerListener(this), Messages.translate(
      "SinglePlayer[i18n]: Single Player"), -273362);

    addItem(new MultiplayerListener(this),  Messages.translate(
      "Multiplayer[i18n]: Multiplayer"), -273362);

    addItem(new ModdingListener(this),      Messages.translate(
      "Modding[i18n]: Modding"));

    addItem(new SettingsListener(this),     Messages.translate(
      "Settings[i18n]: Settings"));

    addItem(new GuideListener(this),        Messages.translate(
      "Guide[i18n]: Guide"));

    // The Quit item is added only when the screen service reports support and the platform
    // category is not MOBILE. Because && short-circuits, getPlatform is called only when support
    // is reported.
    if ((Services.getScreen().isSupported()) && 
      (Services.getScreen().getPlatform().getCategory() != PlatformCategory.MOBILE)) {
      addItem(new QuitListener(this),       Messages.translate(
        "QuitApp[i18n]: Quit App"), -7303024);
    }

    this.messages = new GamesListView(
      GameApp.releaseAudio(), cache);

    // The callback is set once the list exists, and a change then sends the user to the
    // multiplayer screen.
    this.messages.setCallback(new HomeLoadListener(this));
  }

  @Override
  public Element createContent()
  {
    // The root is a HomeScreenHandler, so each activation of this content runs the tutorial check.
    WeightedLinearLayout root = new HomeScreenHandler(this);
    WeightedLinearLayout columns = Ui.createGroup();
    root.append2(columns);

    WeightedLinearLayout leftColumn = Ui.createStack();
    columns.addExpanding(leftColumn);

    // A 2-unit padding separates the two columns, both added as expanding.
    columns.append2(Ui.createPadding(2));

    WeightedLinearLayout rightColumn = Ui.createStack();
    columns.addExpanding(rightColumn);

    leftColumn.append2(new TextArea(Messages.translate("SinglePlayer[i18n]: Single Player")));
    RoomAdminView roomView = new RoomAdminView();
    roomView.setBackListener(new SinglePlayerBackListener(this));
    // The room view is wrapped by createLimited with arguments 0 and 180, the same as the games
    // list in the right column.
    leftColumn.append2(Ui.createLimited(roomView, 0, 180));

    leftColumn.append2(new TextArea(Messages.translate("MapDownloads[i18n]: Map Downloads")));
    leftColumn.append2(new IconBox(PurchaseController3.show(GameApp.releaseAudio(), new MapDownloadsListener(this))));

    rightColumn.append2(new TextArea(Messages.translate("Multiplayer[i18n]: Multiplayer")));
    rightColumn.append2(Ui.createLimited(this.messages, 0, 180));

    rightColumn.append2(new TextArea(Messages.translate("Translations[i18n]: Translations")));
    rightColumn.append2(new TranslationEditor(GameApp.releaseAudio()));

    rightColumn.append2(new TextArea(Messages.translate("Discussions[i18n]: Discussions")));
    rightColumn.append2(new SettingsView());

    // The Screen Options heading and holder are added only when fullscreen is supported.
    if (FullscreenOptionHolder.isFullscreenSupported()) {
      rightColumn.append2(new TextArea(Messages.translate("ScreenOptions[i18n]: Screen Options")));
      rightColumn.append2(new FullscreenOptionHolder(GameApp.releaseAudio().loadResources()));
    }

    return root;
  }
}
