/*
 * Side panel for the selected nation. Each tick it shows average and minimum happiness, the army
 * and per-unit garrison counts, and nine notification indicators. initialize builds the unit
 * slots, the happiness labels and the indicators. update then compares the current selection with
 * the cached lastNation, happiness values, selection id and turn, so it only rewrites text, the
 * header and indicator state when those change. Each indicator's Activatable reads lastNation and
 * owner from this panel, and HappinessMeter creates and removes pulseEffect, which update restarts
 * on changes. hasPendingNotifications reports whether any indicator that is still shown has an
 * unresolved condition.
 */
package com.elrefen.app.callback;

import com.elrefen.app.options.ActionIcon;
import com.elrefen.app.ai.MapView;
import com.elrefen.app.campaign.GameState;
import com.elrefen.app.a.b.c.alteration.GameController;
import com.elrefen.app.diplomacy.Card;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.economy.pricing.Settlement;
import com.elrefen.app.client.render.Fonts;
import com.elvovex.lib.color.ColorMath;
import com.elvovex.lib.graphics.animation.ParticleEmitter;
import com.elvovex.lib.graphics.animation.RampCurve;
import com.elvovex.lib.font.Alignment;
import com.elvovex.lib.text.editor.field.ClickableLabel;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.text.layout.LabelSkin;
import com.elvovex.lib.text.layout.LabelSkinData;
import com.elvovex.lib.panel.layout.Insets;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.markup.StringDecorated;
import com.elvovex.lib.suid.UnsignedInt;
import com.elvovex.lib.format.quantity.Percent;
import com.elvovex.lib.ai.training.runner.GamePanel;
import com.elvovex.lib.ai.training.runner.SlotControl;
import com.elrefen.app.manual.GameContext;

public final class HappinessPanel extends GamePanel {

    //last shown nation
    Province lastNation;

    //happiness info label
    private TextLine happinessLabel;
    /**
     * Average happiness last written to the label. It starts at Integer.MIN_VALUE, so the first
     * update always writes the label and counts as a rise.
     */
    private int lastHappiness;
    /**
     * Minimum happiness last written; it is shown in parentheses only when it differs from the
     * average.
     */
    private int lastMinimum;

    //particle effects
    ParticleEmitter pulseEffect;

    //notification indicator
    private SlotControl[] notifiers;

    //last selection id and turn
    private UnsignedInt lastSelection;
    /**
     * Turn of the last indicator reset, or -1 when nothing is selected; together with a null
     * lastSelection this makes the next selected nation reset every indicator.
     */
    private long lastTurn;

    /**
     * Returns the same context as the superclass, narrowed through getState to a MapView.
     */
    @Override
    protected GameContext getContext() {
        return getState();
    }

    /**
     * Gives the superclass the game's default unit (name, icon, size) and the character count;
     * initialize later sets one slot per character.
     */
    HappinessPanel(HappinessPanelHost listener, MapView state) {
        super(listener, ActionIcon.PANEL_TOP, ActionIcon.PANEL_TOP_ALT, ActionIcon.PANEL_MIDDLE, ActionIcon.PANEL_MIDDLE_ALT, ActionIcon.PANEL_BOTTOM, ActionIcon.PANEL_BOTTOM_ALT, null, 
              state.getGame().getDefaultUnit().toString(), state.getAssets().forUnit(state.getGame().getDefaultUnit()).getIcon(), state.getGame().getDefaultUnit().getSize(), state.getGame().getCharacterCount());

        //assign listener
        this.owner = listener;
    }

    /**
     * Receives the notifier actions: notices, dispatches and inquiries.
     */
    HappinessPanelHost owner;

    /**
     * Casts the context to MapView, so the panel must be given one.
     */
    protected MapView getState() {
        return (MapView)super.getContext();
    }

