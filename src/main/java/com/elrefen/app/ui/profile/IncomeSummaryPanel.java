/*
 * Lays out a horizontal strip of income bars, each made of a 16 by 16 icon label, a gap of 1 and a
 * Duration, with gaps of 6 between bars, followed by a caption. A fifth religion bar and the
 * longer caption appear only when the game has at least one belief at construction time. setIncome
 * stores a Stockpile, and updateBars copies its values into the bars; until a stockpile is set,
 * the bars keep their defaults.
 */
package com.elrefen.app.ui.profile;

import com.elrefen.app.diplomacy.Stockpile;
import com.elrefen.app.ai.MapView;
import com.elrefen.app.sound.SoundBank;
import com.elvovex.lib.display.transform.ImageDrawable;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.editor.field.ClickableLabel;
import com.elvovex.lib.ui.media.align.Orientation;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.view.layout.DualDrawableFrame;
import com.elvovex.lib.view.layout.WeightedLinearLayout;

@Deprecated
public class IncomeSummaryPanel extends WeightedLinearLayout {

    /**
     * Null until setIncome is called; updateBars does nothing while it is null.
     */
    private Stockpile income;

    private Duration taxationBar = new Duration();
    /**
     * Created in the constructor just before its label is appended; religionBar stays null when
     * the game has no beliefs, and updateBars checks for that.
     */
    private Duration industryBar;
    private Duration militaryBar;
    private Duration happinessBar;
    private Duration religionBar;

    public IncomeSummaryPanel(MapView mapView) {
        super(Orientation.HORIZONTAL);

        // Each icon is a 16 by 16 cell of the same image, picked by the x offset index * 16; e.g.
        // the military icon uses index 2, so x 32.
        this.append2(new ClickableLabel(new DualDrawableFrame(new ImageDrawable(SoundBank.getCueSlot26(), 0 * 16, 0, 16, 16)), Messages.translate("TaxationIncome[i18n]: Taxation Income")));
        this.append2(Ui.createGap(1));
        this.append2(taxationBar);
        this.append2(Ui.createGap(6));
        industryBar = new Duration();
        this.append2(new ClickableLabel(new DualDrawableFrame(new ImageDrawable(SoundBank.getCueSlot26(), 1 * 16, 0, 16, 16)), Messages.translate("IndustryCommerceIncome[i18n]: Industry/Commerce Income")));
        this.append2(Ui.createGap(1));
        this.append2(industryBar);
        this.append2(Ui.createGap(6));
        militaryBar = new Duration();
        this.append2(new ClickableLabel(new DualDrawableFrame(new ImageDrawable(SoundBank.getCueSlot26(), 2 * 16, 0, 16, 16)), Messages.translate("MilitarySkills[i18n]: Military Skills")));
        this.append2(Ui.createGap(1));
        this.append2(militaryBar);
        this.append2(Ui.createGap(6));
        happinessBar = new Duration();
        this.append2(new ClickableLabel(new DualDrawableFrame(new ImageDrawable(SoundBank.getCueSlot26(), 3 * 16, 0, 16, 16)), Messages.translate("CivilianHappiness[i18n]: Civilian Happiness")));
        this.append2(Ui.createGap(1));
        this.append2(happinessBar);
        if (mapView.getGame().getBeliefCount() > 0) {
            // beliefs present: show religion spread
            this.append2(Ui.createGap(6));
            religionBar = new Duration();
            this.append2(new ClickableLabel(new DualDrawableFrame(new ImageDrawable(SoundBank.getCueSlot26(), 4 * 16, 0, 16, 16)), Messages.translate("ReligionSpread[i18n]: Religion Spread")));
            this.append2(Ui.createGap(1));
            this.append2(religionBar);
        }
        if (mapView.getGame().getBeliefCount() > 0) {
            // The caption lists the religion step only when the religion bar was added, which
            // keeps it in step with the check above.
            this.append2(new CaptionLabel(Messages.translate("AdvanceTooltipETC[i18n]: Effects from advancements are applied as follows:\n\n1) taxation income.\n2) industry/commerce income.\n3) military skills.\n4) civilian happiness.\n5) religion spread.")));
        } else {
            this.append2(new CaptionLabel(Messages.translate("AdvanceTooltipShortETC[i18n]: Effects from advancements are applied as follows:\n\n1) taxation income.\n2) industry/commerce income.\n3) military skills.\n4) civilian happiness.")));
        }

        // fill the view with data
        this.updateBars();
    }

    /**
     * Maps stockpile fields to bars by position: cash to taxation, food to industry, wood to
     * military, stone to happiness, and ore to religion when that bar exists.
     */
    private void updateBars() {
        if (income != null) {
            taxationBar.setDuration(income.getCash());
            industryBar.setDuration(income.getFood());
            militaryBar.setDuration(income.getWood());
            happinessBar.setDuration(income.getStone());
            if (religionBar != null) {
                religionBar.setDuration(income.getOre());
            }
        }
    }

    /**
     * Sets the income stockpile of this panel to visualize.
     */
    public void setIncome(Stockpile income) {
        // Passing null stores null, after which updateBars skips the update and the bars keep the
        // last values shown.
        this.income = income;
        this.updateBars();
    }

}
