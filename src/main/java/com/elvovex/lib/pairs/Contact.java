/*
 * A named contact that owns an ordered list of ContactEntry objects, the first of which counts as
 * primary. Email lookups scan the entries for the first one with an email. setEmail rewrites that
 * address in place, or attaches a new one to the first entry, or creates an entry when the list is
 * empty. The list is created by create or by ContactSerializer.read, and methods here use it
 * without a null check.
 */
package com.elvovex.lib.pairs;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;

import java.util.ArrayList;
import java.util.List;

public final class Contact {
  
  // serializer
  public final static ObjectSerializer serializer = new ContactSerializer();

  String name;
  List entries;
  
  Contact() {
  }
  
  public static Contact create(String name) {
    return create(name, null);
  }
  
  /** A contact with the name only, as create(name). */
  public static Contact createNamed(String name) {
    return create(name);
  }
  
  /**
   * Starts the list with capacity one and adds entry only when it is non-null, so create(name)
   * yields a contact with zero entries.
   */
  public static Contact create(String name, ContactEntry entry) {
    Contact contact = new Contact();
    contact.name = name;
    
    // create entries
    contact.entries = new ArrayList(1);
    if (entry != null) {
      contact.entries.add(entry);
    }
    
    return contact;
  }
  
  public String getName() {
    return name;
  }
  
  /**
   * Returns the first email of the earliest entry that has one, or null when no entry has an email
   * or there are no entries.
   */
  public EmailAddress getEmail() {
    EmailAddress find = null;
    for (int i = 0; i < entries.size(); i++) {
      ContactEntry entry = (ContactEntry)entries.get(i);
      if (entry.getEmail() != null) {
        find = entry.getEmail();
        break;
      }
    }
    return find;
  }
  
  /**
   * Both EmailAddress.create and setAddress throw TaskException for a string without an @. When
   * that happens, an existing address stays unchanged and nothing is added.
   */
  public void setEmail(String email) throws TaskException {
    EmailAddress emailAddress = getEmail();
    if (emailAddress == null) {
      emailAddress = EmailAddress.create(email);
      // add to first entry or create new entry if none
      if (getEntryCount() > 0) {
        getEntry(0).addEmail(emailAddress);
      } else {
        ContactEntry entry = ContactEntry.create(email, null);
        addEntry(entry);
      }
    }
    emailAddress.setAddress(email);
  }
  
  /** Same as setEmail(String), with the email of the entry. */
  public void setEmail(ContactEntry entry) throws TaskException {
    // A NullPointerException follows if the entry has no email, because getEmail then returns
    // null.
    setEmail(entry.getEmail().getAddress());
  }
  
  /**
   * Empties each entry's email list but keeps the entries themselves.
   */
  public void clearEmails() {
    for (int i = 0; i < getEntryCount(); i++) {
      ContactEntry entry = getEntry(i);
      entry.clearEmails();
    }
  }

  public ContactEntry getPrimaryEntry() {
    return (entries.size() > 0) ? (ContactEntry)entries.get(0) : null;
  }
  
  public ContactEntry getEntry(int index) {
    return (ContactEntry)entries.get(index);
  }
  
  public void addEntry(ContactEntry entry) {
    entries.add(entry);
  }
  
  public int getEntryCount() {
    return entries.size();
  }
  
  public String toString() {
    return name;
  }
  
}