    @Override
    protected void initialize() {

        //initialize
        super.initialize();

        //one slot per unit type
        final GameState state = getState().getGame();
        // Slot i shows character i, so the slot indices line up with the garrison loop in update.
        for (int i = 0; i < state.getCharacterCount(); i++) {
            Settlement subject = state.getCharacterAt(i);
            this.setSlot(i, null, subject.toString(), getState().getAssets().forUnit(subject).getIcon(), subject.getSize());
        }

        //caption label
        TextLine label = new TextLine(new LabelSkin(new LabelSkinData(Insets.none(), Fonts.getLabelFont(), -8356493, Alignment.POPULAR, Alignment.POPULAR)));
        label.setText(Messages.translate("Happiness[i18n]: Happiness") + ":");

        //happiness value label
        happinessLabel = new HappinessMeter(this, new LabelSkin(new LabelSkinData(Insets.none(), Fonts.getLabelFont(), -1, Alignment.POPULAR_OPPOSITE, Alignment.POPULAR)));
        // Right edge of the slot row, never less than four slots wide: 3 characters give 4 * 120 =
        // 480, and 6 characters give 720.
        int total = (state.getCharacterCount() < 4 ? 4 : state.getCharacterCount()) * 120;
        // Caption and value share one 161 by 25 box at x = total - 81 (399 when total is 480) and
        // differ only in alignment.
        this.addComponent(label, total + 77 - 158, 5, 161, 25);
        // The value label sits inside a ClickableLabel, so the explanatory tooltip applies to it.
        this.addComponent(new ClickableLabel(happinessLabel, Messages.translate("TooltipAverageAndMaxHappinessETC[i18n]: The nation-wide average happiness, plus the minimum happiness in parentheses if different from the average.")), total + 77 - 158, 5, 161, 25);
        // Makes the first update write the label whatever happiness value it finds.
        lastHappiness = Integer.MIN_VALUE;

        //notification indicators
        this.notifiers = new SlotControl[9];
        // A null selection and turn -1 make the first selected nation reset every indicator to
        // shown.
        lastSelection = null;
        lastTurn = -1L;
        
        // The array index, the slot position and the Card checked in update must match. For
        // example, index 0 is built from GrandRulerNotifier and hidden when GRAND_RULER is
        // resolved.
        this.notifiers[0] = this.addNotifier(new GrandRulerNotifier(this), 0, -252144611, Messages.translate("TooltipNotifyGrandRulerETC[i18n]: You can call for an election!\n\nNote: right-click (mouse) or long-press (touch) to dismiss this indicator."));
        this.notifiers[1] = this.addNotifier(new GrandRulerVotingNotifier(this), 1, -252144611, Messages.translate("TooltipNotifyGrandRulerVotingETC[i18n]: An election has been called!\n\nNote: right-click (mouse) or long-press (touch) to dismiss this indicator."));
        this.notifiers[2] = this.addNotifier(new DispatchNotifier(this), 2, -268390673, Messages.translate("TooltipNotifyDispatchETC[i18n]: You have unread messages waiting!\n\nNote: right-click (mouse) or long-press (touch) to dismiss this indicator."));
        this.notifiers[3] = this.addNotifier(new InquiryNotifier(this), 3, -268390673, Messages.translate("TooltipNotifyInquiryETC[i18n]: You have unread inquiries waiting!\n\nNote: right-click (mouse) or long-press (touch) to dismiss this indicator."));
        this.notifiers[4] = this.addNotifier(new TaxSeasonNotifier(this), 4, -251663104, Messages.translate("TooltipNotifyTaxSeasonETC[i18n]: Next turn is tax season!\n\nNote: right-click (mouse) or long-press (touch) to dismiss this indicator."));
        this.notifiers[5] = this.addNotifier(new TaxIncomeNotifier(this), 5, -251663104, Messages.translate("TooltipNotifyTaxIncomeETC[i18n]: You have received tax income!\n\nNote: right-click (mouse) or long-press (touch) to dismiss this indicator."));
        this.notifiers[6] = this.addNotifier(new NoResearchNotifier(this), 6, -251723776, Messages.translate("TooltipNotifyNoResearchETC[i18n]: You have no research selected!\n\nNote: right-click (mouse) or long-press (touch) to dismiss this indicator."));
        this.notifiers[7] = this.addNotifier(new LowFoodNotifier(this), 7, -251723776, Messages.translate("TooltipNotifyNotEnoughFoodETC[i18n]: You don't have enough food!\n\nNote: right-click (mouse) or long-press (touch) to dismiss this indicator."));
        this.notifiers[8] = this.addNotifier(new UnhappyResidentsNotifier(this), 8, -251723776, Messages.translate("TooltipNotifyHappinessLowETC[i18n]: Your happiness is very low!\n\nNote: right-click (mouse) or long-press (touch) to dismiss this indicator."));

    }

