package com.elrefen.app.diplomacy;

import com.elrefen.app.campaign.GameState;
import com.elvovex.lib.suid.LocalIdGenerator;
import com.elvovex.lib.suid.UnsignedInt;
import com.elvovex.lib.a.task.KeyValueCodec;
import java.util.ArrayList;
import java.util.List;

/**
 * Per-nation list of diplomacy entries plus the key generator used to mint their keys;
 * pending-count lookups are cached per turn.
 */
public final class ActionQueue {
  
  ActionQueue() {
  }
  
  public final static KeyValueCodec SERIALIZER = new ActionQueueSerializer();
  
  public static ActionQueue create()
  {
    ActionQueue that = new ActionQueue();
    that.store = LocalIdGenerator.create();
    that.events = new ArrayList(32);
    return that;
  }
  
  /**
   * Walks by index and only advances when nothing was removed, so adjacent matching entries are
   * not skipped.
   */
  public void removeAllFor(Province nation)
  {
    int i = 0;
    while (i < events.size()) {
      BaseEntry event = (BaseEntry)events.get(i);
      if ((nation.equals(event.getFrom())) || (nation.equals(event.getTo()))) {
        events.remove(i);
      } else
        i++;
    }
    cachedCount = -1;
    cachedTurn = -1L;
  }
  

  /**
   * The key generator is advanced past the event's key even when the filter drops the event, so
   * its key is never handed out again.
   */
  private void addEvent(BaseEntry event, boolean sortedByTurn)
  {
    // only messages with a topic and plain message actions are kept in the list
    if (((event instanceof DiplomacyMessage)) && (((DiplomacyMessage)event).getTopic() != null) || ((event instanceof MessageAction)))
    {
      // The sender's copy is placed by turn order; the receiver's copy is appended, so its list
      // stays in arrival order.
      if (sortedByTurn) {
        // insert behind the last entry that is older or comes from the same sender
        long turn = event.getTimestamp();
        Province sender = event.getFrom();
        int pos = events.size();
        // Scans backwards from the end; with entries at turns 3,5,5 and a new turn-5 event from
        // another sender, it lands after the turn-3 entry.
        for (; pos > 0; pos--) {
          BaseEntry before = (BaseEntry)events.get(pos - 1);
          if (before.getTimestamp() < turn)
            break;
          if (before.getFrom() == sender) {
            break;
          }
        }
        

        events.add(pos, event);
      }
      else {
        events.add(event);
      }
    }
    store.advancePast(event.getKey());
    
    // Any change to the list invalidates the pending count.
    cachedCount = -1;
    cachedTurn = -1L;
  }
  
  public BaseEntry findEvent(UnsignedInt key)
  {
    for (int i = 0; i < events.size(); i++) {
      if (key.equals(((BaseEntry)events.get(i)).getKey())) {
        return (BaseEntry)events.get(i);
      }
    }
    return null;
  }
  
  /** The message with the key, same as findEvent. */
  public BaseEntry messageFor(UnsignedInt key) {
    return findEvent(key);
  }

  /** Same as findEvent. */
  public BaseEntry find(UnsignedInt key) {
    return findEvent(key);
  }

  /** Same as size. */
  public int getCount() {
    return size();
  }

  /** Same as getEvent. */
  public BaseEntry getAt(int pos) {
    return getEvent(pos);
  }

  /** Same as getEvent. */
  public BaseEntry getEntry(int pos) {
    return getEvent(pos);
  }

  /** Same as removeEvent. */
  public void remove(BaseEntry b) {
    removeEvent(b);
  }

  public BaseEntry getEvent(int pos) {
    return (BaseEntry)events.get(pos);
  }
  
  public int size() {
    return events.size();
  }
  


  private int cachedCount = -1;
  private long cachedTurn = -1L;
  
  /**
   * Counts inactive entries addressed to the nation from the previous turn; the result is reused
   * until the turn changes or the list changes.
   */
  public int countPending(GameState g, Province nation)
  {
    // The cache holds a single count, so asking for a different nation in the same turn returns
    // the first nation's count.
    if ((cachedCount == -1) || (cachedTurn != g.getCurrentDate().getTurn()))
    {
      long current = g.getCurrentDate().getTurn() - 1L;
      cachedCount = 0;
      cachedTurn = g.getCurrentDate().getTurn();
      
      for (int i = 0; i < events.size(); i++) {
        BaseEntry event = (BaseEntry)events.get(i);
        if ((event.getTimestamp() == current) && (!event.isActive()) && (nation.equals(event.getTo()))) {
          cachedCount += 1;
        }
      }
    }
    return cachedCount;
  }
  
  public void removeEvent(BaseEntry b)
  {
    events.remove(b);
    cachedCount = -1;
    cachedTurn = -1L;
  }
  
  /**
   * Static because the entry may live in another queue; the given nation's queue cache is cleared,
   * not this one's.
   */
  public static void updateEvent(Province nation, BaseEntry b, boolean active)
  {
    b.setActiveLinked(active);
    ActionQueue queue = nation.getActionQueue();
    queue.cachedCount = -1;
    queue.cachedTurn = -1L;
  }
  
  public UnsignedInt getId() {
    return store.getCounter();
  }
  
  public void addKey(UnsignedInt key)
  {
    store.setCounter(key);
  }
  
  public void removeKey(UnsignedInt key)
  {
    store.advancePast(key);
  }
  
