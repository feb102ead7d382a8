package com.elvovex.lib.b.e.chat;

import com.elvovex.lib.a.task.ObjectSerializer;

import java.util.List;

/**
 * This wrapper data class represents an entry list.
 */
public final class EntryList {

  /** The serializer to read/write an entry list. */
  public static final ObjectSerializer SERIALIZER = new EntryListSerializer();

  // the entry list data
  int total;
  List entries;
  long timestamp;
  boolean flagged;
  
  // package private construction for serialization
  EntryList() {
  }
  
  /** Returns the total number of entries. */
  public int getTotal() {
    return total;
  }
  
  /** Returns the chat entry at given index within this list. */
  public ChatEntry getEntry(int index) {
    return (ChatEntry)entries.get(index);    
  }
  
  /** Returns the size of this returned list. */
  public int getSize() {
    return entries != null ? entries.size() : 0;
  }
  
  /** Returns the timestamp to determine whether the list has changed. */
  public long getTimestamp() {
    return timestamp;
  }
  
  public boolean isFlagged() {
    return flagged;
  }

}