    /**
     * Per-tick refresh. While no province is selected it only clears the remembered selection and
     * turn.
     */
    @Override
    protected void update(double time) {

        //handle tick
        super.update(time);

        //get selection
        Province province = getState().getSelection();

        //update UI
        if (province != null) {

            //get current happiness
            final GameState state = getState().getGame();
            final int happiness = province.getAverageHappiness(state);
            final int minimum = province.getMinimumHappiness(state);

            //update count if necessary
            if (province != lastNation || lastHappiness != happiness || lastMinimum != minimum) {
                // Compares with the previous value before it is overwritten. On the very first
                // write lastHappiness is Integer.MIN_VALUE, so up is true.
                boolean up = happiness > lastHappiness;
                lastHappiness = happiness;
                lastMinimum = minimum;

                //green at or above the goal, orange below
                int max = state.getBoard().getRules().getHappinessGoal();
                // Builds tinted markup: the average, then the minimum in parentheses only when the
                // two differ. For example, an average of 60 with a minimum of 45 adds a second
                // tinted value, while 60 with 60 adds nothing.
                happinessLabel.setText(StringDecorated.parse("{TINT:" + ColorMath.toHexString(happiness >= max ? -16711936 : -40960) + "}" + Percent.PERCENT_0.format((long) happiness) + 
                                                                                   "{/TINT}" + (happiness != minimum ? " ({TINT:" + ColorMath.toHexString(-5197648) + "}" + Percent.PERCENT_0.format((long) minimum) + "{/TINT})" : "")));

                ((LabelSkin)happinessLabel.getSkin()).setColor(-5197648);

                //pulse when the happiness of the same nation changed
                if (pulseEffect != null && province == lastNation)
                {
                    //[re-]start timed particles
                    int color = up ? (happiness >= state.getBoard().getRules().getHappinessGoal() ? -1602945164 : -1593869509) : -1596927792;
                    ((RampCurve)pulseEffect.getFrameSelector()).setEnd(color);
                    ((RampCurve)pulseEffect.getFrameSelector()).setStart(color & 0xffffff);
                    // This runs only when pulseEffect exists (desktop, label shown) and province
                    // == lastNation. lastNation still holds the previous nation here because it is
                    // updated after this block, so switching to another nation changes the text
                    // without pulsing. reset comes before start so a running pulse starts over
                    // with the new tint.
                    pulseEffect.reset();
                    pulseEffect.start();
                }
            }

            //did the selected nation change?
            boolean recentlySwapped = province != lastNation;
            // During auto-play, army numbers are set with the flag false, the same as right after
            // a nation switch.
            boolean simplePanel = getState().getController() != null && getState().getController().isAutoPlay();

            //if we have a new selection then refresh the panel
            if (recentlySwapped) {

                //show the new nation
                lastNation = province;
                // The header is rebuilt only on a switch, not on every tick.
                setHeader(getState().getImage(province.getContent()), province.getRegion().toString(), getState().getAssets().forRegion(province.getRegion()).getIcon(), province.getRegion().getSize());
            }

            //update total army
            setArmy(province.getArmy(), !recentlySwapped && !simplePanel);

            //update garrison counts
            for (int i = 0; i < state.getCharacterCount(); i++) {
                // Character i's troop count goes to slot i, matching initialize.
                setSlotArmy(province.getTroops(state.getCharacterAt(i)), !recentlySwapped && !simplePanel, i);
            }
            
            //check if the selection or the turn has changed
            if (!province.getId().equals(lastSelection) || lastTurn != state.getCurrentDate().getTurn()) {
                
                //remember the new selection and turn
                lastSelection = province.getId();
                // A new turn re-shows indicators the player dismissed, even for the same nation.
                lastTurn = state.getCurrentDate().getTurn();

                //show all indicators again
                for (int i = 0; i < notifiers.length; i++) notifiers[i].setSelected(true);
            }

            //hide indicators whose condition is resolved
            if (getState().getController() != null && !getState().getController().isAutoPlay()) {

                //check each notification
                if (notifiers[0].isSelected() && province.getAlerts().isResolved(Card.GRAND_RULER)) notifiers[0].setSelected(false);
                if (notifiers[1].isSelected() && province.getAlerts().isResolved(Card.GRAND_RULER_VOTING)) notifiers[1].setSelected(false);
                // For count-based indicators, a shown indicator with unread items takes the count
                // as its level: 3 unread dispatches set level 3. A count of 0 hides it, and a
                // dismissed indicator stays hidden until the next selection or turn change.
                int dispatchCount = province.getMailbox().countUnread(state, province);
                if (notifiers[2].isSelected() && dispatchCount > 0) notifiers[2].setLevel(dispatchCount); else notifiers[2].setSelected(false);
                int inquiryCount = province.getAlerts().countInquiries();
                if (notifiers[3].isSelected() && inquiryCount > 0) notifiers[3].setLevel(inquiryCount); else notifiers[3].setSelected(false);
                if (notifiers[4].isSelected() && province.getAlerts().isResolved(Card.TAX_SEASON)) notifiers[4].setSelected(false);
                if (notifiers[5].isSelected() && province.getAlerts().isResolved(Card.TAX_INCOME)) notifiers[5].setSelected(false);
                if (notifiers[6].isSelected() && province.getAlerts().isResolved(Card.NO_RESEARCH)) notifiers[6].setSelected(false);
                if (notifiers[7].isSelected() && province.getAlerts().isResolved(Card.LOW_ON_FOOD)) notifiers[7].setSelected(false);
                if (notifiers[8].isSelected() && province.getAlerts().isResolved(Card.UNHAPPY_RESIDENTS)) notifiers[8].setSelected(false);
            }
            else {

                //no indicators without an active controller or during auto-play
                for (int i = 0; i < notifiers.length; i++) notifiers[i].setSelected(false);
            }
        }
        else {

            //no selection: forget the last one
            lastSelection = null;
            // Clearing both makes a later selection, even of the same nation, reset the
            // indicators.
            lastTurn = -1L;
        }
    }
    
