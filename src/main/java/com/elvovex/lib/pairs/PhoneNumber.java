/*
 * Holds an international phone number with preferred and reachable flags. setNumber, which create
 * also uses, filters the input and accepts it only when it starts with + and CountryCallingCodes
 * finds a country for it. Equality and hashing use the stored number alone, so the flags do not
 * affect them.
 */
package com.elvovex.lib.pairs;

import com.elvovex.lib.country.CountryCallingCodes;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.text.CharsetValidator;

public final class PhoneNumber {
  
  // serializer
  public final static ObjectSerializer serializer = new PhoneNumberSerializer();

  String number; 
  boolean preferred;
  boolean reachable;
  
  PhoneNumber() {
  }
  
  public static PhoneNumber create(String number, boolean preferred, boolean reachable) throws TaskException {
    PhoneNumber nr = new PhoneNumber();
    nr.setNumber(number);
    nr.preferred = preferred;
    nr.reachable = reachable;
    return nr;
  }
  
  public String getNumber() {
    return number;
  }
  
  public void setNumber(String number) throws TaskException {
    // Passes the input through CharsetValidator.replaceIn with the set "+0123456789" and an empty
    // replacement, so the checks and the stored value both see that result rather than the raw
    // input.
    number = CharsetValidator.replaceIn("+0123456789", number, "");
    
    // the number must start with the international prefix
    if (!number.startsWith("+")) {
      throw new TaskException("Number doesn't start with the international dialing prefix \"+\".");
    }
    
    // A null country lookup rejects the number. The field is assigned only after both checks pass,
    // so a failed call keeps the previous number.
    if (CountryCallingCodes.countryOf(number) == null) {
      // invalid country...
      throw new TaskException("Number doesn't start with a valid international country prefix.");
    }
    
    // success - set number
    this.number = number;
  }

  public int hashCode() {
    return number.hashCode();
  }
  
  public boolean equals(Object o) {
    boolean equal = false;
    if (o != null && o instanceof PhoneNumber) {
      PhoneNumber compare = (PhoneNumber)o;
      equal = number.equals(compare.number);
    }
    return equal;
  }
  
  public String toString() {
    return number;
  }
  
}
