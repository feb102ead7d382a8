/*
 * Carries a diplomatic proposal between two nations as an event, with optional units and counts,
 * commodities, a third nation and a money piece, all stored as ids. create resolves those objects
 * to keys and precomputes one score per party with calculateValue. The serializer copies the
 * fields, and onApply and buildEvent turn the keys back into objects through GameState and pass
 * everything to TradeDeal. Scores are fixed when the proposal is made, so later changes in
 * relations do not alter a stored message. valueForFirst and valueForSecond give the same scoring
 * without building a message.
 */
package com.elrefen.app.action.codec;

import com.elrefen.app.campaign.GameState;
import com.elrefen.app.core.game.net.event.Event;
import com.elrefen.app.net.packet.Packet;
import com.elrefen.app.command.unit.TradeDeal;
import com.elrefen.app.diplomacy.DiplomacyStatus;
import com.elrefen.app.diplomacy.DiplomaticAction;
import com.elrefen.app.diplomacy.Invention;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.formation.Unit;
import com.elrefen.app.map.RuleSet;
import com.elrefen.app.economy.pricing.Settlement;
import com.elrefen.app.pathfinding.PathFinder;
import com.elvovex.lib.suid.UnsignedInt;
import com.elvovex.lib.a.task.ObjectSerializer;
import java.util.List;

/**
 * Represents a diplomatic message event between countries.
 * Contains details about the countries involved, the diplomatic topic, units, commodities,
 * and the values the proposal has for each of the involved countries.
 */
public final class DiplomacyMessage extends Event {

    public static final ObjectSerializer serializer = new DiplomacyMessageSerializer();

    /** Same as serializer. */

    public static final ObjectSerializer SERIALIZER = serializer;

    /**
     * firstRef comes from the first nation's ref table and secondRef from the second's, and both
     * are obtained by calling refFor with the first nation as argument.
     */
    UnsignedInt firstRef;
    UnsignedInt secondRef;
    UnsignedInt firstCountryKey;
    UnsignedInt secondCountryKey;
    DiplomaticAction topic;
    UnsignedInt firstUnitKey;
    /**
     * Pairs with firstUnitKey and is stored as given even when that key is null; secondUnitCount
     * pairs with secondUnitKey the same way.
     */
    int firstUnitCount;
    UnsignedInt secondUnitKey;
    int secondUnitCount;
    UnsignedInt firstCommodityKey;
    UnsignedInt secondCommodityKey;
    UnsignedInt thirdCountryKey;
    UnsignedInt moneyKey;
    /**
     * Scores from calculateValue for the first, second and third nation; thirdValue is 0 whenever
     * no third nation was given.
     */
    int firstValue;
    int secondValue;
    int thirdValue;

    DiplomacyMessage(long serverTicks) {
        super(serverTicks);
    }

    public static DiplomacyMessage create(GameState state, Province firstCountry, Province secondCountry, DiplomaticAction topic, Settlement firstUnit,
            int firstUnitCount, Settlement secondUnit, int secondUnitCount, Invention firstCommodity, Invention secondCommodity,
            Province thirdCountry, Unit money) {
        DiplomacyMessage message = new DiplomacyMessage(state.getCurrentDate().getTicks());

        message.firstRef = firstCountry.getRefs().refFor(state, firstCountry);
        message.secondRef = secondCountry.getRefs().refFor(state, firstCountry);
        message.firstCountryKey = firstCountry.getId();
        message.secondCountryKey = secondCountry.getId();
        message.topic = topic;
        // Optional arguments become null keys here, and the matching getters turn a null key back
        // into null without querying GameState.
        message.firstUnitKey = firstUnit != null ? firstUnit.getId() : null;
        message.firstUnitCount = firstUnitCount;
        message.secondUnitKey = secondUnit != null ? secondUnit.getId() : null;
        message.secondUnitCount = secondUnitCount;
        message.firstCommodityKey = firstCommodity != null ? firstCommodity.getKey() : null;
        message.secondCommodityKey = secondCommodity != null ? secondCommodity.getKey() : null;
        message.thirdCountryKey = thirdCountry != null ? thirdCountry.getId() : null;
        message.moneyKey = money != null ? money.getTarget() : null;

        // Each party is scored from the same inputs, with only the last argument changing; for the
        // third nation a null province makes calculateValue return 0 at once.
        message.firstValue = calculateValue(state, firstCountry, secondCountry, topic, thirdCountry, firstCountry);
        message.secondValue = calculateValue(state, firstCountry, secondCountry, topic, thirdCountry, secondCountry);
        message.thirdValue = calculateValue(state, firstCountry, secondCountry, topic, thirdCountry, thirdCountry);
        return message;
    }

