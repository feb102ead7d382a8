/*
 * Marks a message as an open request or an accepted or rejected reply; saves store the ordinal.
 */
package com.elrefen.app.diplomacy;

public enum MessageType {

  REQUEST,
  
  RESPONSE_ACCEPTED,
  
  RESPONSE_REJECTED;

  



  // static data

  private final static MessageType[] VALUES = MessageType.values();

  



  // static methods

  public static MessageType[] getValues() {
    return VALUES;
  }

}
