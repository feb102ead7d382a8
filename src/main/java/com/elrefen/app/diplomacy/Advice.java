/*
 * Represents an advice order on a topic together with an inquiry state, extending Order, whose
 * stance (a Placement) carries the terms: a source settlement and amount, a target settlement and
 * amount, and topic-specific data. create builds an advice in the INQUIRY state.
 * checkRequirements, also reached through isFulfilled and isAcceptable, tests whether a province
 * can meet the terms. apply, when told the advice is fulfilled, moves the amounts and performs the
 * topic's effect. Text comes from the topic's describe and summarize, and the shared serializer
 * stores the topic and state.
 */
package com.elrefen.app.diplomacy;

/**
 * An advice order on a topic, together with the state of its inquiry.
 */
public final class Advice extends com.elrefen.app.diplomacy.Order {

    /**
     * Package-private constructor used by AdviceSerializer.readAdvice, which fills in topic and
     * state afterwards; it passes a null source id, turn 0 and a null placement to Order.
     */
    Advice() {
        super(null, 0, null);
    }

    private Advice(final com.elvovex.lib.suid.UnsignedInt sourceId, final long turn, final com.elrefen.app.diplomacy.Placement placement) {
        super(sourceId, turn, placement);
    }

    /**
     * Every advice built here starts in INQUIRY, with its topic set after construction because the
     * private constructor does not take it.
     */
    static com.elrefen.app.diplomacy.Advice create(final com.elvovex.lib.suid.UnsignedInt sourceId, final long turn, final com.elrefen.app.diplomacy.AdviceTopic topic, final com.elrefen.app.diplomacy.Placement placement) {
        com.elrefen.app.diplomacy.Advice advice = new com.elrefen.app.diplomacy.Advice(sourceId, turn, placement);
        advice.topic = topic;
        advice.state = com.elrefen.app.diplomacy.InquiryState.INQUIRY;
        return advice;
    }

    /**
     * Every listed topic requires the province's value of the target settlement to reach targetId:
     * a value of 40 against 50 fails. Research also fails if the invention is already held or
     * equals getGovernor. Troops also need a piece at the status location owned by the province
     * whose garrison accepts the path and is below its limit. Any other topic throws.
     */
    public static boolean checkRequirements(final com.elrefen.app.campaign.GameState board, final com.elrefen.app.diplomacy.Province source, final com.elrefen.app.diplomacy.AdviceTopic topic, final com.elrefen.app.diplomacy.Placement challenge) {
        boolean pass = true;

        // get the settlement details
        com.elrefen.app.economy.pricing.Settlement settlement = challenge.getTarget();
        int targetId = challenge.getTargetId();
        switch (topic) {
            case ACQUIRE_RESEARCH:
                // check target is not already researched
                com.elrefen.app.diplomacy.Invention invention = challenge.getKind();
                if (!(source.hasInvention(invention) || invention.equals(source.getGovernor()))) {
                    // check if they can afford the research
                    pass = source.getValueOf(settlement) >= targetId;
                } else {
                    pass = false;
                }
                break;

            case INCREASE_HAPPINESS:
                pass = source.getValueOf(settlement) >= targetId;
                break;

            case INCREASE_EXPERIENCE:
                pass = source.getValueOf(settlement) >= targetId;
                break;

            case TRADE_ITEM_CALL:
                pass = source.getValueOf(settlement) >= targetId;
                break;

            case TRADE_ITEM_SELL:
                pass = source.getValueOf(settlement) >= targetId;
                break;

            case ACQUIRE_TROOPS:
                if (source.getValueOf(settlement) >= targetId) {
                    // get the unit at the location to build new troops on
                    com.elrefen.app.formation.Unit unit = board.getBoard().getEntry(challenge.getStatus()).getUnit();

                    // check if a unit exists at location, is owned by the source, accepts the unit type and has room left
                    if ((unit == null) || (!(source.equals(unit.getBattle().getOwner())) || !(unit.getGarrison().getDefinition().accepts(challenge.getPath())) || !(unit.getGarrison().getCount() < unit.getGarrison().getDefinition().getLimit()))) {
                        pass = false;
                    }
                } else {
                    pass = false;
                }
                break;

            default:
                throw new RuntimeException("Topic not implemented: " + topic);
        }
        return pass;
    }

    public boolean isFulfilled(final com.elrefen.app.campaign.GameState board, final com.elrefen.app.diplomacy.Province source) {
        // Tests the current stance against the province's current values, so the answer can change
        // between calls as those values change.
        return checkRequirements(board, source, topic, getStance());
    }

