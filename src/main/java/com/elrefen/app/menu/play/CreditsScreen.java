/*
 * Screen that shows the library's credits view. Its constructor wraps the given parent in a
 * CreditsCache and adds the Guide and Credits labels.
 */
package com.elrefen.app.menu.play;

import com.elrefen.app.callback.ThemedView;
import com.elvovex.lib.client.screen.Route;
import com.elvovex.lib.about.ui.CreditsView;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.gui.component.Element;

public class CreditsScreen extends ThemedView {
  public CreditsScreen(Route parent) {
    super(new CreditsCache(parent));
    // Labels go in order, Guide then Credits, so the guide's label sits before this screen's own.
    addLabel(Messages.translate("Guide[i18n]: Guide"));
    addLabel(Messages.translate("Credits[i18n]: Credits"));
  }

  @Override
  public Element createContent() {
    return new CreditsView();
  }
}