    @Override
    protected int typeCode() {
        return 501;
    }

    /**
     * Calculates the negotiation value for the first provincial actor.
     */
    public static int valueForFirst(GameState state, Province firstCountry, Province secondCountry, DiplomaticAction topic) {
        // calculate the negotiation values for "firstCountry"
        return calculateValue(state, firstCountry, secondCountry, topic, null, firstCountry);
    }

    /**
     * Calculates the negotiation value for the second provincial actor.
     */
    public static int valueForSecond(GameState state, Province firstCountry, Province secondCountry, DiplomaticAction topic) {
        // calculate the negotiation values for "secondCountry"
        return calculateValue(state, firstCountry, secondCountry, topic, null, secondCountry);
    }

    /**
     * Scores a diplomatic topic for the given country based on the current relation between the first and second country.
     */
    private static int calculateValue(GameState state, Province firstCountry, Province secondCountry, DiplomaticAction topic, Province thirdCountry, Province province) {
        // The score starts at 0 and stays 0 in several cases: a null province, a null topic, a
        // pair that already has the target status, the support and trade topics, and any party a
        // case does not name.
        int value = 0;
        if (province != null) {
            RuleSet rules = state.getBoard().getRules();
            DiplomacyStatus status;
            // Without both nations the status is taken as NEUTRAL; valueForFirst and
            // valueForSecond pass a null third nation, which only changes the JOIN_WAR result.
            if ((firstCountry != null) && (secondCountry != null)) {
                status = firstCountry.getRelations().statusWith(secondCountry);
            } else {
                status = DiplomacyStatus.NEUTRAL;
            }

            if (topic != null) {

                // The treaty cases share one pattern. A pair that already has the target status
                // scores 0. Otherwise, if the current status can be cancelled, the party is
                // charged the TreatyCancellation cost. Otherwise the party gets a fixed rule
                // value.
                switch (topic) {

                case PEACE:
                    if (status != DiplomacyStatus.AT_PEACE) {
                        // In every cancel branch, any province other than the first nation, a
                        // third nation included, is charged computeSecondPenalty.
                        if (status.getCancelable()) {
                            // the current agreement would need to be cancelled
                            if (firstCountry.equals(province)) {
                                value = TreatyCancellation.computeFirstPenalty(state, firstCountry, secondCountry);
                            } else {
                                value = TreatyCancellation.computeSecondPenalty(state, firstCountry, secondCountry);
                            }
                        } else {
                            // Both sides receive the same peace value, while a third nation fails
                            // both tests and keeps 0.
                            if (firstCountry.equals(province)) {
                                value = rules.getPeaceValue();
                            } else if (secondCountry.equals(province)) {
                                value = rules.getPeaceValue();
                            }
                        }
                    }
                    break;

                case ALLIANCE:
                    if (status != DiplomacyStatus.ALLIANCE) {
                        // AT_PEACE is kept out of the cancel branch here, so an existing peace is
                        // not penalised and instead lowers the alliance score below.
                        if (status.getCancelable() && (status != DiplomacyStatus.AT_PEACE)) {
                            // the current agreement would need to be cancelled
                            if (firstCountry.equals(province)) {
                                value = TreatyCancellation.computeFirstPenalty(state, firstCountry, secondCountry);
                            } else {
                                value = TreatyCancellation.computeSecondPenalty(state, firstCountry, secondCountry);
                            }
                        } else {
                            // Example: base 10, relation weight 3, multiplier 5 and status
                            // AT_PEACE with a peace value of 4 give 10 + 3 * 5 - 4 = 21. From a
                            // non-cancellable status other than AT_PEACE nothing is subtracted,
                            // giving 25. Each side uses its own weight toward the other.
                            if (firstCountry.equals(province)) {
                                int relationWeight = firstCountry.getRelations().getWeightWith(secondCountry);
                                int value0 = rules.getBase() + relationWeight * rules.getMultiplier();
                                int value1 = status == DiplomacyStatus.AT_PEACE ? rules.getPeaceValue() : 0;
                                value = value0 - value1;
                            } else if (secondCountry.equals(province)) {
                                int relationWeight = secondCountry.getRelations().getWeightWith(firstCountry);
                                int value0 = rules.getBase() + relationWeight * rules.getMultiplier();
                                int value1 = status == DiplomacyStatus.AT_PEACE ? rules.getPeaceValue() : 0;
                                value = value0 - value1;
                            }
                        }
                    }
                    break;

                case SUBMIT_DEMAND:
                    // The demanding nation receives the submit value; the nation asked to submit
                    // gets the vassal value if it is already a vassal, and the default value
                    // otherwise.
                    if (status != DiplomacyStatus.PROTECTORATE) {
                        if (status.getCancelable()) {
                            // the current agreement would need to be cancelled
                            if (firstCountry.equals(province)) {
                                value = TreatyCancellation.computeFirstPenalty(state, firstCountry, secondCountry);
                            } else {
                                value = TreatyCancellation.computeSecondPenalty(state, firstCountry, secondCountry);
                            }
                        } else {
                            if (firstCountry.equals(province)) {
                                value = rules.getSubmitValue();
                            } else if (secondCountry.equals(province)) {
                                if (province.getRelations().isVassal()) {
                                    value = rules.getVassalSubmitValue();
                                } else {
                                    value = rules.getSubmitDefault();
                                }
                            }
                        }
                    }
                    break;

                case SUBMIT_OFFER:
                    // Mirrors SUBMIT_DEMAND with the roles swapped, so here the vassal check
                    // applies to the first nation and the submit value goes to the second.
                    if (status != DiplomacyStatus.PROTECTOR) {
                        if (status.getCancelable()) {
                            // the current agreement would need to be cancelled
                            if (firstCountry.equals(province)) {
                                value = TreatyCancellation.computeFirstPenalty(state, firstCountry, secondCountry);
                            } else {
                                value = TreatyCancellation.computeSecondPenalty(state, firstCountry, secondCountry);
                            }
                        } else {
                            if (firstCountry.equals(province)) {
                                if (province.getRelations().isVassal()) {
                                    value = rules.getVassalSubmitValue();
                                } else {
                                    value = rules.getSubmitDefault();
                                }
                            } else if (secondCountry.equals(province)) {
                                value = rules.getSubmitValue();
                            }
                        }
                    }
                    break;

                case CEASE_FIRE_2:
                case CEASE_FIRE_3:
                case CEASE_FIRE_4:
                case CEASE_FIRE_5:
                case CEASE_FIRE_6:
                case CEASE_FIRE_7:
                    // the current agreement would need to be cancelled
                    if (status.getCancelable()) {
                        if (firstCountry.equals(province)) {
                            value = TreatyCancellation.computeFirstPenalty(state, firstCountry, secondCountry);
                        } else {
                            value = TreatyCancellation.computeSecondPenalty(state, firstCountry, secondCountry);
                        }
                    }
                    break;

                // These four topics always score 0 for every party.
                case SUPPORT_OFFER:
                case SUPPORT_QUERY:
                case TRADE_CALL:
                case TRADE_SELL:
                    break;

                case JOIN_WAR:
                    // Without a third country the JOIN_WAR topic scores 0.
                    if (secondCountry.equals(province) && (thirdCountry != null)) {
                        int value0 = thirdCountry.getRelations().countWith(DiplomacyStatus.AT_WAR) * rules.getJoinWarMultiplier() + rules.getJoinWarBase();
                        value = value0;
                    } else if (province.equals(thirdCountry)) {
                        value = rules.getJoinWarOther();
                    }

                    break;

                // A topic constant without a case here throws, so any new DiplomaticAction value
                // needs a case before a proposal with it can be created or scored.
                default:
                    throw new RuntimeException("Topic not implemented: " + topic);
                }
            }
        }

        return value;
    }