  /**
   * Both range arguments are offset by one, so a nation at index 0 and a command count of 0 still
   * give a range of 1.
   */
  public UnsignedInt nextKey(GameState g, Province nation)
  {
    int table = g.getCommandCount() + 1;
    int bits = g.indexOfNation(nation.getRegion()) + 1;
    return store.nextInRange(table, bits);
  }
  
  List events;
  LocalIdGenerator store;
  /**
   * True for an open request sent to the nation, or for one the nation sent in a turn before the
   * given turn.
   */
  public boolean hasPendingRequest(Province nation, long turn)
  {
    for (int i = 0; i < size(); i++) {
      BaseEntry b = getEvent(i);
      if ((b instanceof DiplomacyMessage)) {
        DiplomacyMessage m = (DiplomacyMessage)b;
        if ((m.getTopic().isOpen()) && (m.getType() == MessageType.REQUEST))
        {
          if (nation.equals(m.getTo())) {
            return true;
          }
          
          if ((nation.equals(m.getFrom())) && (m.getTimestamp() < turn)) {
            return true;
          }
        }
      }
    }
    return false;
  }
  
  /**
   * Matches only acceptances addressed to the nation that are timestamped exactly one turn before
   * the given turn.
   */
  public boolean hasAcceptedAt(Province nation, long turn)
  {
    for (int i = 0; i < size(); i++) {
      BaseEntry b = getEvent(i);
      if ((b instanceof DiplomacyMessage)) {
        DiplomacyMessage m = (DiplomacyMessage)b;
        if ((m.getTopic().isOpen()) && (m.getType() == MessageType.RESPONSE_ACCEPTED))
        {
          if ((nation.equals(m.getTo())) && (m.getTimestamp() == turn - 1L)) {
            return true;
          }
        }
      }
    }
    return false;
  }
  
  /**
   * Each side gets its own entry; the receiver's entry swaps topic and partner so that each
   * entry's partner key points at the other copy.
   */
  public static void postMessage(UnsignedInt topic, UnsignedInt partner, long now, Province sender, Province receiver, String message)
  {
    sender.getActionQueue().addEvent(MessageAction.create(topic, partner, now, sender, receiver, message), true);
    receiver.getActionQueue().addEvent(MessageAction.create(partner, topic, now, sender, receiver, message), false);
  }
  
  public static void postDiplomacy(UnsignedInt topic, UnsignedInt partner, long now, Province from, Province to, DiplomaticAction type, Exchange contract)
  {
    from.getActionQueue().addEvent(DiplomacyMessage.create(topic, partner, now, from, to, type, contract), true);
    to.getActionQueue().addEvent(DiplomacyMessage.create(partner, topic, now, from, to, type, contract), false);
  }
  
  /**
   * Marks this entry and, if still present in the sender's queue, the linked copy with the same
   * outcome.
   */
  public static void answer(DiplomacyMessage answer, boolean accepted) {
    answer.setType(accepted ? MessageType.RESPONSE_ACCEPTED : MessageType.RESPONSE_REJECTED);
    DiplomacyMessage partner = (DiplomacyMessage)answer.getFrom().getActionQueue().findEvent(answer.getPartner());
    if (partner != null) {
      partner.setType(accepted ? MessageType.RESPONSE_ACCEPTED : MessageType.RESPONSE_REJECTED);
    }
  }

  /** A value that changes whenever an entry is added or removed: the number of entries. */
  public int getState() {
    return size();
  }

  /** Same as countPending. */
  public int getCount(GameState g, Province nation) {
    return countPending(g, nation);
  }

  /** Same as countPending. */
  public int countUnread(GameState g, Province nation) {
    return countPending(g, nation);
  }


  // names the commands read and post entries under

  /** Same as getEntry. */
  public BaseEntry get(int pos) {
    return getEntry(pos);
  }

  /** Whether a request with the nation is still open, as hasPendingRequest. */
  public boolean hasMessage(Province nation, long turn) {
    return hasPendingRequest(nation, turn);
  }

  /** Same as hasMessage. */
  public boolean hasOpenMessage(Province nation, long turn) {
    return hasPendingRequest(nation, turn);
  }

  /** Posts a text message to both sides, as postMessage. */
  public static void record(UnsignedInt topic, UnsignedInt partner, long now, Province sender, Province receiver, String message) {
    postMessage(topic, partner, now, sender, receiver, message);
  }

  /** Posts a diplomatic proposal to both sides, as postDiplomacy. */
  public static void createEvent(UnsignedInt topic, UnsignedInt partner, long now, Province from, Province to, DiplomaticAction type, Exchange contract) {
    postDiplomacy(topic, partner, now, from, to, type, contract);
  }

  /** Same as nextKey: a fresh key for an entry of the nation. */
  public UnsignedInt refFor(GameState g, Province nation) {
    return nextKey(g, nation);
  }

  /** Removes the entry with the given key, if there is one. */
  public void remove(UnsignedInt key) {
    BaseEntry b = find(key);
    if (b != null) {
      remove(b);
    }
  }

  /** Whether an open request binds the nation at the turn, as hasPendingRequest. */
  public boolean isLocked(Province nation, long turn) {
    return hasPendingRequest(nation, turn);
  }

  /** Same as isLocked: a truce with the nation holds at the given turn. */
  public boolean isActive(Province nation, long turn) {
    return isLocked(nation, turn);
  }
}
