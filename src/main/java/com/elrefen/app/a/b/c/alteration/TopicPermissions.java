/*
 * Decides whether a pending game event may be shown to a given nation, or to an anonymous viewer
 * when the nation is null, by checking the replay switches in the app's GameSettings. The single
 * static method resolves the event's packet against the game state and branches on the packet's
 * concrete type. Each branch weighs ownership, map visibility, links in the nation's visibility
 * grid, battle opponents and diplomatic status against the matching option. The result defaults to
 * true, so events that aren't EventAction instances, and nations skipped by the first test, are
 * always shown.
 */
package com.elrefen.app.a.b.c.alteration;

import com.elrefen.app.game.GameApp;
import com.elrefen.app.options.GameSettings;
import com.elrefen.app.campaign.GameState;
import com.elrefen.app.core.game.net.event.Event;
import com.elrefen.app.action.codec.EventAction;
import com.elrefen.app.net.packet.Packet;
import com.elrefen.app.game.logic.flow.command.unit.EconomyUpdate;
import com.elrefen.app.command.unit.AllianceEffect;
import com.elrefen.app.command.unit.BonusEffect;
import com.elrefen.app.command.unit.CeaseFire;
import com.elrefen.app.command.unit.ClaimEffect;
import com.elrefen.app.command.unit.ColonyEffect;
import com.elrefen.app.command.unit.DeclareWar;
import com.elrefen.app.command.unit.Movement;
import com.elrefen.app.command.unit.NationDissolution;
import com.elrefen.app.game.logic.flow.command.unit.EmptyEvent;
import com.elrefen.app.command.unit.PopulationEffect;
import com.elrefen.app.command.unit.RandomTribute;
import com.elrefen.app.command.unit.RelationEffect;
import com.elrefen.app.command.unit.ResearchEffect;
import com.elrefen.app.command.unit.ResetAction;
import com.elrefen.app.command.unit.ResourceEffect;
import com.elrefen.app.command.unit.SpawnEffect;
import com.elrefen.app.command.unit.TradeResponse;
import com.elrefen.app.command.unit.TransferEffect;
import com.elrefen.app.command.unit.TurnCheckAction;
import com.elrefen.app.game.logic.flow.command.unit.MoraleShift;
import com.elrefen.app.game.logic.flow.command.unit.WeatherSpawn;
import com.elrefen.app.command.unit.WeatherPowerAction;
import com.elrefen.app.diplomacy.DiplomacyMessage;
import com.elrefen.app.diplomacy.DiplomacyStatus;
import com.elrefen.app.diplomacy.DiplomaticAction;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.diplomacy.VisibilityGrid;
import com.elrefen.app.map.Tile;
import com.elrefen.app.climate.HexPosition;
import com.elrefen.app.formation.Unit;
import com.elvovex.lib.players.AiDifficulty;

/**
 * Holds no state; its only member is a static method, so it is used without creating instances.
 */
public final class TopicPermissions {