    /**
     * True when a shown indicator's condition is still open for lastNation, which is the nation
     * update last displayed rather than the current selection. It is always false without a
     * controller or during auto-play.
     */
    public boolean hasPendingNotifications() {

        if (getState().getController() != null && !getState().getController().isAutoPlay()) {

            //check each notification
            if (notifiers[0].isSelected() && !lastNation.getAlerts().isResolved(Card.GRAND_RULER)) return true;
            if (notifiers[1].isSelected() && !lastNation.getAlerts().isResolved(Card.GRAND_RULER_VOTING)) return true;
            int dispatchCount = lastNation.getMailbox().countUnread(getState().getGame(), lastNation);
            if (notifiers[2].isSelected() && dispatchCount > 0) return true;
            int inquiryCount = lastNation.getAlerts().countInquiries();
            if (notifiers[3].isSelected() && inquiryCount > 0) return true;
            if (notifiers[4].isSelected() && !lastNation.getAlerts().isResolved(Card.TAX_SEASON)) return true;
            if (notifiers[5].isSelected() && !lastNation.getAlerts().isResolved(Card.TAX_INCOME)) return true;
            if (notifiers[6].isSelected() && !lastNation.getAlerts().isResolved(Card.NO_RESEARCH)) return true;
            if (notifiers[7].isSelected() && !lastNation.getAlerts().isResolved(Card.LOW_ON_FOOD)) return true;
            if (notifiers[8].isSelected() && !lastNation.getAlerts().isResolved(Card.UNHAPPY_RESIDENTS)) return true;
        }

        return false;
    }

    /** True while a notice that asks for the player's attention is shown, as hasPendingNotifications. */
    public boolean isDisplayed() {
        return hasPendingNotifications();
    }
}
