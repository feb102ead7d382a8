/*
 * Screen that shows the library's revisions view. Its constructor wraps the given parent in a
 * RevisionsCache and adds the Guide and Revisions labels.
 */
package com.elrefen.app.menu.play;

import com.elrefen.app.callback.ThemedView;
import com.elvovex.lib.client.screen.Route;
import com.elvovex.lib.about.ui.RevisionsView;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.gui.component.Element;

public class RevisionsScreen extends ThemedView {
  public RevisionsScreen(Route parent) {
    super(new RevisionsCache(parent));
    // Labels go in order, Guide then Revisions, so the guide's label sits before this screen's
    // own.
    addLabel(Messages.translate("Guide[i18n]: Guide"));
    addLabel(Messages.translate("Revisions[i18n]: Revisions"));
  }

  @Override
  public Element createContent() {
    return new RevisionsView();
  }
}
