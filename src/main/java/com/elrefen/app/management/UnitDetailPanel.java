/*
 * Builds a vertical detail view with rows for strength, per-combat-type bonuses and combat
 * modifiers, then fills and shows or hides those rows for whatever object setSelected receives.
 * The constructor creates every widget once and keeps the value holders in fields, and refresh
 * only rewrites their text and visibility, so the set of rows is fixed at construction. An Army
 * supplies its own state (strength, hidden, defense, offense) and its Armament profile, while a
 * bare Armament fills just the profile rows. Compact mode leaves out the hidden, defense and
 * offense rows and every tooltip caption.
 */
package com.elrefen.app.management;

import com.elrefen.app.options.ActionIcon;
import com.elrefen.app.ai.MapView;
import com.elrefen.app.campaign.GameState;
import com.elrefen.app.economy.structures.NamedRef;
import com.elrefen.app.component.Armament;
import com.elrefen.app.component.Army;
import com.elrefen.app.ui.profile.CaptionLabel;
import com.elrefen.app.ui.profile.ChoiceList;
import com.elrefen.app.ui.profile.ColorLabel;
import com.elrefen.app.ui.profile.Duration;
import com.elvovex.lib.tutorial.Tutorials;
import com.elvovex.lib.format.quantity.Percent;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.view.layout.PaddedLayout2;
import com.elvovex.lib.view.layout.DualDrawableFrame;
import com.elvovex.lib.view.layout.LinearLayout;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.text.editor.field.ClickableLabel;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.core.gui.element.type.Visibility;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.media.align.Orientation;

/**
 * Panel showing information about a piece, army or profile.
 */
public class UnitDetailPanel extends WeightedLinearLayout {
    
    /**
     * Source of the game state, cast to GameState, and of the context used to look up combat type
     * icons.
     */
    private MapView game;
    
    /**
     * Created only when not compact, together with defenseRow and offenseRow; all three stay null
     * in compact mode, which refresh checks before each use.
     */
    private WeightedLinearLayout hiddenRow;
    
    private WeightedLinearLayout defenseRow;
    /**
     * Kept in a field so refresh can set the army's defense bonus without rebuilding the row; it
     * exists only alongside defenseRow.
     */
    private Duration defenseBar;
    
    private WeightedLinearLayout offenseRow;
    private Duration offenseBar;
    
    /**
     * Shown only while at least one of the hidden, defense or offense rows is visible.
     */
    private ChoiceList attributesRow;

    private DualDrawableFrame pieceIcon;
    /**
     * Meter beside the icon that carries the profile's description as text and its unit id as
     * value; unlike the combat type cells it is not highlighted.
     */
    private PieceMeterRenderer combatInfo;

    // strength
    private WeightedLinearLayout strengthRow;
    /**
     * Filled only for an Army; a bare Armament collapses the whole strength row.
     */
    private TextLine strengthValue;
    
    // combat type
    private PaddedLayout2[] combatTypeRows;
    /**
     * One cell per combat type, where index i matches state.getBuilding(i).
     */
    private PieceMeterRenderer[] combatTypeCells;
    
    // attack range
    private ChoiceList attackRow;
    private WeightedLinearLayout attackRangeRow;
    /**
     * Holds getSize() as plain decimal text.
     */
    private TextLine attackRangeValue;
    
    // rain or snow
    private WeightedLinearLayout rainRow;
    /**
     * Shows the rain and snow effects side by side, with a translated n/a for whichever one is
     * zero.
     */
    private TextLine rainValue;
    
    // forest
    private WeightedLinearLayout forestRow;
    private TextLine forestValue;
    
    // concealment
    private WeightedLinearLayout concealRow;
    private TextLine concealValue;
    
    // encamped
    private WeightedLinearLayout encampRow;
    /**
     * Filled from getSightEffect(), not from a separate encampment value.
     */
    private TextLine encampValue;

    // guard bonus
    private WeightedLinearLayout guardRow;
    /**
     * Shows getSightLimit() and getDetectEffect(), each less 100, joined by a bar, with a
     * translated none for an absent one.
     */
    private TextLine guardValue;
    
    /**
     * Either an Army or an Armament, compared by identity in setSelected.
     */
    private Object selected;
    