    /**
     * Returns true when the event may be shown. A null nation stands for an anonymous viewer,
     * treated like the personal side in several branches. Many branches return early as soon as
     * one enabled option matches; the others set allowed and fall through to the single return at
     * the end.
     */
    public static boolean isAllowed(GameState state, Province nation, Event event){
        // Starts as true, so any branch that never assigns it, such as EmptyEvent or
        // RelationEffect, leaves the event visible.
        boolean allowed = true;

        // check permission but only for non-AI nation
        if((nation == null || nation.getContent() != null && !AiDifficulty.isKnownId(nation.getContent())) && event instanceof EventAction){
            // The cast assumes the app's options object is a GameSettings; any other type throws a
            // ClassCastException here.
            GameSettings settings = (GameSettings) GameApp.getInstance().getOptions();
            // The packet is resolved against the given state. Types not matched by any branch
            // below reach the final else and are hidden.
            Packet action = ((EventAction)event).getEvent(state);
            if(action instanceof Movement){
                Movement movement = (Movement)action;
                // An empty path only counts as a real action when the unit attacks; a
                // non-attacking move with no hexes is hidden.
                if(movement.getPath().length == 0 && !movement.isAttacking()){
                    // no movement at all!
                    allowed = false;

                } else {

                    // active becomes true if any path hex is visible to the nation, friendly if
                    // any path hex is owned by it. For example, a three-hex path whose second hex
                    // is visible and none owned gives active true and friendly false. A null
                    // nation sets both to true for any non-empty path.
                    boolean active = false;
                    boolean friendly = false;
                    for(int i=0; i<movement.getPath().length; i++){
                        HexPosition position = movement.getPath()[i];
                        if(nation == null){
                            active = true;
                            friendly = true;
                        } else {
                            // Assumes the board returns a tile for every hex on the path.
                            if(nation.equals(state.getBoard().getTileAt(position).getOwner())){
                                friendly = true;
                            }
                            if(nation.getVisibility().isVisible(position)){
                                active = true;
                            }
                        }
                    }

                    // attacking unit
                    if(movement.isAttacking()){
                        if(nation == null){
                            return settings.isReplayPersonalBattles(); // anonymous is like personal

                        } else {
                            // First checks the attacking unit's own battle. A null opponent uses
                            // the other-battles rule. Each case returns true only if its option is
                            // on; otherwise control falls through to the target check and then to
                            // the move rules below.
                            if(movement.getUnit(state).hasBattle()){
                                Province opponent = movement.getUnit(state).getBattle().getOpponent();
                                if(opponent == null){
                                    if(settings.isReplayOtherBattles() && active)  return true;

                                } else if(nation.equals(opponent)){
                                    if(settings.isReplayPersonalBattles()) return true;
                                } else {
                                    // Only ALLIANCE and PROTECTORATE count as related here;
                                    // PROTECTOR and all remaining statuses, apart from AT_WAR, use
                                    // the other-battles rule, which also needs a visible path hex.
                                    DiplomacyStatus status = nation.getDiplomacy().getStatusWith(opponent);
                                    if(status == DiplomacyStatus.ALLIANCE || status == DiplomacyStatus.PROTECTORATE){
                                        if(settings.isReplayRelatedBattles()) return true;
                                    } else if(status == DiplomacyStatus.AT_WAR){
                                        if(settings.isReplayEnemyBattles() && (active || friendly)) return true;
                                    } else {
                                        if(settings.isReplayOtherBattles() && active) return true;
                                    }
                                }
                            }

                            // target maybe null for ground attack (without unit)
                            if(movement.getTargetUnit(state) != null && movement.getTargetUnit(state).hasBattle()){
                                Province opponent = movement.getTargetUnit(state).getBattle().getOpponent();
                                if(opponent == null){
                                    if(settings.isReplayOtherBattles() && active)  return true;

                                } else if(nation.equals(opponent)){
                                    if(settings.isReplayPersonalBattles()) return true;

                                } else {
                                    DiplomacyStatus status = nation.getDiplomacy().getStatusWith(opponent);
                                    if(status == DiplomacyStatus.ALLIANCE || status == DiplomacyStatus.PROTECTORATE){
                                        if(settings.isReplayRelatedBattles()) return true;
                                    } else if(status == DiplomacyStatus.AT_WAR){
                                        if(settings.isReplayEnemyBattles() && (active || friendly)) return true;
                                    } else {
                                        if(settings.isReplayOtherBattles() && active) return true;
                                    }
                                }
                            }
                        }
                    }

                    // unit
                    if(movement.getUnit(state).hasBattle()){
                        if(nation == null){
                            return settings.isReplayPersonalMoves(); // anonymous is like personal
                        } else {
                            Province opponent = movement.getUnit(state).getBattle().getOpponent();
                            if(opponent == null){
                                if(settings.isReplayOtherMoves() && active) return true;
                            } else if(nation.equals(opponent)){
                                if(settings.isReplayPersonalMoves()) return true;
                                else if(settings.isReplayPersonalBattles()){
                                    HexPosition[] path = movement.getPath();
                                    if(path != null && path.length >= 2){
                                        Tile tile = state.getBoard().getTileAt(path[path.length-1]);
                                        if(tile != null
                                                && tile.hasOwnedUnit()
                                                && tile.findOwnedUnit().hasRepair()
                                                && tile.findOwnedUnit().getRepair().getTurns() <= 1
                                                && tile.findOwnedUnit().hasBattle()
                                                && (!tile.findOwnedUnit().getBattle().hasOpponent()
                                                    || nation.getDiplomacy().getStatusWith(
                                                            tile.findOwnedUnit().getBattle().getOpponent()) == DiplomacyStatus.AT_WAR))  return true;
                                    }
                                }

                            } else {
                                // Same status grouping as the battle rules, but enemy moves have
                                // two options: in-territory moves need an owned path hex, other
                                // enemy moves need a visible one.
                                DiplomacyStatus status = nation.getDiplomacy().getStatusWith(opponent);
                                if(status == DiplomacyStatus.ALLIANCE || status == DiplomacyStatus.PROTECTORATE){
                                    if(settings.isReplayRelatedMoves()) return true;
                                } else if(status == DiplomacyStatus.AT_WAR){
                                    if((settings.isReplayEnemyMovesInTerritory() && friendly) || (settings.isReplayEnemyMoves() && active)) return true;
                                } else {
                                    if(settings.isReplayOtherMoves() && active) return true;
                                }
                            }
                        }
                    }

                    // otherwise: no permission!
                    allowed = false;
                }

            } else if(action instanceof WeatherPowerAction){
                WeatherPowerAction weather = (WeatherPowerAction)action;
                // Assumes the unit exists and has a battle; the opponent comparison below reads it
                // without checks.
                Unit unit = weather.getUnit(state);
                weather.getEvent();
                allowed = nation == null || nation.equals(unit.getBattle().getOpponent()); // only your own battles!
                // Even a nation's own battle needs the personal-moves option; a null nation
                // depends on that option alone.
                if(allowed) allowed = settings.isReplayPersonalMoves();

            } else if(action instanceof DeclareWar){
                DeclareWar war = (DeclareWar)action;
                Province aggressor = war.getFirstNation(state);
                Province defender = war.getSecondNation(state);
                // Parties to the war, and anonymous viewers, return true when personal
                // war-declaration replay is on. An anonymous viewer with it off is refused. A
                // party with it off falls through to the third-party rules.
                if(nation == null || nation.equals(aggressor) || nation.equals(defender)){
                    if(settings.isReplayPersonalDiploWarNew()) return allowed;
                    if(nation == null) return false;
                }

                // From here on the nation is non-null. A null nation with the personal option off
                // is refused above.
                VisibilityGrid grid = nation.getVisibility();
                // A status stays null for the side that is the nation itself, so a party is judged
                // only by its relation to the other side.
                DiplomacyStatus status1 = null;
                if(!nation.equals(aggressor)) status1 = nation.getDiplomacy().getStatusWith(aggressor);
                DiplomacyStatus status2 = null;
                if(!nation.equals(defender)) status2 = nation.getDiplomacy().getStatusWith(defender);

                // enemy?
                if(status1 == DiplomacyStatus.AT_WAR || status2 == DiplomacyStatus.AT_WAR){
                    // Categories are tried in order enemy, related, other. A category whose option
                    // is off doesn't stop the search. For example, a nation at war with the
                    // aggressor but with enemy replay off is still tested against the related and
                    // other rules.
                    if(settings.isReplayEnemyDiploWarNew()){
                        // both need to have link
                        if(!grid.hasLink(aggressor) || !grid.hasLink(defender)){
                            allowed = false;
                        }
                        return allowed;
                    }
                }

                // related?
                if(status1 == DiplomacyStatus.ALLIANCE || status1 == DiplomacyStatus.PROTECTOR || status1 == DiplomacyStatus.PROTECTORATE
                        || status2 == DiplomacyStatus.ALLIANCE || status2 == DiplomacyStatus.PROTECTOR || status2 == DiplomacyStatus.PROTECTORATE){
                    // Unlike the battle rules, PROTECTOR also counts as related in the diplomacy
                    // branches.
                    if(settings.isReplayRelatedDiploWarNew()){
                        // both need to have link
                        if(!grid.hasLink(aggressor) || !grid.hasLink(defender)){
                            allowed = false;
                        }
                        return allowed;
                    }
                }

                // other!
                if(settings.isReplayOtherDiploWarNew()){
                    // both need to have link
                    if(!grid.hasLink(aggressor) || !grid.hasLink(defender)){
                        allowed = false;
                    }
                } else {
                    // no replay
                    allowed = false;
                }

            } else if(action instanceof CeaseFire){
                CeaseFire cease = (CeaseFire)action;
                Province first = cease.getFirstNation(state);
                Province second = cease.getSecondNation(state);
                // A cease-fire is shown only to its two parties or to anonymous viewers, and only
                // with the personal other-diplomacy option on; third parties never see it.
                if(nation == null || nation.equals(first) || nation.equals(second)){
                    if(settings.isReplayPersonalDiploOther()) return allowed;
                }
                // no replay at all...
                allowed = false;

            } else if(action instanceof TradeResponse){
                TradeResponse trade = ((TradeResponse)action);
                // The response is judged by the request it answers. Without a request or a topic
                // it is hidden.
                DiplomacyMessage message = trade.getRequest(state);
                if(message == null){
                    allowed = false; // no message

                } else {
                    Province from = message.getFrom();
                    Province to = message.getTo();
                    DiplomaticAction responseTopic = message.getTopic();
                    if(responseTopic == null){
                        allowed = false;

                    } else if(nation == null){
                        // Anonymous viewers see war, peace, submission, cease-fire and join-war
                        // responses only when the response carries its check flag, and never see
                        // exchange topics.
                        switch(responseTopic){
                            case ALLIANCE: case PEACE: case SUBMIT_DEMAND: case SUBMIT_OFFER: case CEASE_FIRE_2: case CEASE_FIRE_3: case CEASE_FIRE_4: case CEASE_FIRE_5: case CEASE_FIRE_6: case CEASE_FIRE_7:
                                allowed = trade.isWithCheck();
                                break;
                            case SUPPORT_QUERY: case SUPPORT_OFFER: case TRADE_CALL: case TRADE_SELL:
                                allowed = false;
                                break;
                            case JOIN_WAR:
                                allowed = trade.isWithCheck();
                                break;
                            default:
                                // Every switch here throws on an unlisted topic, so any new
                                // DiplomaticAction value must be added to all three switches to
                                // avoid a RuntimeException.
                                throw new RuntimeException("Topic not implemented: " + responseTopic);
                        }

                    } else if(nation.equals(from)){ // personal
                        // The nation is the sender: each topic group maps to its personal option.
                        // Join-war accepts either the war-declaration or the other-diplomacy
                        // option.
                        switch(responseTopic){
                            case ALLIANCE: case PEACE: case SUBMIT_DEMAND: case SUBMIT_OFFER: case CEASE_FIRE_2: case CEASE_FIRE_3: case CEASE_FIRE_4: case CEASE_FIRE_5: case CEASE_FIRE_6: case CEASE_FIRE_7:
                                allowed = settings.isReplayPersonalDiploOther();
                                break;
                            case SUPPORT_QUERY: case SUPPORT_OFFER: case TRADE_CALL: case TRADE_SELL:
                                allowed = settings.isReplayPersonalExchange();
                                break;
                            case JOIN_WAR:
                                allowed = settings.isReplayPersonalDiploWarNew() || settings.isReplayPersonalDiploOther();
                                break;
                            default:
                                throw new RuntimeException("Topic not implemented: " + responseTopic);
                        }

                    } else {
                        // From here the nation is not the sender. It may be the recipient, the
                        // target of a join-war request or an outsider.
                        if(responseTopic == DiplomaticAction.JOIN_WAR){
                            if(trade.isWithCheck()){
                                // The join-war target comes from the request's exchange.
                                // Recipient, target and sender each count as personal parties.
                                Province target = message.getExchange().getTarget();
                                if(nation.equals(to) || nation.equals(target) || nation.equals(from)){
                                    if(settings.isReplayPersonalDiploWarNew()) return allowed;
                                }

                                // Mirrors the war-declaration rules, with relations measured to
                                // the recipient and the target, and links needed to all three
                                // nations.
                                VisibilityGrid grid = nation.getVisibility();
                                DiplomacyStatus status1 = null;
                                if(!nation.equals(to)) status1 = nation.getDiplomacy().getStatusWith(to);
                                DiplomacyStatus status2 = null;
                                if(!nation.equals(target)) status2 = nation.getDiplomacy().getStatusWith(target);

                                // enemy?
                                if(status1 == DiplomacyStatus.AT_WAR || status2 == DiplomacyStatus.AT_WAR){
                                    if(settings.isReplayEnemyDiploWarNew()){
                                        // all three need to have link
                                        if(!grid.hasLink(from) || !grid.hasLink(to) || !grid.hasLink(target)){
                                            allowed = false;
                                        }
                                        return allowed;
                                    }
                                }

                                // related?
                                if(status1 == DiplomacyStatus.ALLIANCE || status1 == DiplomacyStatus.PROTECTOR || status1 == DiplomacyStatus.PROTECTORATE
                                        || status2 == DiplomacyStatus.ALLIANCE || status2 == DiplomacyStatus.PROTECTOR || status2 == DiplomacyStatus.PROTECTORATE){
                                    if(settings.isReplayRelatedDiploWarNew()){
                                        // all three need to have link
                                        if(!grid.hasLink(from) || !grid.hasLink(to) || !grid.hasLink(target)){
                                            allowed = false;
                                        }
                                        return allowed;
                                    }
                                }

                                // other!
                                if(settings.isReplayOtherDiploWarNew()){
                                    // all three need to have link
                                    if(!grid.hasLink(from) || !grid.hasLink(to) || !grid.hasLink(target)){
                                        allowed = false;
                                    }
                                } else {
                                    // no replay
                                    allowed = false;
                                }


                            } else {
                                allowed = false;
                            }

                        } else if(from.getDiplomacy().getStatusWith(to) == DiplomacyStatus.AT_WAR){
                            if(trade.isWithCheck()){
                                switch(responseTopic){
                                    case ALLIANCE: case PEACE: case SUBMIT_DEMAND: case SUBMIT_OFFER: case CEASE_FIRE_2: case CEASE_FIRE_3: case CEASE_FIRE_4: case CEASE_FIRE_5: case CEASE_FIRE_6: case CEASE_FIRE_7:
                                        // Personal war-end replay returns true at once; otherwise
                                        // the enemy, related and other categories follow in the
                                        // same order as for war declarations.
                                        if(nation.equals(from) || nation.equals(to)){
                                            if(settings.isReplayPersonalDiploWarEnd()) return allowed;
                                        }

                                        VisibilityGrid grid = nation.getVisibility();
                                        DiplomacyStatus status1 = null;
                                        if(!nation.equals(from)) status1 = nation.getDiplomacy().getStatusWith(from);
                                        DiplomacyStatus status2 = null;
                                        if(!nation.equals(to)) status2 = nation.getDiplomacy().getStatusWith(to);

                                        // enemy?
                                        if(status1 == DiplomacyStatus.AT_WAR || status2 == DiplomacyStatus.AT_WAR){
                                            if(settings.isReplayEnemyDiploWarEnd()){
                                                // both need to have link
                                                if(!grid.hasLink(from) || !grid.hasLink(to)){
                                                    allowed = false;
                                                }
                                                return allowed;
                                            }
                                        }

                                        // related?
                                        if(status1 == DiplomacyStatus.ALLIANCE || status1 == DiplomacyStatus.PROTECTOR || status1 == DiplomacyStatus.PROTECTORATE
                                                || status2 == DiplomacyStatus.ALLIANCE || status2 == DiplomacyStatus.PROTECTOR || status2 == DiplomacyStatus.PROTECTORATE){
                                            if(settings.isReplayRelatedDiploWarEnd()){
                                                // both need to have link
                                                if(!grid.hasLink(from) || !grid.hasLink(to)){
                                                    allowed = false;
                                                }
                                                return allowed;
                                            }
                                        }

                                        // other!
                                        if(settings.isReplayOtherDiploWarEnd()){
                                            // both need to have link
                                            if(!grid.hasLink(from) || !grid.hasLink(to)){
                                                allowed = false;
                                            }
                                        } else {
                                            // no replay
                                            allowed = false;
                                        }
                                        break;
                                    case SUPPORT_QUERY: case SUPPORT_OFFER: case TRADE_CALL: case TRADE_SELL:
                                        // Exchange responses between nations at war are hidden
                                        // from everyone but the sender.
                                        allowed = false;
                                        break;
                                    default:
                                        throw new RuntimeException("Topic not implemented: " + responseTopic);
                                }
                            } else {
                                allowed = false;
                            }
                        } else {
                            // Applies even to the recipient: a peace-time response to a
                            // non-join-war request is only visible to its sender.
                            allowed = false; // not at war: no permission
                        }
                    }
                }

            } else if(action instanceof NationDissolution){
                // An anonymous viewer keeps the default and sees every dissolution; a nation needs
                // a visibility link to the dissolved one.
                if(nation != null){
                    allowed = nation.getVisibility().hasLink(((NationDissolution)action).getNation(state)); // need link to dissolved nation
                }

            } else if(action instanceof PopulationEffect){
                // Population, resource, colony, spawn and tribute effects follow one rule: only
                // the affected nation sees them, and anonymous viewers never do.
                if(nation != null){
                    allowed = nation.equals(((PopulationEffect)action).getNation(state));
                } else {
                    allowed = false;
                }

            } else if(action instanceof ResourceEffect){
                if(nation != null){
                    allowed = nation.equals(((ResourceEffect)action).getNation(state));
                } else {
                    allowed = false;
                }
            } else if(action instanceof ColonyEffect){
                if(nation != null){
                    allowed = nation.equals(((ColonyEffect)action).getNation(state));
                } else {
                    allowed = false;
                }
            } else if(action instanceof SpawnEffect){
                if(nation != null){
                    allowed = nation.equals(((SpawnEffect)action).getNation(state));
                } else {
                    allowed = false;
                }
            } else if(action instanceof RandomTribute){
                if(nation != null){
                    allowed = nation.equals(((RandomTribute)action).getNation(state));
                } else {
                    allowed = false;
                }

            } else if(action instanceof ClaimEffect){
                // A claim is shown only to the opponent in the captive unit's battle; captives
                // without a battle or without an opponent are hidden from everyone.
                Unit captive = ((ClaimEffect)action).getTarget(state);
                if(captive.hasBattle() && captive.getBattle().hasOpponent()){
                    allowed = captive.getBattle().getOpponent().equals(nation);
                } else {
                    allowed = false;
                }

            } else if(action instanceof TransferEffect){
                // Anonymous viewers keep the default and see every transfer. Assumes the source
                // unit has a battle with a non-null opponent, since it is compared without checks.
                if(nation != null){
                    TransferEffect transfer = (TransferEffect)action;
                    Unit captive = transfer.getSource(state);
                    Province current = transfer.getDestination(state);
                    // the current possessor OR the new claiming nation are allowed to see
                    if(!captive.getBattle().getOpponent().equals(nation) && (current == null || !current.equals(nation))){
                        allowed = false;
                    }
                }

            } else if(action instanceof BonusEffect){
                // Only the opponent in the target unit's battle sees a bonus; this assumes the
                // target and its battle exist.
                if(nation != null){
                    allowed = nation.equals(((BonusEffect)action).getTarget(state).getBattle().getOpponent());
                } else {
                    allowed = false;
                }

            } else if(action instanceof EmptyEvent){
                // no permission check

            } else if(action instanceof AllianceEffect){
                // Visibility does not depend on the nation; the board's rules decide from the
                // state alone.
                allowed = state.getBoard().getRules().check(state, true);

            } else if(action instanceof TurnCheckAction){
                // Also independent of the nation: the action's own eligibility test on the state
                // decides.
                allowed = TurnCheckAction.isEligible(state);

            } else if(action instanceof ResetAction){
                ResetAction reset = (ResetAction)action;
                // Only the nation being reset sees the action; anonymous viewers never do.
                if(nation == null || !nation.equals(reset.getTarget(state))){
                    allowed = false;
                }

            } else if(action instanceof EconomyUpdate){
                // Hidden from anonymous viewers and from nations that are no longer active.
                if(nation == null || !nation.isActive()){
                    allowed = false;
                }

            } else if(action instanceof MoraleShift){
                // Morale shifts use the weather option; a shift of zero is hidden even when the
                // option is on.
                if(settings.isReplayWeather()){
                    if(((MoraleShift)action).getChange() == 0){
                        allowed = false; // hide 0 weather roll...
                    }
                } else {
                    allowed = false;
                }

            } else if(action instanceof WeatherSpawn){
                if(settings.isReplayWeather()){
                    WeatherSpawn positions = (WeatherSpawn)action;
                    // A nation sees the spawn if at least one position is visible to it or lies on
                    // a tile it owns. Example: three positions, none visible, the third owned,
                    // returns true at that third position.
                    if(nation != null){
                        VisibilityGrid grid = nation.getVisibility();
                        for(int i=0; i<positions.getCount(); i++){
                            HexPosition position = positions.getPosition(i);
                            if(grid.isVisible(position) || nation.equals(state.getBoard().getTileAt(position).getOwner())){
                                return allowed; // visible or own position
                            }
                        }
                        return false; // all invisible
                    } else {
                        // anonymous: no position, just empty or not ...
                        if(positions.getCount() <= 0){
                            allowed = false;
                        }
                    }
                } else {
                    allowed = false;
                }
            } else if(action instanceof ResearchEffect){
                // Research effects use the drought option, and inactive ones are hidden even when
                // it is on.
                if(settings.isReplayDrought()){
                    if(!((ResearchEffect)action).isActive()){
                        allowed = false; // hide inactive
                    }
                } else {
                    allowed = false;
                }

            } else if(action instanceof RelationEffect){
                // allowed

            } else {
                // unknown pending action -> hide!
                allowed = false;
            }
        }

        // Reached by every branch that didn't return early, including events outside the checked
        // nation set, which keep the initial true.
        return allowed;
    }

}
