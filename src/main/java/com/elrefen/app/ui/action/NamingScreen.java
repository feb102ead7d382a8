/*
 * Builds a small dialog with a prompt label, a Name button tied to a panel holding the text
 * editor, and an OK button. showNaming fills in the prompt and the editor before the dialog is
 * shown. The listener given to the constructor serves as the dialog's selection listener and as
 * its action, and NamingOkAction reports the confirmed text to it.
 */
package com.elrefen.app.ui.action;

import com.elrefen.app.ai.MapView;
import com.elrefen.app.ui.profile.ColorLabel;
import com.elrefen.app.ui.profile.Frame;
import com.elrefen.app.ui.profile.HighlightButton;
import com.elrefen.app.ui.profile.NonInteractive;
import com.elrefen.app.ui.profile.SkinnedButton;
import com.elrefen.app.formation.ComputerPosition;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.select.SingleSelectListener;
import com.elvovex.lib.ui.select.Updatable;

/**
 * An action dialog for naming units and/or buildings.
 */

public class NamingScreen extends ReportDialog {

    // the currently displayed label
    private ColorLabel nameInput;

    // editor holding the name to confirm
    NonInteractive nameEditor;

    /**
     * This method and getSelectionListener both hand back the listener passed at construction,
     * typed as a NameListener.
     */
    @Override
    public Updatable getAction() {
        return getListener();
    }

    @Override
    public SingleSelectListener getSelectionListener() {
        return getListener();
    }

    public NamingScreen(MapView session, final NameListener listener) {
        super(session, listener, Messages.translate("Naming[i18n]: Naming"));

        WeightedLinearLayout content = Ui.createLinearLayout();
        setContent(content);

        WeightedLinearLayout panel = Ui.createLinearLayout();
        content.addExpanding(new Frame(panel));

        nameInput = new ColorLabel();
        panel.addExpanding(nameInput);
        WeightedLinearLayout nameChange = Ui.createLinearLayout();
        SkinnedButton nameButton = new SkinnedButton(Messages.translate("Name[i18n]: Name"), nameChange);
        panel.append2(nameButton);
        nameEditor = new NonInteractive();
        nameChange.append2(nameEditor);

        WeightedLinearLayout buttonPanel = Ui.createLayout();
        content.append2(Ui.createPadded(buttonPanel));
        HighlightButton okButton = new HighlightButton(Messages.translate("OK[i18n]: OK"), true);
        okButton.setListener(new NamingOkAction(this, listener));
        buttonPanel.append2(Ui.createSized(okButton, 120));
    }

    /**
     * Reads the superclass's listener directly; calling the overridden getSelectionListener here
     * would call back into this method and recurse.
     */
    public NameListener getListener() {
        return (NameListener) super.getSelectionListener();
    }

    public void showNaming(ComputerPosition selection, String name) {
        nameInput.setText(Messages.translateFormat("ChooseANameForTheX[i18n]: Choose a name for the {0}", selection.getName()));
        nameEditor.setText(name);
        // The width grows with the name but never drops below 16 columns: an 8-character name
        // gives 16, and a 20-character name gives 20.
        nameEditor.setColumns(MathUtil.max(16, name.length()));
    }

}
