/*
 * One labelled set of contact details: lists of emails and phone numbers, plus one address. create
 * parses the given strings through EmailAddress.create and PhoneNumber.create, so bad input fails
 * with TaskException before the entry is returned. getEmail and getPhone return the first list
 * element, or null for an empty list.
 */
package com.elvovex.lib.pairs;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;

import java.util.ArrayList;
import java.util.List;

public final class ContactEntry {
  
  // serializer
  public final static ObjectSerializer serializer = new ContactEntrySerializer();

  String label;
  List/*<EmailAddress>*/ emails;
  List/*<PhoneNumber>*/ phones;
  Address address;
  
  ContactEntry() {
  }
  
  public static ContactEntry create(String email) throws TaskException {
    return create(email, null);
  }
  
  public static ContactEntry create(String email, String phone) throws TaskException {
    // Supplies an address with every part null rather than a null address.
    return create(email, phone, Address.create());
  }
  
  public static ContactEntry create(String email, String phone, Address address) throws TaskException {
    ContactEntry entry = new ContactEntry();
    // create leaves the label null, so toString returns null for entries built here.
    entry.label = null;
    
    // create emails
    entry.emails = new ArrayList(1);
    if (email != null) {
      entry.emails.add(EmailAddress.create(email));
    }
    // create phones
    entry.phones = new ArrayList(1);
    if (phone != null) {
      // A phone built here is neither preferred nor reachable.
      entry.phones.add(PhoneNumber.create(phone, false, false));
    }
    
    // address
    entry.address = address;
    
    return entry;
  }
  
  public EmailAddress getEmail() {
    return (emails.size() > 0) ? ((EmailAddress)emails.get(0)) : null;
  }
  
  public void addEmail(EmailAddress email) {
    emails.add(email);
  }
  
  public void clearEmails() {
    emails.clear();
  }
  
  public PhoneNumber getPhone() {
    return (phones.size() > 0) ? ((PhoneNumber)phones.get(0)) : null;
  }
  
  public Address getAddress() {
    return address;
  }

  public String toString() {
    return label;
  }
  
}
