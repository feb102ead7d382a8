/*
 * Lays out one row of the build list for a single estate: a shaded 40 by 40 icon, an optional
 * badge, the translated name, a filler, a Build button, and an info group made of an info button
 * and a "constructed" label. The row only builds these widgets. BuildPanel.refreshItems later
 * toggles buildButton and infoRow visibility and the button state, so those two stay
 * package-visible fields. Both buttons route through update to open one of the panel's dialogs.
 */
package com.elrefen.app.ui.action;

import com.elvovex.lib.ui.select.BasePanel;
import com.elrefen.app.economy.structures.Estate;
import com.elrefen.app.ui.profile.ColorLabel;
import com.elrefen.app.ui.profile.HighlightButton;
import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.font2.FontFactory;
import com.elvovex.lib.ui.media.align.Orientation;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.text.editor.field.Button2;
import com.elvovex.lib.text.editor.field.OrientedBox;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.view.layout.AlignLayout;
import com.elvovex.lib.view.layout.DualDrawableFrame;
import com.elvovex.lib.view.layout.MinSizeView;
import com.elvovex.lib.view.layout.WeightedLinearLayout;

final class BuildItemRow extends WeightedLinearLayout {
    final BuildPanel panel;
    private Estate item;
    MinSizeView buildButton;
    WeightedLinearLayout infoRow;

    BuildItemRow(BuildPanel panel, Estate item) {
        super(Orientation.VERTICAL, 2);
        this.panel = panel;
        this.item = item;

        WeightedLinearLayout row = Ui.spacedRow(6);
        append2(row);

        ShadedIconWidget icon = new ShadedIconWidget(this, FontFactory.createGrid(
                FontFactory.alignMiddle(panel.game2.getCatalog().lookup(item).getIcon()),
                40, 40), panel);
        row.append2(icon);
        row.append2(Ui.gap(5));

        // Not every catalog entry has a badge; when it is null, the badge and its 3-pixel gap are
        // left out, so the name follows the icon's 5-pixel gap directly.
        Pict flag = panel.game2.getCatalog().lookup(item).getBadge();
        if (flag != null) {
            row.append2(Ui.centerVertically(new DualDrawableFrame(flag)));
            row.append2(Ui.gap(3));
        }

        AlignLayout nameRow =
                Ui.alignLeft(Ui.centerVertically(new TextLine(Messages.translate(item.getName()))));

        row.append2(nameRow);
        // The expanding filler takes the spare width and pushes the buttons to the right edge.
        row.addExpanding(Ui.filler());

        Button2 buildBtn = new HighlightButton(Messages.translate("Build[i18n]: Build") + "...", true);
        buildBtn.setListener(new BuildButtonAction(this, panel, item));

        // The field holds the 120-pixel minimum-width wrapper, not the button itself, so
        // refreshItems changes visibility and state on the wrapper.
        buildButton = Ui.minWidth(buildBtn, 120);
        row.append2(buildButton);

        // info text
        HighlightButton enterBtn = new HighlightButton();
        enterBtn.setAllImages(FontFactory.createButton(ActionIcons.infoIcon()));
        enterBtn.setListener(new EnterBuildAction(this, panel, item));

        // Holds the info button and the "constructed" label, which refreshItems shows in place of
        // the Build button once the estate is built.
        infoRow = Ui.combine("..",
                Ui.withSize(enterBtn, 48),
                Ui.withWidth(Ui.alignLeft(Ui.centerHorizontally(new ColorLabel(
                                Messages.translate("constructed[i18n]: constructed")))), 120));

        row.append2(infoRow);

        append2(new OrientedBox(Orientation.HORIZONTAL));
    }

    /** Opens the given dialog of the row's panel. */
    void update(BasePanel dialog) {
        // Both button actions set the dialog's selection before calling this, so the dialog opens
        // already showing the row's estate and target.
        panel.showDialog(dialog);
    }
}