    /**
     * Does nothing unless fulfil is true, and does not re-check requirements itself. Otherwise it
     * adds sourceId to the source settlement and subtracts the target amount from the target
     * settlement before the topic effect: a source value 10 with sourceId 5 becomes 15, and a
     * target value 40 with target 30 becomes 10.
     */
    public void apply(final com.elrefen.app.campaign.GameState board, final com.elrefen.app.diplomacy.Province source, final boolean fulfil) {
        // terms of the exchange
        com.elrefen.app.economy.pricing.Settlement sourceType = getStance().getSource();
        int sourceId = getStance().getSourceId();
        com.elrefen.app.economy.pricing.Settlement targetType = getStance().getTarget();
        int target = getStance().getTargetId();

        // only a fulfilled advice takes effect
        if (fulfil) {
            source.setValueOf(sourceType, sourceId + source.getValueOf(sourceType));
            source.setValueOf(targetType, (source.getValueOf(targetType) - target));

            switch (getTopic()) {
                case ACQUIRE_RESEARCH:
                    com.elrefen.app.diplomacy.Invention invention = getStance().getKind();
                    if (invention != null) {
                        source.addInvention(invention);

                        // a completed invention is no longer the current one
                        if (invention.equals(source.getGovernor())) {
                            source.setGovernor(null);
                        }
                    } else {
                        throw new RuntimeException("No invent available to complete!");
                    }
                    break;

                case INCREASE_HAPPINESS:
                    source.increaseHappiness(board, getStance().getStrength());
                    break;

                // raise the amount on every unit of the source
                case INCREASE_EXPERIENCE:
                    // Adds the stance's turn count to the supply amount of every piece the
                    // province owns that has both a battle and a supply part.
                    for (int i = 0; i < board.getPieceCount(); i++) {
                        com.elrefen.app.formation.Unit unit = board.getPieceAt(i);
                        if (unit.hasBattle() && unit.hasSupply()) {
                            if (source.equals(unit.getBattle().getOwner())) {
                                unit.getSupply().setAmount(unit.getSupply().getAmount() + getStance().getTurns());
                            }
                        }
                    }
                    break;

                // The trade topics take effect only through the amount exchange above.
                case TRADE_ITEM_CALL:
                    break;

                case TRADE_ITEM_SELL:
                    break;

                case ACQUIRE_TROOPS:
                    // get the location to build new troops on
                    com.elrefen.app.climate.HexPosition location = getStance().getStatus();

                    // add the new troops to the game
                    board.placePiece(getStance().getOwner(), getStance().getPath(), location.getColumn(), location.getRow());
                    break;

                default:
                    throw new RuntimeException("Topic not implemented: " + getTopic());
            }
        }
    }

    public com.elrefen.app.diplomacy.AdviceTopic getTopic() {
        return topic;
    }

    public com.elrefen.app.diplomacy.InquiryState getState() {
        return state;
    }

    /**
     * Package-private, so the inquiry state can only be moved from inside this package.
     */
    void setState(com.elrefen.app.diplomacy.InquiryState state) {
        this.state = state;
    }

    @Override
    public String describe(final com.elrefen.app.campaign.GameState board, final com.elvovex.lib.choice.LocaleSettings locale) {
        return topic.describe(board, locale, this);
    }

    @Override
    public String summarize(final com.elrefen.app.campaign.GameState board, final com.elvovex.lib.choice.LocaleSettings locale) {
        return topic.summarize(board, locale, this);
    }

    /**
     * One shared codec instance; it writes only topic and state.
     */
    public static final com.elvovex.lib.a.task.KeyValueCodec adviceSerializer = new com.elrefen.app.diplomacy.AdviceSerializer();

    com.elrefen.app.diplomacy.AdviceTopic topic;
    com.elrefen.app.diplomacy.InquiryState state;

    /** The terms of the advice, as getStance. */
    public com.elrefen.app.diplomacy.Placement getRequest() {
        return getStance();
    }

    /** Same as checkRequirements. */
    public static boolean isAcceptable(final com.elrefen.app.campaign.GameState board, final com.elrefen.app.diplomacy.Province source, final com.elrefen.app.diplomacy.AdviceTopic topic, final com.elrefen.app.diplomacy.Placement challenge) {
        return checkRequirements(board, source, topic, challenge);
    }
}