    /**
     * Builds every row in display order and appends it to this vertical layout. The compact flag
     * drops captions and the three army-state rows, and pads the strength row instead. The game
     * state must already hold its combat types, because their count sizes the per-type arrays.
     */
    public UnitDetailPanel(final MapView game, boolean compact) {
        super(Orientation.VERTICAL);
        this.game = game;
        
        // hidden
        if (!compact) {
            // The row carries a fixed green yes label, so its visibility alone gives the answer.
            hiddenRow = Ui.createRow();
            append(hiddenRow);
            hiddenRow.append(new ColorLabel(Messages.translate("Hidden[i18n]: Hidden") + ":", 0xff808080, compact));
            hiddenRow.addExpanding(Ui.createSpacer(0));
            hiddenRow.append(new ColorLabel(Messages.translate("yes[i18n]: yes"), 0xff00ff00));
            hiddenRow.append(new CaptionLabel(Messages.translate("HiddenTooltipETC[i18n]: If the unit is hidden to enemy nations.")));
        }

        // defense bonus
        if (!compact) {
            defenseRow = Ui.createRow();
            append(defenseRow);
            defenseRow.append(new ColorLabel(Messages.translate("Defense[i18n]: Defense") + ":", 0xff808080, compact));
            defenseRow.addExpanding(Ui.createSpacer(0));
            defenseBar = new Duration();
            defenseRow.append(defenseBar);
            defenseRow.append(new CaptionLabel(Messages.translate("DefenseTooltipETC[i18n]: Special defensive capabilities available.")));
        }
        
        // offense bonus
        if (!compact) {
            offenseRow = Ui.createRow();
            append(offenseRow);
            offenseRow.append(new ColorLabel(Messages.translate("Offense[i18n]: Offense") + ":", 0xff808080, compact));
            offenseRow.addExpanding(Ui.createSpacer(0));
            offenseBar = new Duration();
            offenseRow.append(offenseBar);
            offenseRow.append(new CaptionLabel(Messages.translate("OffenseTooltipETC[i18n]: Special offensive capabilities available.")));
        }

        // separator below the hidden/defense/offense rows
        attributesRow = new ChoiceList(Orientation.HORIZONTAL);
        append(attributesRow);
        
        ////////////////////////////////////////////////////////////////////////

        // top icon and strength row
        WeightedLinearLayout iconRow = Ui.createRow();
        append(iconRow);
        
        // icon
        pieceIcon = new DualDrawableFrame();
        // The icon frame starts empty; refresh gives it the drawable for the profile's combat
        // type.
        iconRow.append(Tutorials.wrap(ActionIcon.PIECE_ICON, pieceIcon));
        iconRow.append(Ui.createSpacer(3));
        combatInfo = new PieceMeterRenderer();
        combatInfo.highlighted = false;
        iconRow.append(combatInfo);

        iconRow.addExpanding(Ui.createSpacer(0));

        // strength
        strengthRow = Ui.createRow();
        // In compact mode the padding wraps the row, but the field still points at the inner row,
        // so refresh toggles the row itself.
        iconRow.append(compact ? Ui.createPadding(strengthRow) : strengthRow); // padded if compact
        strengthRow.append(new ColorLabel(Messages.translate("Strength[i18n]: Strength") + ": ", compact));
        strengthValue = new ColorLabel(compact);
        strengthRow.append(strengthValue);
        
        if (!compact) {
            iconRow.append(Tutorials.wrap(ActionIcon.STRENGTH, new CaptionLabel(Messages.translate("StrengthTooltipETC[i18n]: Strength describes how many hit points of damage a unit can take until it is destroyed."))));
        }
        
        // Unnamed divider between the icon row and the combat type list; nothing ever hides it.
        append(new ChoiceList(Orientation.HORIZONTAL));

        // combat types
        LinearLayout combatTypeLayout = new LinearLayout();
        append(Tutorials.wrap(ActionIcon.COMBAT_TYPES, combatTypeLayout));
        
        // The cast requires getState() to return a GameState; any other type throws
        // ClassCastException here.
        GameState state = (GameState)game.getState();
        int num = state.count();
        // The arrays are sized once from the current count; with three combat types, for example,
        // the list gets three rows at indices 0 to 2.
        this.combatTypeRows = new PaddedLayout2[num];
        DualDrawableFrame[] combatTypeIcons = new DualDrawableFrame[num];
        this.combatTypeCells = new PieceMeterRenderer[num];
        for (int i = 0; i < num; ++i) {
            NamedRef combatType = state.getBuilding(i);
            // Each icon is looked up from the context by the combat type object itself.
            combatTypeIcons[i] = new DualDrawableFrame(game.getContext().getIcon(combatType).getImage());
            combatTypeCells[i] = new PieceMeterRenderer();
            combatTypeCells[i].highlighted = true;
            
            WeightedLinearLayout row = Ui.createRow();
            row.append(combatTypeIcons[i]);
            row.append(Ui.createSpacer(3));
            row.append(combatTypeCells[i]);
            row.append(Ui.createSpacer(4));
            // The row is wrapped in a ClickableLabel with a translated text naming the combat
            // type, then in a cell that goes into the list.
            combatTypeRows[i] = Ui.createCell(new ClickableLabel(row,
                Messages.translateFormat("CombatTypeX[i18n]: Combat Type: {0}", combatType.toString())), 0, 0, 1, 1);
            combatTypeLayout.append(combatTypeRows[i]);
        }

        ////////////////////////////////////////////////////////////////////////
        
        // offense stats:
        attackRow = new ChoiceList(Orientation.HORIZONTAL);
        append(attackRow);

        // attack range (only shown if above 1)
        attackRangeRow = Ui.createRow();
        // This and the following modifier rows are built in compact mode too; only their tooltip
        // captions are dropped.
        append(attackRangeRow);
        attackRangeRow.append(new ColorLabel(Messages.translate("AttackRange[i18n]: Attack Range") + ":", 0xff808080, compact));
        attackRangeRow.addExpanding(Ui.createSpacer(0));
        attackRangeValue = new ColorLabel(compact);
        attackRangeRow.append(attackRangeValue);
        if (!compact) {
            attackRangeRow.append(new CaptionLabel(Messages.translate("AttackRangeTooltipETC[i18n]: Attack range if further than just the neighbor tile.")));   
        }

        // rain|snow (only shown when set)
        rainRow = Ui.createRow();
        append(rainRow);
        rainRow.append(new ColorLabel(Messages.translate("ModifierRainSnow[i18n]: Modifier Rain|Snow") + ":", 0xff808080, compact));
        rainRow.addExpanding(Ui.createSpacer(0));
        rainValue = new ColorLabel(compact);
        rainRow.append(rainValue);
        if (!compact) {
            rainRow.append(new CaptionLabel(Messages.translate("EffectRainingOrSnowingTooltipETC[i18n]: Combat modifier when it is raining or snowing.")));   
        }
                
        // forest (only present when terrain effect is set)
        forestRow = Ui.createRow();
        append(forestRow);
        forestRow.append(new ColorLabel(Messages.translate("ModifierForest[i18n]: Modifier Forest") + ":", 0xff808080, compact));
        forestRow.addExpanding(Ui.createSpacer(0));
        forestValue = new ColorLabel(compact);
        forestRow.append(forestValue);
        if (!compact) {
            forestRow.append(Tutorials.wrap(ActionIcon.FOREST_MODIFIER, new CaptionLabel(Messages.translate("TerrainEffectTooltipETC[i18n]: Combat modifier if a battle is fought in a forested area.")))); 
        }
        
        // conceal (only present when conceal effect is set)
        concealRow = Ui.createRow();
        append(concealRow);
        concealRow.append(new ColorLabel(Messages.translate("ModifierHidden[i18n]: Modifier Hidden") + ":", 0xff808080, compact));
        concealRow.addExpanding(Ui.createSpacer(0));
        concealValue = new ColorLabel(compact);
        concealRow.append(concealValue);
        if (!compact) {
            concealRow.append(new CaptionLabel(Messages.translate("ConcealEffectTooltipETC[i18n]: Combat modifier if the unit is hidden for the opponent during attack or defense (suprise).")));
        }
        
        // encamped (only present when sight effect is set)
        encampRow = Ui.createRow();
        append(encampRow);
        encampRow.append(new ColorLabel(Messages.translate("ModifierEncamped[i18n]: Modifier Encamped") + ":", 0xff808080, compact));
        encampRow.addExpanding(Ui.createSpacer(0));
        encampValue = new ColorLabel(compact);
        encampRow.append(encampValue);
        if (!compact) {
            encampRow.append(new CaptionLabel(Messages.translate("EncampEffectTooltipETC[i18n]: Defense modifier if the unit is encamped.")));
        }

        // guard bonus
        guardRow = Ui.createRow();
        append(guardRow);
        guardRow.append(new ColorLabel(Messages.translate("GuardBonus[i18n]: Guard Bonus") + ":", 0xff808080, compact));
        guardRow.addExpanding(Ui.createSpacer(0));
        guardValue = new ColorLabel(compact);
        guardRow.append(guardValue);
        if (!compact) {
            guardRow.append(new CaptionLabel(Messages.translate("GuardBonusEffectTooltipETC[i18n]: Guard bonus when (1) attacking from and (2) defending a structure.")));
        }

        ////////////////////////////////////////////////////////////////////////

        // state: nothing is selected yet, so the value rows start hidden until refresh fills them
        if (!compact) {
            hiddenRow.setVisibility(Visibility.INVISIBLE_GONE);
            defenseRow.setVisibility(Visibility.INVISIBLE_GONE);
            offenseRow.setVisibility(Visibility.INVISIBLE_GONE);
        }
        // These rows start collapsed, while the icon row, the divider and the combat type list
        // stay visible until a selection fills them.
        attributesRow.setVisibility(Visibility.INVISIBLE_GONE);
        strengthRow.setVisibility(Visibility.INVISIBLE_GONE);
        attackRow.setVisibility(Visibility.INVISIBLE_GONE);
        attackRangeRow.setVisibility(Visibility.INVISIBLE_GONE);
        rainRow.setVisibility(Visibility.INVISIBLE_GONE);
        forestRow.setVisibility(Visibility.INVISIBLE_GONE);
        concealRow.setVisibility(Visibility.INVISIBLE_GONE);
        encampRow.setVisibility(Visibility.INVISIBLE_GONE);
        guardRow.setVisibility(Visibility.INVISIBLE_GONE);
        setSelected(null);
    }

