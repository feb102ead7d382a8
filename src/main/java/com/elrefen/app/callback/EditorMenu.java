/*
 * Builds the editor's side menu: a list of the map's editable parts and rows of part, play-test
 * and upload buttons. It also maps the list's selected row back onto the template, the random
 * generator or a scenario. configure creates the widgets and stores the icon frame, so it must run
 * before setMapData or refreshParts, which fill the list from the DirectorEdit and restore its
 * selection. Each button handler is given this menu, so it can read the selection helpers and
 * mapData, and verify lets a handler stop when the rules or map are invalid.
 */
package com.elrefen.app.callback;

import com.elrefen.app.director.edit.DirectorEdit;
import com.elrefen.app.campaign.Scenario;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.core.gui.element.type.MessageType;
import com.elvovex.lib.ai.training.runner.WestMenu;
import com.elvovex.lib.boot.graphics.Scalable;
import com.elvovex.lib.display.transform.ImageDrawable;
import com.elvovex.lib.gui.scroll.ScrollBar;
import com.elvovex.lib.gui.scroll.TextBox;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.editor.field.Button2;
import com.elvovex.lib.text.editor.field.ItemList;
import com.elvovex.lib.text.editor.field.OrientedBox;
import com.elvovex.lib.text.editor.field.SimpleTextLine;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.ui.media.align.Orientation;
import com.elvovex.lib.view.layout.WeightedLinearLayout;

public final class EditorMenu extends WestMenu {
    /**
     * Icon sheet that refreshParts cuts the list icons from; it is set in configure.
     */
    private Scalable frame;
    /**
     * Map being edited. It may be null, in which case refreshParts only empties the list.
     */
    DirectorEdit mapData;
    ItemList partList;
    Button2 nwButton;
    Button2 cpButton;
    Button2 upButton;
    Button2 downButton;
    Button2 deleteButton;
    Button2 playTestButton;
    Button2 aiRunnerButton;
    private Button2 uploadButton;
    PanelController listener;
    /**
     * While true, the upload button stays disabled whatever map is loaded.
     */
    private boolean readOnly;

    EditorMenu(PanelController listener, boolean readOnly) {
        this.listener = listener;
        this.readOnly = readOnly;
    }

    @Override
    protected void configure(Scalable frame) {
        this.frame = frame;
        WeightedLinearLayout parts = Ui.createWeightedLayout(16);
        setContent(parts);

        partList = new ItemList(16);
        // Selection changes in the part list are reported to ButtonStateListener, which is given
        // this menu.
        partList.setListener(new ButtonStateListener(this));
        parts.append2(Ui.createPadding(5));
        parts.append2(Ui.createSizedBorder(
                new TextBox(Messages.translate("ParttoEdit[i18n]: Part to Edit"),
                        new ScrollBar(Orientation.VERTICAL, false, partList)), 0, 350));

        nwButton = new Button2("NW+");
        nwButton.setListener(new RandomMapAction(this));
        // All five part buttons start disabled, and configure never enables them itself.
        nwButton.setState(ButtonState.DISABLED);

        cpButton = new Button2("CP+");

        cpButton.setListener(new ShowSetupAction(this));
        cpButton.setState(ButtonState.DISABLED);

        upButton = new Button2(":UP");
        upButton.setListener(new DecreaseIndexAction(this));
        upButton.setState(ButtonState.DISABLED);

        downButton = new Button2(":DN");
        downButton.setListener(new IncreaseIndexAction(this));
        downButton.setState(ButtonState.DISABLED);

        deleteButton = new Button2("DEL");
        deleteButton.setListener(new ToggleSelectionAction(this));
        deleteButton.setState(ButtonState.DISABLED);


        parts.append2(Ui.createButtonRow("-----", nwButton, cpButton, upButton, downButton, deleteButton));

        // add play-test option
        parts.append2(new OrientedBox(Orientation.HORIZONTAL));
        playTestButton = new Button2(Messages.translate("PlayTest[i18n]: Play-Test"));
        // Play-test and AI runner also start disabled. configure gives no other state to either
        // button.
        playTestButton.setState(ButtonState.DISABLED);
        playTestButton.setListener(new ConditionalRefreshAction(this));
        aiRunnerButton = new Button2(Messages.translate("AIRunner[i18n]: AI Runner"));
        aiRunnerButton.setState(ButtonState.DISABLED);
        aiRunnerButton.setListener(new RefreshAction(this));
        parts.append2(Ui.createButtonRow("--", playTestButton, aiRunnerButton));

        uploadButton = new Button2(Messages.translate("Upload[i18n]: Upload")+"...");
        uploadButton.setListener(new SubmitCommandAction(this));
        // Upload starts enabled unless read-only. refreshParts later also requires the map to have
        // a bundle.
        uploadButton.setState(readOnly ? ButtonState.DISABLED : ButtonState.ENABLED);
        parts.append2(Ui.createButtonRow("--", Ui.createCenter(Ui.createWrapper(new
                TextLine(Messages.translate("Publish[i18n]: Publish") + ": "))), uploadButton));

        parts.append2(Ui.createPadding(5));
        parts.append2(Ui.createRow(Ui.createCenter(new SimpleTextLine("Key F1: Copy Texts to Clipboard."))));
    }

