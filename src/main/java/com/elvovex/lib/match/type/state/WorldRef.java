/*
 * Holds a key, a game member and a state span, written and read through the shared serializer.
 */
package com.elvovex.lib.match.type.state;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.calendar.Span;
import com.elvovex.lib.suid.Rank;

public final class WorldRef {

  public static final ObjectSerializer serializer = new WorldRefSerializer(); 

  Rank key;
  Member game;
  Span state;
  
  WorldRef(Rank key, Member game) {
    this.key = key;
    this.game = game;
    // The state starts null and is set only by WorldRefSerializer when reading.
    state = null;
  }
  
  public Member getGame() {
    return game;
  }
  
  public Span getState() {
    return state;
  }

}
