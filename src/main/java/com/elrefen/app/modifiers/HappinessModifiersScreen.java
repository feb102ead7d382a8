/*
 * Builds a fixed-size icon-button screen listing the happiness modifiers of the current game's
 * rule set. The constructor reads each value from the RuleSet of the game's board and appends one
 * labelled row per modifier to a spaced column, with a ChoiceList appended between groups of
 * related rows. createRow decides whether a value is shown as a percentage label or in a Duration
 * widget. The finished column is wrapped in a VerticalPanel and added as one section titled
 * Variables. Values are read once, at construction, so later rule changes do not show on an
 * existing screen.
 */
package com.elrefen.app.modifiers;

import com.elrefen.app.campaign.GameState;
import com.elrefen.app.map.RuleSet;
import com.elrefen.app.ai.MapView;
import com.elrefen.app.ui.profile.ChoiceList;
import com.elrefen.app.ui.profile.ColorLabel;
import com.elrefen.app.ui.profile.Duration;
import com.elrefen.app.ui.profile.IconButton;
import com.elrefen.app.ui.profile.SkinnedButton;
import com.elrefen.app.ui.profile.VerticalPanel;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.ui.media.align.Orientation;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.view.layout.WeightedLinearLayout;

public class HappinessModifiersScreen extends IconButton {

    /**
     * The map view is used only to reach the game; the cast to GameState throws a
     * ClassCastException if mapView.getGame() returns any other type.
     */
    public HappinessModifiersScreen(MapView mapView) {
        // create the button
        super(null, 450, 420, Messages.translate("HappinessModifiers[i18n]: Happiness Modifiers"));

        // get rule set
        GameState game = (GameState) mapView.getGame();
        RuleSet ruleSet = game.getBoard().getRuleSet();

        // create view
        WeightedLinearLayout panelView = Ui.createSpacedColumn(32);
        // This row and the next pass duration false, so they render as text with a percent sign,
        // e.g. 50 becomes "50%"; every later row goes through a Duration widget instead.
        panelView.append2(this.createRow("BaseHappinessTaxesLevies[i18n]: Base Happiness (receive taxes/levies)", ruleSet.getBaseHappiness(), false));
        // This value is not taken from the rule set: it is the literal 0, so this row always reads
        // "0%".
        panelView.append2(this.createRow("NationEliminated[i18n]: Nation Eliminated (i.e. death)", 0, false));
        panelView.append2(this.createRow("ModifierNoSettlement[i18n]: Landless (per turn)", ruleSet.getLandlessPenalty(), true));
        panelView.append2(new ChoiceList(Orientation.HORIZONTAL));
        panelView.append2(this.createRow("BattleWon[i18n]: Battle Won", ruleSet.getBattleWon(), true));
        panelView.append2(this.createRow("BattleLost[i18n]: Battle Lost", ruleSet.getBattleLost(), true));
        panelView.append2(this.createRow("SettlementAttacked[i18n]: Settlement Attacked (local)", ruleSet.getSettlementAttacked(), true));
        panelView.append2(this.createRow("SettlementOwnerChanges[i18n]: Settlement Owner Changes (local)", ruleSet.getSettlementOwnerChanged(), true));
        panelView.append2(new ChoiceList(Orientation.HORIZONTAL));
        panelView.append2(this.createRow("DeclareWar[i18n]: Declare War", ruleSet.getDeclareWar(), true));
        panelView.append2(this.createRow("DeclareWarModifier[i18n]: Declare War, # of Enemies (modifier)", ruleSet.getDeclareWarEnemyModifier(), true));
        panelView.append2(this.createRow("DeclareWarOpponent[i18n]: Being Declared War Upon", ruleSet.getDeclareWarOpponent(), true));
        panelView.append2(new ChoiceList(Orientation.HORIZONTAL));
        panelView.append2(this.createRow("EnemyVanished[i18n]: Enemy Vanished", ruleSet.getEnemyVanished(), true));
        panelView.append2(new ChoiceList(Orientation.HORIZONTAL));
        panelView.append2(this.createRow("CreateAlliance[i18n]: Create Alliance", ruleSet.getCreateAlliance(), true));
        panelView.append2(this.createRow("CreateAllianceEnemies[i18n]: Create Alliance, # of Enemies (modifier)", ruleSet.getCreateAllianceEnemies(), true));
        panelView.append2(this.createRow("CancelAlliance[i18n]: Cancel Alliance", ruleSet.getCancelAlliance(), true));
        panelView.append2(this.createRow("CancelAllianceOther[i18n]: Having an Alliance Cancelled", ruleSet.getCancelAllianceOther(), true));
        panelView.append2(new ChoiceList(Orientation.HORIZONTAL));
        panelView.append2(this.createRow("BecomeProtector[i18n]: Become Protector", ruleSet.getBecomeProtector(), true));
        panelView.append2(this.createRow("BecomeProtectorate[i18n]: Become Protectorate", ruleSet.getBecomeProtectorate(), true));
        panelView.append2(this.createRow("CancelRelationWithProtector[i18n]: Cancel Relation with Protector", ruleSet.getCancelProtectorRelation(), true));
        panelView.append2(this.createRow("CancelRelationWithProtectorate[i18n]: Cancel Relation with Protectorate", ruleSet.getCancelProtectorateRelation(), true));
        panelView.append2(this.createRow("CancelRelationByProtector[i18n]: Cancel Relation by Protector", ruleSet.getCancelRelationByProtector(), true));
        panelView.append2(this.createRow("CancelRelationByProtectorate[i18n]: Cancel Relation by Protectorate", ruleSet.getCancelRelationByProtectorate(), true));
        panelView.append2(new ChoiceList(Orientation.HORIZONTAL));
        panelView.append2(this.createRow("CreatePeaceTreaty[i18n]: Create Peace Treaty", ruleSet.getCreatePeaceTreaty(), true));
        panelView.append2(this.createRow("CancelPeaceTreaty[i18n]: Cancel PeaceTreaty", ruleSet.getCancelPeaceTreaty(), true));
        panelView.append2(this.createRow("CancelPeaceTreatyOther[i18n]: Having a Peace Treaty Cancelled", ruleSet.getCancelPeaceTreatyOther(), true));

        // add the panel to the main view
        this.addSection(new SkinnedButton(Messages.translate("Variables[i18n]: Variables"), new VerticalPanel(panelView)));
    }

    /**
     * Builds one row from the translated name in a coloured label beside a value view. With
     * duration true the integer is handed to a new Duration through setDuration; otherwise it is
     * joined with "%" into a ColorLabel, so a negative value shows as, e.g., "-10%".
     */
    private Element createRow(String name, int value, boolean duration) {
        Element view;
        if (duration) {
            Duration amountView = new Duration();
            amountView.setDuration(value);
            view = amountView;
        } else {
            view = new ColorLabel(value + "%");
        }
        // The name is translated here, so callers pass untranslated keys; the layout string "-."
        // goes to Ui.createRow as given.
        return Ui.createRow("-.", new ColorLabel(Messages.translate(name), 0xFF808080), view);
    }

}