    /**
     * Returns true only when both checks pass. On the first TaskException it shows the error in a
     * failure dialog and returns false, so callers can stop before acting on a broken map.
     */
    final boolean verify() {
        try {
            // Rules are checked before the map, so when the rules fail the map is not checked and
            // only the rules error is shown.
            mapData.getRules().validate();
            mapData.getMap().validate();
            return true;
        } catch (TaskException ex) {
            Ui.showDialog(MessageType.FAILURE,
                    Messages.translate("VerificationError[i18n]: Verification Error"),
                    Messages.translate("PleaseFixTheFollowingErrorToContinue[i18n]: Please fix the following error to continue.")+
                            " Error: "+ex.getMessage());
            return false;
        }
    }


    /**
     * Storing the map and rebuilding the list go together, so the list never shows a different map
     * than mapData.
     */
    void setMapData(DirectorEdit mapData) {
        this.mapData=mapData;
        refreshParts();
    }

    void refreshParts() {
        if (mapData!=null) {
            partList.clear();
            // Row 0 is always the common template. Icons are 32x32 cells taken at x 0, 32 and 64
            // of the frame sheet.
            partList.addItem(Messages.translate("CommonTemplate[i18n]: Common Template"), new ImageDrawable(frame, 0, 0, 32, 32));

            // Row 1 is the random generator only for random maps. Otherwise scenarios start at row
            // 1.
            if (mapData.getMap().isRandom()) {
                partList.addItem("SCN: " + Messages.translate("RandomGenerator[i18n]: Random Generator"), new ImageDrawable(frame, 32, 0, 32, 32));
            }

            for (int i=0; i < mapData.getMap().getScenarioCount(); i++) {
                Scenario next = mapData.getMap().getScenario(i);
                partList.addItem("SCN" + (next.getSetup().isDraft() ? "/*" : "") + ": " + next, new ImageDrawable(frame, 64, 0, 32, 32));
            }

            // With nothing selected in the map data the template row is chosen; otherwise the row
            // is the map's selected index plus one.
            partList.select(mapData.isNoneSelected() ? 0 : mapData.getSelectedIndex()+1);
            // Upload needs both a writable editor and a bundle on the map.
            uploadButton.setState(!readOnly && mapData.getBundle()!=null ? ButtonState.ENABLED : ButtonState.DISABLED);
        } else {
            partList.clear();
        }
    }

    public boolean isNothingSelected() {
        // Row 0 is the common template, which this method treats as nothing being selected.
        return partList.getSelectedIndex() == 0;
    }

    public boolean isRandomSelected() {
        // Row 1 counts as the generator only on random maps; on other maps it is the first
        // scenario.
        return partList.getSelectedIndex() == 1 && mapData.getMap().isRandom();
    }

    public boolean isScenarioSelected() {
        // Any row that is neither the template nor the generator counts as a scenario.
        return !isNothingSelected() && !isRandomSelected();
    }
    
    public int scenarioIndex() {
        // Removes the template row and, on random maps, the generator row. Example: on a random
        // map, row 3 gives scenario 3 - 1 - 1 = 1.
        return partList.getSelectedIndex() - 1 - (mapData.getMap().isRandom() ? 1 : 0);
    }

    /** Same as setMapData. */
    void addListener(DirectorEdit mapData) {
        setMapData(mapData);
    }

    /** Same as refreshParts. */
    void refresh() {
        refreshParts();
    }

    /** True while the template row is selected, whose tiles the bundle panel edits. */
    public boolean isInfoActive() {
        return isNothingSelected();
    }

    /** True while a scenario is selected, whose setup the scenario panel edits. */
    public boolean isStatusActive() {
        return isScenarioSelected();
    }
}
