/*
 * Guide menu screen. Its constructor registers a GuideCache route and a Guide label. It then adds
 * two items, which open credits and revisions under this screen's own route. createContent builds
 * a vertical stack of two padded choice buttons, one from the game manual factory and one from the
 * movement FAQ factory.
 */
package com.elrefen.app.menu.play;

import com.elrefen.app.manual.GameManualFactory;
import com.elrefen.app.manual.MovementFaq;
import com.elrefen.app.callback.ThemedView;
import com.elvovex.lib.client.screen.Route;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.text.editor.field.ChoiceButton;
import com.elvovex.lib.view.layout.WeightedLinearLayout;

public class GuideScreen extends ThemedView {
  public GuideScreen(Route parent) {
    super(new GuideCache(parent));
    addLabel(Messages.translate("Guide[i18n]: Guide"));

    addItem(new CreditsListener(this),
      Messages.translate("Credits[i18n]: Credits"), -273362);

    addItem(new RevisionsListener(this),
      Messages.translate("Revisions[i18n]: Revisions"));
  }

  @Override
  public Element createContent() {
    WeightedLinearLayout root = Ui.createVertical(8);

    root.append2(Ui.createGap(5));
    root.append2(Ui.createPadded(
      new ChoiceButton(GameManualFactory.create()), 8, 10, 0, 0));
    // The 35-unit gap separates the two choice buttons, while the 5-unit gaps pad the top and
    // bottom of the stack.
    root.append2(Ui.createGap(35));
    root.append2(Ui.createPadded(
      new ChoiceButton(MovementFaq.create()), 8, 10, 0, 0));
    root.append2(Ui.createGap(5));
    return root;
  }
}
