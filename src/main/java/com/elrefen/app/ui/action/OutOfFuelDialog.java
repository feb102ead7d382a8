/*
 * Fixed informational dialog saying fuel has run out, with a single acknowledgement button. Unlike
 * the action panels it extends BasePanel, takes no map view, listener or target, and has no
 * display to update. Its framed caption above a button row follows the same layout as those
 * panels.
 */
package com.elrefen.app.ui.action;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.editor.field.Button2;
import com.elvovex.lib.ui.Ui;
import com.elrefen.app.ui.profile.ColorLabel;
import com.elrefen.app.ui.profile.Frame;
import com.elrefen.app.ui.profile.HighlightButton;
import com.elvovex.lib.view.layout.WeightedLinearLayout;

public class OutOfFuelDialog extends BasePanel {

  public OutOfFuelDialog() {
    super(Messages.translate("OutOfFuel[i18n]: Out of Fuel"));

    WeightedLinearLayout content = Ui.createLayout();
    setContent(content);
    WeightedLinearLayout mainLayout = Ui.createLayout();
    Frame mainFrame1 = new Frame(mainLayout);
    content.addExpanding(mainFrame1);

    // content
    ColorLabel caption = new ColorLabel(Messages.translate("OutOfFuelETC[i18n]: You have run out of fuel! Only troops not requiring fuel to operate will continue to move."));
    mainLayout.addExpanding(caption);

    // buttons
    WeightedLinearLayout layout = Ui.createSubLayout();
    content.append2(Ui.createWrapper(layout));
    // The only button, so it is the one acknowledgement the dialog offers.
    Button2 understoodButton = new HighlightButton(Messages.translate("Understood[i18n]: Understood"), true);
    // Click handling goes to a RefreshListener built around this dialog, not to a dialog-specific
    // action class.
    understoodButton.setListener(new RefreshListener(this));
    layout.append2(Ui.createFixedWidth(understoodButton, 120));

  }

}
