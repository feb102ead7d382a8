package com.elvovex.lib.admin.console;

import java.util.Comparator;

import com.elvovex.lib.account.access.MailFilter;

/**
 * Orders ban entries: those with a domain first, by domain; within equal domains, or with none,
 * entries with a host first, by host.
 */
class BanEntryComparator implements Comparator {
  
  final BanListLoader loader;
  
  BanEntryComparator(BanListLoader loader) {
    this.loader = loader;
  }

  @Override
  public int compare(Object o1, Object o2) {
    return compareEntries((MailFilter)o1, (MailFilter)o2);
  }
  
  /**
   * Both entries must be non-null; null domains and hosts are handled.
   */
  public int compareEntries(MailFilter af1, MailFilter af2) {
    // Default -1 is what the pair (domain, no domain) returns, putting entries with a domain
    // first.
    int comp = -1;

    if (af1.getDomain() != null) {
      if (af2.getDomain() != null) {
        
        // both have a domain
        if (af1.getDomain().equals(af2.getDomain())) {
          // same domain
          if (af1.getHost() != null) {
            // Example: same domain, hosts "a" and "b" gives a negative value, so "a" comes first.
            if (af2.getHost() != null) {
              // both have: alphabetical order
              comp = af1.getHost().compareTo(af2.getHost());
            } else {
              // entries with host first
              comp = -1;
            }
          } else {
            if (af2.getHost() != null) {
              // entries with host first
              comp = 1;
            } else {
              // neither has a host
              comp = 0;
            }
          }
        } else {
          // domain order
          comp = af1.getDomain().compareTo(af2.getDomain());
        }
      }
    } else {
      // Mirror of the default -1 case: entry one without a domain sorts after entry two with one.
      if (af2.getDomain() != null) {
        // domains always first
        comp = 1;
      } else {
        // Neither entry has a domain: hosts decide, with the same rules as for equal domains.
        if (af1.getHost() != null) {
          if (af2.getHost() != null) {
            // both have: alphabetical order
            comp = af1.getHost().compareTo(af2.getHost());
          } else {
            // entries with host first
            comp = -1;
          }
        } else {
          if (af2.getHost() != null) {
            // entries with host first
            comp = 1;
          } else {
            // neither has a host
            comp = 0;
          }
        }
      }
    }

    return comp;
  }
  
}