    /**
     * Recomputes values and visibility from selected; for null it returns without touching any
     * row. attributeShown gathers the army-state rows for attributesRow, and atLeastOne gathers
     * the range and modifier rows for attackRow.
     */
    private void refresh() {
        boolean atLeastOne = false;

        if (selected != null) {
            GameState state = (GameState)game.getState();

            // get profile and army (if set)
            Armament component;
            Army army;
            // An Army contributes its profile as the component; any other non-null object is cast
            // to Armament and throws ClassCastException if it is not one.
            if (selected instanceof Army) {
                army = (Army)selected;
                component = army.getProfile();
            } else {
                army = null;
                component = (Armament)selected;
            }
            
            // fill in values
            if (army != null) {
                this.strengthValue.setText(army.getStrengthText());
                this.strengthRow.setVisibility(Visibility.VISIBLE);
                
                boolean attributeShown = false;
                // In compact mode all three army-state rows are null, so attributeShown stays
                // false and attributesRow collapses.
                if (hiddenRow != null) {
                    // The hidden row follows isFortified() on the army.
                    if (army.isFortified()) {
                        hiddenRow.setVisibility(Visibility.VISIBLE);
                        attributeShown = true;
                    } else {
                        hiddenRow.setVisibility(Visibility.INVISIBLE_GONE);
                    }
                }

                if (defenseRow != null) {
                    if (army.isDefending()) {
                        // The bonus is written before the row is made visible, so the row appears
                        // with this army's value.
                        defenseBar.setValue(army.getDefenseBonus());
                        defenseRow.setVisibility(Visibility.VISIBLE);
                        attributeShown = true;
                    } else {
                        defenseRow.setVisibility(Visibility.INVISIBLE_GONE);
                    }
                }

                if (offenseRow != null) {
                    if (army.isAttacking()) {
                        offenseBar.setValue(army.getAttackBonus());
                        offenseRow.setVisibility(Visibility.VISIBLE);
                        attributeShown = true;
                    } else {
                        offenseRow.setVisibility(Visibility.INVISIBLE_GONE);
                    }
                }

                attributesRow.setVisibility((attributeShown) ? Visibility.VISIBLE : Visibility.INVISIBLE_GONE);
            } else {
                // A bare Armament has no strength or army state, so all of those rows are
                // collapsed.
                strengthRow.setVisibility(Visibility.INVISIBLE_GONE);
                
                // rows are not created in compact mode
                if (hiddenRow != null) {
                    hiddenRow.setVisibility(Visibility.INVISIBLE_GONE);
                }
                if (defenseRow != null) {
                    defenseRow.setVisibility(Visibility.INVISIBLE_GONE);
                }
                if (offenseRow != null) {
                    offenseRow.setVisibility(Visibility.INVISIBLE_GONE);
                }
                attributesRow.setVisibility(Visibility.INVISIBLE_GONE);
            }
            
            // component profile data
            pieceIcon.setPrimaryDrawable(game.getContext().getIcon(component.getCombatType()).getImage());
            combatInfo.text = component.getDescription();
            combatInfo.value = component.getUnitId();
            
            // combat types
            int num = state.count();
            // Loops over state.count() again, so that count must not exceed the one
            // combatTypeCells was sized with in the constructor, or the indexing fails.
            for (int i = 0; i < num; ++i) {
                // Each bonus is stored on its cell both as signed percent text and as the raw
                // value.
                int bonus = component.getCombatBonus(state.getBuilding(i));
                combatTypeCells[i].text = Percent.SIGNED_PERCENT_0.format(bonus);
                combatTypeCells[i].value = bonus;
            }
            
            // attack range
            if (component.getSize() <= 1) {
                attackRangeRow.setVisibility(Visibility.INVISIBLE_GONE);
            } else {
                // Reached only for sizes above 1; size 3, for example, puts the text 3 in the row
                // and sets atLeastOne.
                this.attackRangeValue.setText(String.valueOf(component.getSize()));
                attackRangeRow.setVisibility(Visibility.VISIBLE);
                atLeastOne = true;
            }
            
            // rain|snow (only shown when set)
            if ((component.getRainEffect() == 0) && (component.getSnowEffect() == 0)) {
                rainRow.setVisibility(Visibility.INVISIBLE_GONE);
            } else {

                // With rain 10 and snow 0, for example, the text is the formatted 10, then " | ",
                // then the translated n/a.
                String strRain = (component.getRainEffect() != 0) ? Percent.SIGNED_PERCENT_0.format(component.getRainEffect()) : Messages.translate("na[i18n]: n/a");
                strRain += " | ";
                strRain += (component.getSnowEffect() != 0) ? Percent.SIGNED_PERCENT_0.format(component.getSnowEffect()) : Messages.translate("na[i18n]: n/a");

                rainValue.setText(strRain);
                rainRow.setVisibility(Visibility.VISIBLE);
                atLeastOne = true;
            }
            
            // forest (only present when terrain effect is set)
            if (component.getTerrainEffect() == 0) {
                forestRow.setVisibility(Visibility.INVISIBLE_GONE);
            } else {
                // Any non-zero terrain effect, negative included, is written as a signed percent.
                forestValue.setText(Percent.SIGNED_PERCENT_0.format(component.getTerrainEffect()));
                forestRow.setVisibility(Visibility.VISIBLE);
                atLeastOne = true;
            }
            
            // conceal (only present when conceal effect is set)
            if (component.getConcealEffect() == 0) {
                concealRow.setVisibility(Visibility.INVISIBLE_GONE);
            } else {
                concealValue.setText(Percent.SIGNED_PERCENT_0.format(component.getConcealEffect()));
                concealRow.setVisibility(Visibility.VISIBLE);
                atLeastOne = true;
            }
            
            // encamped (only present when sight effect is set)
            if (component.getSightEffect() == 0) {
                encampRow.setVisibility(Visibility.INVISIBLE_GONE);
            } else {
                encampValue.setText(Percent.SIGNED_PERCENT_0.format(component.getSightEffect()));
                encampRow.setVisibility(Visibility.VISIBLE);
                atLeastOne = true;
            }

            // guard bonus (sight limit/detection)
            if ((!component.hasSightLimit()) && (!component.hasDetectEffect())) {
                guardRow.setVisibility(Visibility.INVISIBLE_GONE);
            } else {
                // Each present value is shown as its offset from 100; a sight limit of 120 becomes
                // 20 before formatting, and with no detect effect the second half reads the
                // translated none.
                guardValue.setText(((component.hasSightLimit()) ? Percent.SIGNED_PERCENT_0.format(component.getSightLimit() - 100) : Messages.translate("none[i18n]: none")) +
                    " | " + ((component.hasDetectEffect()) ? Percent.SIGNED_PERCENT_0.format(component.getDetectEffect() - 100) : Messages.translate("none[i18n]: none")));
                guardRow.setVisibility(Visibility.VISIBLE);
                atLeastOne = true;
            }
            
            // attackRow shows only when the range row or at least one modifier row above it is
            // visible.
            attackRow.setVisibility((atLeastOne) ? Visibility.VISIBLE : Visibility.INVISIBLE_GONE);
        }
    }
    
    /**
     * The identity check means passing the same object again skips refresh, so changes made in
     * place to a selected Army or Armament appear only after a different object is selected.
     * Passing null is recorded, but the rows keep their current state because refresh does nothing
     * for null.
     */
    public void setSelected(Object selected) {
        if (selected != this.selected) {
            this.selected = selected;
            refresh();            
        }
    }

}