    public UnsignedInt getFirstRef() {
        return firstRef;
    }

    public UnsignedInt getSecondRef() {
        return secondRef;
    }

    public Province getFirstCountry(GameState state) {
        return state.getNationById(firstCountryKey);
    }

    public Province getSecondCountry(GameState state) {
        return state.getNationById(secondCountryKey);
    }

    public DiplomaticAction getTopic() {
        return topic;
    }

    public Settlement getFirstUnit(GameState state) {
        // A null key stays null; a non-null key is looked up in the passed GameState each time
        // this is called.
        return firstUnitKey != null ? state.readUnit(firstUnitKey) : null;
    }

    public int getFirstUnitCount() {
        return firstUnitCount;
    }

    public Settlement getSecondUnit(GameState state) {
        return secondUnitKey != null ? state.readUnit(secondUnitKey) : null;
    }

    public int getSecondUnitCount() {
        return secondUnitCount;
    }

    public Invention getFirstCommodity(GameState state) {
        // Commodity keys are resolved through readCity on the game state.
        return firstCommodityKey != null ? state.readCity(firstCommodityKey) : null;
    }

    public Invention getSecondCommodity(GameState state) {
        return secondCommodityKey != null ? state.readCity(secondCommodityKey) : null;
    }

    public Province getThirdCountry(GameState state) {
        return thirdCountryKey != null ? state.getNationById(thirdCountryKey) : null;
    }

