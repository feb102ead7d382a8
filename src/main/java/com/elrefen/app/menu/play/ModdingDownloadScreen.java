/*
 * Download screen in the modding area. On the left, a pack browser opens the map editor for a
 * selected bundle; on the right, an information column shows a note about map downloads. All three
 * constructors end in the ModdingScreenCache form, so the route is always a ModdingScreenCache.
 * The no-argument form takes that route's default chain, a ModdingScreenDecorator over a new
 * HomeCache.
 */
package com.elrefen.app.menu.play;

import com.elrefen.app.callback.ThemedView;
import com.elvovex.lib.client.screen.Route;
import com.elvovex.lib.b.f.g.ordering.PackBrowser;
import com.elvovex.lib.news.ui.NewsEntryData;
import com.elvovex.lib.ui.widget2.TextArea;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.gui.scroll.IconBox;
import com.elvovex.lib.view.layout.WeightedLinearLayout;

public class ModdingDownloadScreen extends ThemedView {
  public ModdingDownloadScreen() {
    this(new ModdingScreenCache());
  }

  /**
   * Overload resolution matters here: an argument whose static type is ModdingScreenCache picks
   * the constructor below and is used directly as the route. Any other Route lands here and gets
   * wrapped in a new ModdingScreenCache.
   */
  public ModdingDownloadScreen(Route parent) {
    this(new ModdingScreenCache(parent));
  }

  public ModdingDownloadScreen(ModdingScreenCache route) {
    super(route);
    addLabel(Messages.translate("Modding[i18n]: Modding"));
    addLabel(Messages.translate("Download[i18n]: Download"));
  }

  @Override
  public Element createContent() {
    WeightedLinearLayout root = Ui.createVertical(2);

    WeightedLinearLayout columns = Ui.createPanel(4);
    // The columns panel expands to fill the root. Inside it, both columns expand too, with a
    // 2-unit padding between them.
    root.addExpanding(columns);

    WeightedLinearLayout downloadColumn = Ui.createVertical(8);
    columns.addExpanding(downloadColumn);

    columns.append2(Ui.createPadding(2));

    WeightedLinearLayout infoColumn = Ui.createVertical(8);
    columns.addExpanding(infoColumn);

    downloadColumn.append2(new TextArea(Messages.translate("MapDownload[i18n]: Map Download")));

    PackBrowser browser = new PackBrowser(
      com.elrefen.app.game.GameApp.releaseAudio());
    // The listener is attached before the browser is added, so a selection made in it always
    // reaches DownloadSelectListener.
    browser.setPackWindowListener(new DownloadSelectListener(this));
    downloadColumn.addExpanding(browser);

    infoColumn.append2(new TextArea(Messages.translate("Information[i18n]: Information")));
    // The message is a translated string, and it is built into a news entry so the inline
    // formatting markers are handled by that entry rather than shown as plain text.
    infoColumn.append2(new IconBox(NewsEntryData.create(Messages.translate("BundleDownloadInfoETC[i18n]: Please note there is no download limit for purchased maps. Updated maps are provided for {BOLD}free{/BOLD} as well."))));

    return root;
  }
}
