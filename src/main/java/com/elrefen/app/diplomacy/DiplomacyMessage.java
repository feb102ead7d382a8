/*
 * A diplomatic request between two nations, made of a topic, a message type and an Exchange of
 * resources, deltas and an optional third nation. isAllowed decides whether a request may be sent,
 * from the receiver's stock and the current relation. apply carries out the reply: it moves
 * resources, applies the three deltas, sets relations on both sides and, when the reply ends a
 * war, hands cut-off tiles across. create starts every message as a REQUEST, setType later records
 * the reply, and DiplomacyMessageSerializer stores the topic, type and exchange.
 */
package com.elrefen.app.diplomacy;

import com.elrefen.app.campaign.GameState;
import com.elrefen.app.climate.HexPosition;
import com.elrefen.app.economy.pricing.Settlement;
import com.elrefen.app.game.rules.HexDirection;
import com.elrefen.app.map.Tile;
import com.elrefen.app.map.WorldMap;
import com.elvovex.lib.a.task.KeyValueCodec;
import com.elvovex.lib.choice.LocaleSettings;
import com.elvovex.lib.suid.UnsignedInt;
import com.elvovex.lib.text.Messages;

public final class DiplomacyMessage extends BaseEntry {
  /**
   * One codec instance serves every message, and it casts its context to GameState.
   */
  public final static KeyValueCodec SERIALIZER = new DiplomacyMessageSerializer();



  /**
   * May be null: apply then skips all relation changes, while the switch in isAllowed would throw
   * NullPointerException, as a Java switch on a null enum does.
   */
  DiplomaticAction topic;

  /**
   * Saved as a one-byte ordinal and read back as null when the stored byte lies outside
   * MessageType's range.
   */
  MessageType type;  

  Exchange exchange;



  /**
   * Used by DiplomacyMessageSerializer, which fills topic, type and exchange directly; the base
   * fields start as null and 0.
   */
  DiplomacyMessage() {
    super(null, null, 0, null, null);
  }

  private DiplomacyMessage(UnsignedInt key, UnsignedInt turn, long time, Province from, Province to) {
    super(key, turn, time, from, to);
  }

  /**
   * Every message made here starts as a REQUEST; the exchange reference is stored as given.
   */
  static DiplomacyMessage create(UnsignedInt key, UnsignedInt turn, long time, Province from, Province to, 
                                 DiplomaticAction topic, Exchange exchange) {
    DiplomacyMessage message = new DiplomacyMessage(key, turn, time, from, to);
    message.topic = topic;
    message.type = MessageType.REQUEST;
    message.exchange = exchange;
    return message;
  } 

  /**
   * Checks the asked payment first and the topic only if the payment passes, so a failed payment
   * decides the result on its own.
   */
  public boolean isAllowed(GameState nexus, Province player) {
    boolean allowed = true;

    Province from = getFrom();
    Province to = getTo();

    Settlement resource = getExchange().getTakeType();
    int amount = getExchange().getTakeAmount();
    Province third = getExchange().getPartner();

    // A zero take amount skips the stock check, and a negative one is refused; asking 5 from a
    // receiver holding 3 gives false without looking at the topic.
    if (amount != 0 && (to.getAmount(resource) < amount || amount < 0)) {
      allowed = false;
    }
    else {
      // Topics listed without a check are allowed once the payment passes; any topic not listed
      // throws, so a new DiplomaticAction constant needs a case here and in apply.
      switch (topic) {
        case CEASE_FIRE_2:
        case CEASE_FIRE_3:
        case CEASE_FIRE_4:
        case CEASE_FIRE_5:
        case CEASE_FIRE_6:
        case CEASE_FIRE_7:
        case SUPPORT_OFFER:
        case SUPPORT_QUERY:
        case TRADE_CALL:
        case TRADE_SELL:
          break;
      
        // Each of these four refuses when the sender's status toward the receiver already equals
        // the status apply would give the sender for that topic.
        case ALLIANCE:
          if (from.getRelations().getStatus(to) == DiplomacyStatus.ALLIANCE) {
            allowed = false;
          }
          break;
  
        case PEACE:
          if (from.getRelations().getStatus(to) == DiplomacyStatus.AT_PEACE) {
            allowed = false;
          }
          break;
  
        case SUBMIT_DEMAND:
          if (from.getRelations().getStatus(to) == DiplomacyStatus.PROTECTORATE) {
            allowed = false;
          }
          break;
  
        case SUBMIT_OFFER:
          if (from.getRelations().getStatus(to) == DiplomacyStatus.PROTECTOR) {
            allowed = false;
          }
          break;

        case JOIN_WAR:
          // Here the receiver's relation to the partner counts: joining is refused unless that
          // status is cancelable or NEUTRAL, the two cases apply acts on.
          DiplomacyStatus status = to.getRelations().getStatus(third);
          if (!status.getCancelable() && status != DiplomacyStatus.NEUTRAL) {
            allowed = false;
          }
          break;
      
        default:
          throw new RuntimeException("Topic not implemented: " + topic);
      }
    }

    return allowed;
  } 
  
