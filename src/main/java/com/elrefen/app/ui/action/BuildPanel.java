/*
 * Build dialog that lists every city of the world as a BuildItemRow and, for the current target
 * unit, shows per row whether the estate is built, buildable, blocked or hidden. It owns three
 * sub-dialogs (details, construct, demolish), and each gets a listener that calls back into this
 * panel, so the list can be re-evaluated after they act. The target is shared state that the row
 * buttons read at click time. setTarget refreshes only when the target changes, and hiding the
 * dialog resets it to null.
 */
package com.elrefen.app.ui.action;

import com.elrefen.app.formation.Unit;
import com.elrefen.app.economy.structures.Estate;
import com.elrefen.app.options.ActionIcon;
import com.elrefen.app.ai.MapView;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.gui.scroll.ScrollBar;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.core.gui.element.type.Visibility;
import com.elvovex.lib.tutorial.Tutorials;

public class BuildPanel extends ReportDialog {

    /**
     * The unit whose upgrade the list reflects; it is null while the dialog is hidden.
     */
    Unit target;
    MapView game2;
    
    EntityDetailsPanel selector;
    ConstructPanel detailPanel;
    DemolishPanel upgradePanel;

    private WeightedLinearLayout itemList;

    public BuildPanel(MapView game2, BuildHandler listener) {
        super(game2, new BuildCloseAction(listener), Messages.translate("Build[i18n]: Build"), 480, 460);
        this.game2 = game2;

        // The sub-dialogs are created once and reused for every row; each one's listener keeps a
        // reference back to this panel.
        selector = new EntityDetailsPanel(game2, new BuildItemSelectHandler(this));

        detailPanel = new ConstructPanel(game2, new BuildRefreshListener(this));
        upgradePanel = new DemolishPanel(game2, new BuildUpdateListener(this));

        itemList = Ui.listBox(32);

        setContent(Tutorials.wrapAt(ActionIcon.BUILD_DIALOG,
                Tutorials.wrapAt(ActionIcon.BUILD_LIST,
                        new ScrollBar(itemList), 228, -416), 135, 152));

        // Rows are appended in city index order; refreshItems casts child i as the row for city i,
        // so itemList must hold only these rows, in this order.
        for (int i = 0; i < game2.getWorld().getCityCount(); i++) {
            itemList.append2(new BuildItemRow(this, game2.getWorld().getCityAt(i)));
        }
    }

    @Override
    public void onHidden() {
        super.onHidden();
        // Clearing the target on hide means that reopening for the same unit still differs from
        // null in setTarget and so triggers a refresh.
        setTarget(null);
    }

    final void refreshItems() {
        // With no target, or a target without an upgrade, the rows keep whatever visibility and
        // button state they last had.
        if ((target != null) && target.hasUpgrade()) {
            for (int i = 0; i < game2.getWorld().getCityCount(); i++) {
                Estate item = game2.getWorld().getCityAt(i);
                BuildItemRow row = (BuildItemRow) itemList.getChildAt(i);
                // Each row is made visible first, so a row hidden under an earlier battle
                // restriction reappears once the restriction no longer filters it.
                row.setVisibility(Visibility.VISIBLE);
                if (target.getUpgrade().isBuilt(item)) {
                    row.buildButton.setVisibility(Visibility.INVISIBLE_GONE);
                    row.infoRow.setVisibility(Visibility.VISIBLE);
                } else {
                    row.buildButton.setVisibility(Visibility.VISIBLE);
                    row.infoRow.setVisibility(Visibility.INVISIBLE_GONE);

                    // init button
                    if (target.getUpgrade().canBuild(game2.getGameState(), item)) {
                        // Example: a built estate shows only the constructed label; an unbuilt one
                        // the game state allows gets a highlighted Build button; any other unbuilt
                        // one gets a disabled button.
                        row.buildButton.setContentState(ButtonState.ENABLED_HIGHLIGHTED);
                    } else {
                        row.buildButton.setContentState(ButtonState.DISABLED);

                        // hide filtered items if embattled
                        if (target.hasBattle() && target.getBattle().isRestricted()) {
                            if (!target.getBattle().getAllowed().accepts(item.getOutputs())) {
                                row.setVisibility(Visibility.INVISIBLE_GONE);
                            }
                        }
                    }
                }
            }
        }
    }

    public void setTarget(Unit target) {
        // The comparison is by reference, so passing the current unit again does nothing and the
        // list refreshes only on a real change.
        if (target != this.target) {
            this.target = target;
            refreshItems();
        }
    }

    @Override
    public void close() {
        super.close();

        // Closing the build dialog also closes each sub-dialog that exists.
        if (selector != null) selector.close();
        if (detailPanel != null) detailPanel.close();
        if (upgradePanel != null) upgradePanel.close();
    }

    /** Same as setTarget. */
    public void setSettlement(Unit settlement) {
        setTarget(settlement);
    }
}