    public Unit getMoney(GameState state) {
        // The key was taken from the piece's getTarget in create and is resolved here with
        // getPieceById.
        return moneyKey != null ? state.getPieceById(moneyKey) : null;
    }

    public int getFirstValue() {
        return firstValue;
    }

    public int getSecondValue() {
        return secondValue;
    }

    public int getThirdValue() {
        return thirdValue;
    }

    @Override
    protected void onApply(GameState state) {
        // All ids are resolved again against the given state and passed along with the stored
        // scores, which are not recomputed.
        TradeDeal.apply(state, getFirstRef(), getSecondRef(), getFirstCountry(state), getSecondCountry(state), getTopic(), getFirstUnit(state),
                getFirstUnitCount(), getSecondUnit(state), getSecondUnitCount(), getFirstCommodity(state), getSecondCommodity(state), getThirdCountry(state),
                getMoney(state), getFirstValue(), getSecondValue(), getThirdValue());
    }

    @Override
    protected void onFinish(GameState state) {
        // nothing to do
    }

    @Override
    protected Packet buildEvent(Province player, GameState state, PathFinder pathFinder, List events) {
        // Builds the packet for the given player from the same resolved arguments as onApply, plus
        // the path finder.
        return TradeDeal.create(player, state, pathFinder, getFirstRef(), getSecondRef(), getFirstCountry(state), getSecondCountry(state), getTopic(),
                getFirstUnit(state), getFirstUnitCount(), getSecondUnit(state), getSecondUnitCount(), getFirstCommodity(state), getSecondCommodity(state),
                getThirdCountry(state), getMoney(state), getFirstValue(), getSecondValue(), getThirdValue());
    }
}
