/*
 * Wraps one email string, checked only for containing an @ and stored trimmed. Equality and
 * hashing use the stored string, so two instances match exactly when their trimmed text is equal,
 * case included.
 */
package com.elvovex.lib.pairs;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;

public final class EmailAddress {
  
  // serializer
  public final static ObjectSerializer serializer = new EmailAddressSerializer();

  String address;
  
  EmailAddress() {
  }
  
  public static EmailAddress create(String email) throws TaskException {
    EmailAddress address = new EmailAddress();
    address.setAddress(email);
    return address;
  }
  
  public String getAddress() {
    return address;
  }
  
  public void setAddress(String address) throws TaskException {
    // The @ test runs before trimming, and a null argument throws NullPointerException here. On
    // failure the previous address is kept.
    if ((!address.contains("@"))) {
      throw new TaskException("EmailDoesNotContainAtMarkETC[i18n]: Email address does not contain an @-mark.");
    }
    this.address = address.trim();
  }

  public int hashCode() {
    return address.hashCode();
  }
  
  public boolean equals(Object o) {
    boolean equal = false;
    if (o != null && o instanceof EmailAddress) {
      EmailAddress compare = (EmailAddress)o;
      equal = address.equals(compare.address);
    }
    return equal;
  }

  public String toString() {
    return address;
  }
  
}