  // purpose: transfers resources and relations
  public void apply(GameState nexus, boolean accepted) {
    Province from = getFrom();
    Province to = getTo();

    // Read before any change, so the tile handover at the end runs only when the pair was AT_WAR
    // here and is no longer at war afterwards.
    boolean atWar = from.getRelations().getStatus(to) == DiplomacyStatus.AT_WAR;

    Settlement fromResource = getExchange().getGiveType();
    int fromAmount = getExchange().getGiveAmount();

    Settlement toResource = getExchange().getTakeType();
    int toAmount = getExchange().getTakeAmount();

    Province third = getExchange().getPartner();

    // On acceptance the receiver gains the give amount and pays the take amount to the sender;
    // giving 10 of A and taking 4 of B leaves the receiver +10 A and -4 B, the sender +4 B, and
    // the sender's A unchanged here.
    if (accepted) {
      to.setAmount(fromResource, fromAmount + to.getAmount(fromResource));
      to.setAmount(toResource, to.getAmount(toResource) - toAmount);
      from.setAmount(toResource, from.getAmount(toResource) + toAmount);

      // Taken before the deltas and the switch, so the ALLIANCE, PEACE and SUBMIT cases compare
      // against the relation as it stood when the reply came.
      DiplomacyStatus status = from.getRelations().getStatus(to);

      // The first delta goes to the sender, the second to the receiver, and the third to the
      // partner only when one is set.
      from.applyDelta(nexus, getExchange().getFirstDelta());
      to.applyDelta(nexus, getExchange().getSecondDelta());
      if (third != null) {
        third.applyDelta(nexus, getExchange().getThirdDelta());
      }

      DiplomaticAction action = getTopic();
      if (action != null) {
        switch (getTopic()) {
          // The six cease-fire topics differ only in the cancel duration, which is stored negated
          // on both sides: CEASE_FIRE_4 gives -4 each way.
          case CEASE_FIRE_2:
            from.getRelations().setStatus(to, DiplomacyStatus.CEASE_FIRE);
            from.getRelations().setCancelDuration(to, -2);
            to.getRelations().setStatus(from, DiplomacyStatus.CEASE_FIRE);
            to.getRelations().setCancelDuration(from, -2);
            break;
  
          case CEASE_FIRE_3:
            from.getRelations().setStatus(to, DiplomacyStatus.CEASE_FIRE);
            from.getRelations().setCancelDuration(to, -3);
            to.getRelations().setStatus(from, DiplomacyStatus.CEASE_FIRE);
            to.getRelations().setCancelDuration(from, -3);
            break;
  
          case CEASE_FIRE_4:
            from.getRelations().setStatus(to, DiplomacyStatus.CEASE_FIRE);
            from.getRelations().setCancelDuration(to, -4);
            to.getRelations().setStatus(from, DiplomacyStatus.CEASE_FIRE);
            to.getRelations().setCancelDuration(from, -4);
            break;
  
          case CEASE_FIRE_5:
            from.getRelations().setStatus(to, DiplomacyStatus.CEASE_FIRE);
            from.getRelations().setCancelDuration(to, -5);
            to.getRelations().setStatus(from, DiplomacyStatus.CEASE_FIRE);
            to.getRelations().setCancelDuration(from, -5);
            break;
  
          case CEASE_FIRE_6:
            from.getRelations().setStatus(to, DiplomacyStatus.CEASE_FIRE);
            from.getRelations().setCancelDuration(to, -6);
            to.getRelations().setStatus(from, DiplomacyStatus.CEASE_FIRE);
            to.getRelations().setCancelDuration(from, -6);
            break;
  
          case CEASE_FIRE_7:
            from.getRelations().setStatus(to, DiplomacyStatus.CEASE_FIRE);
            from.getRelations().setCancelDuration(to, -7);
            to.getRelations().setStatus(from, DiplomacyStatus.CEASE_FIRE);
            to.getRelations().setCancelDuration(from, -7);
            break;
            
          // Sets the new status on both sides and resets both cancel durations to 0; if the status
          // already holds, nothing changes.
          case ALLIANCE:
            if (status != DiplomacyStatus.ALLIANCE) {
              from.getRelations().setStatus(to, DiplomacyStatus.ALLIANCE);
              from.getRelations().setCancelDuration(to, 0);
              to.getRelations().setStatus(from, DiplomacyStatus.ALLIANCE);
              to.getRelations().setCancelDuration(from, 0);
            }
            break;
  
          case PEACE:
            if (status != DiplomacyStatus.AT_PEACE) {
              from.getRelations().setStatus(to, DiplomacyStatus.AT_PEACE);
              from.getRelations().setCancelDuration(to, 0);
              to.getRelations().setStatus(from, DiplomacyStatus.AT_PEACE);
              to.getRelations().setCancelDuration(from, 0);
            }
            break;
  
          case SUBMIT_DEMAND:
            if (status != DiplomacyStatus.PROTECTORATE) {
              // set war with the current target, if any
              Province other = to.getRelations().getTarget();
              if (other  != null) {
                to.getRelations().setStatus(other, DiplomacyStatus.AT_WAR);
                to.getRelations().setCancelDuration(other, 0);
                other.getRelations().setStatus(to, DiplomacyStatus.AT_WAR);
                other.getRelations().setCancelDuration(to, 0);
              }

              // The sender takes the PROTECTORATE side and the receiver the PROTECTOR side, the
              // mirror of SUBMIT_OFFER.
              from.getRelations().setStatus(to, DiplomacyStatus.PROTECTORATE);
              from.getRelations().setCancelDuration(to, 0);
              to.getRelations().setStatus(from, DiplomacyStatus.PROTECTOR);
              to.getRelations().setCancelDuration(from, 0);

              // auto-neutral, if enabled
              if (nexus.getRuleSet().isAutoNeutral()) {
                // Ends on both sides every war the receiver has with a nation whose target is the
                // sender, skipping the receiver itself; nations are visited by index from 0 to
                // getCount minus one.
                for (int i = 0; i < nexus.getCount(); i++) {
                  Province nation = nexus.getNationAt(i);
                  if (!to.equals(nation)) {
                    if (to.getRelations().getStatus(nation) == DiplomacyStatus.AT_WAR) {
                      if (from.equals(nation.getRelations().getTarget())) {
                        to.getRelations().setStatus(nation, DiplomacyStatus.NEUTRAL);
                        to.getRelations().setCancelDuration(nation, 0);
                        nation.getRelations().setStatus(to, DiplomacyStatus.NEUTRAL);
                        nation.getRelations().setCancelDuration(to, 0);
                      }
                    }
                  }
                }
              }
            }
            break;

          case SUBMIT_OFFER:
            // Same steps as SUBMIT_DEMAND with the roles swapped: the sender is set at war with
            // its own target and becomes PROTECTOR, and the auto-neutral pass clears the sender's
            // wars with nations that target the receiver.
            if (status != DiplomacyStatus.PROTECTOR) {
              // set war with the current target, if any
              Province other = from.getRelations().getTarget();
              if (other  != null) {
                from.getRelations().setStatus(other, DiplomacyStatus.AT_WAR);
                from.getRelations().setCancelDuration(other, 0);
                other.getRelations().setStatus(from, DiplomacyStatus.AT_WAR);
                other.getRelations().setCancelDuration(from, 0);
              }

              from.getRelations().setStatus(to, DiplomacyStatus.PROTECTOR);
              from.getRelations().setCancelDuration(to, 0);
              to.getRelations().setStatus(from, DiplomacyStatus.PROTECTORATE);
              to.getRelations().setCancelDuration(from, 0);

              // auto-neutral, if enabled
              if (nexus.getRuleSet().isAutoNeutral()) {
                for (int i = 0; i < nexus.getCount(); i++) {
                  Province nation = nexus.getNationAt(i);
                  if (!from.equals(nation)) {
                    if (from.getRelations().getStatus(nation) == DiplomacyStatus.AT_WAR) {
                      if (to.equals(nation.getRelations().getTarget())) {
                        from.getRelations().setStatus(nation, DiplomacyStatus.NEUTRAL);
                        from.getRelations().setCancelDuration(nation, 0);
                        nation.getRelations().setStatus(from, DiplomacyStatus.NEUTRAL);
                        nation.getRelations().setCancelDuration(from, 0);
                      }
                    }
                  }
                }
              }
            }
            break;
 
          case JOIN_WAR:
            DiplomacyStatus status2 = to.getRelations().getStatus(third);
            if (status2.getCancelable()) {
              // The duration is read before the status is overwritten; it is the negated cancel
              // duration of the current status, so a status whose getCancelDuration is 3 leaves a
              // cease fire of -3 on both sides.
              int duration = -to.getRelations().getStatus(third).getCancelDuration();              
              to.getRelations().setStatus(third, DiplomacyStatus.CEASE_FIRE);              
              to.getRelations().setCancelDuration(third, duration);

              third.getRelations().setStatus(to, DiplomacyStatus.CEASE_FIRE);
              third.getRelations().setCancelDuration(to, duration);
            }
            else if (status2 == DiplomacyStatus.NEUTRAL) {
              to.getRelations().setStatus(third, DiplomacyStatus.AT_WAR);
              to.getRelations().setCancelDuration(third, 0);
              
              third.getRelations().setStatus(to, DiplomacyStatus.AT_WAR);
              third.getRelations().setCancelDuration(to, 0);
            }
            break;
            
          case SUPPORT_OFFER:
          case SUPPORT_QUERY:
          case TRADE_CALL:
          case TRADE_SELL:
            break;

          default:
            throw new RuntimeException("Topic not implemented: " + action);
        }
      }
    }
    else {
      // On rejection only the give amount moves, added to the sender's own stock; the take amount
      // and the relations stay untouched.
      from.setAmount(fromResource, fromAmount + from.getAmount(fromResource));
    }

    if (atWar) {
      // the war has ended: hand over cut-off tiles
      if (from.getRelations().getStatus(to) != DiplomacyStatus.AT_WAR) {
        WorldMap board = nexus.getBoard();
        int width = board.getWidth();
        int height = board.getHeight();

        for (int side = 0; side < 2; side++) {
          Province winner;
          if (side == 0) {
            winner = from;
          }
          else {
            winner = to;
          }
          
          Province loser;
          if (side == 0) {              
            loser = to;
          }
          else {
            loser = from;
          }
          
          // Tiles are scanned row by row, so a tile given away earlier in a pass already counts as
          // the winner's when its neighbours are checked later.
          for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
              Tile tile = board.getTile(x, y);
              // Only loser tiles without their own unit can change hands.
              if (loser.equals(tile.getOwner()) && !tile.hasOwnedUnit()) {                
                HexPosition position = tile.getPosition();
                boolean ownedArmyNear = false;
                boolean connected = false;
                // check if any owned units are near
                for (int i = 0; i < HexDirection.getAll().length; i++) {
                  HexDirection direction = HexDirection.getAll()[i];
                  if (board.isNeighborInBounds(position, direction)) {
                    Tile neighbor = board.getNeighbor(position, direction);
                    if (winner.equals(neighbor.getOwner())) {
                      connected = true;
                    }
                    else if (loser.equals(neighbor.getOwner())) {
                      if (neighbor.hasOwnedUnit()) {
                        ownedArmyNear = true;
                        break;
                      }
                      else {
                        // check neighbor neighbours
                        HexPosition nextPosition = neighbor.getPosition();
                        boolean stop = false;
                        for (int j = -1; j <= 1; j++) {
                          // Looks one step past the neighbour in the same direction and in the two
                          // directions beside it, wrapping the ordinal: with ordinal 0 and j = -1
                          // the index is (0 - 1 + n) % n = n - 1, where n is the number of
                          // directions.
                          HexDirection nextDirection = HexDirection.getAll()[(direction.ordinal() + j + HexDirection.getAll().length) % HexDirection.getAll().length];
                          if (board.isNeighborInBounds(nextPosition, nextDirection)) {
                            Tile nextNeighbor = board.getNeighbor(nextPosition, nextDirection);
                            if (winner.equals(nextNeighbor.getOwner())) {
                              connected = true;
                            }
                            else if (loser.equals(nextNeighbor.getOwner()) && nextNeighbor.hasOwnedUnit()) {
                              ownedArmyNear = true;
                              stop = true;
                              break;
                            }
                          }
                        }
                        // The inner break leaves only the j loop, so this flag is what ends the
                        // direction loop once a unit is found.
                        if (stop) {
                          break;
                        }
                      }
                    }
                  }
                }
                
                // A tile that changes hands also passes its loser-owned direct neighbours to the
                // winner, without checking those for units.
                if (!ownedArmyNear && connected) {
                  // give to new owner
                  tile.setOwner(winner);
                  // join all loser neighbors
                  for (int i = 0; i < HexDirection.getAll().length; i++) {
                    HexDirection direction = HexDirection.getAll()[i];
                    if (board.isNeighborInBounds(position, direction)) {
                      Tile neighbor = board.getNeighbor(position, direction);
                      if (loser.equals(neighbor.getOwner())) {                        
                        neighbor.setOwner(winner);
                      }
                    }  
                  }
                }
              }
            } 
          }
        }
      }
    }
  }

  public DiplomaticAction getTopic() {
    return topic;
  }

  public MessageType getType() {
    return type;
  }

  /**
   * Package-private, so only code in this package records the reply type.
   */
  void setType(MessageType type) {
    this.type = type;
  }

  public Exchange getExchange() {
    return exchange;
  }


  @Override
  public String format(LocaleSettings locale) {
    // The topic builds the text from this message, and Messages.translateIn then renders it for
    // the locale.
    String content = topic.format(locale, this);
    return Messages.translateIn(locale, content);
  }
  /** Whether the request has been answered, as isActive. */
  public boolean isResponded() {
    return isActive();
  }

  /** The nation that sent the message, as getFrom. */
  public Province getSender() {
    return getFrom();
  }

  /** The nation the message went to, as getTo. */
  public Province getReceiver() {
    return getTo();
  }
}
