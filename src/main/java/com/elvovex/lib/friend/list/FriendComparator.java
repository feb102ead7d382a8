package com.elvovex.lib.friend.list;

import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.view.layout.ChildOrder;
import com.elvovex.lib.view.layout.OrderResult;
import com.elvovex.lib.time.Time;
import com.elvovex.lib.account.access.MailAddress;

/**
 * Orders rows: non-panels last, then online before offline, then loaded before unloaded, then by
 * earlier archive reference time.
 */
class FriendComparator implements ChildOrder {

  final FriendList owner;

  FriendComparator(final FriendList owner) {
    this.owner = owner;
  }

  @Override
  public OrderResult compare(final Element a, final Element b) {
    // elements other than connection panels go last
    if (!(a instanceof ConnectionPanel)) {
      return (b instanceof ConnectionPanel) ? OrderResult.B_BEFORE_A : OrderResult.EQUAL;
    } else if (!(b instanceof ConnectionPanel)) {
      return OrderResult.A_BEFORE_B;
    }
    final ConnectionPanel panelA = (ConnectionPanel) a;
    final ConnectionPanel panelB = (ConnectionPanel) b;

    final MailAddress addressA = panelA.getUser();
    final MailAddress addressB = panelB.getUser();

    // A panel without an address is looked up with a null account; owner.context must be set
    // before sorting.
    final boolean aOnline = owner.context.getConnection().getPresence().isOnline(addressA != null ? addressA.getAccount() : null);
    final boolean bOnline = owner.context.getConnection().getPresence().isOnline(addressB != null ? addressB.getAccount() : null);
    if (aOnline == bOnline) {
      if (addressA != null) {
        if (addressB != null) {
          // sort by archive reference time
          Time aTime = addressA.getArchiveRef();
          Time bTime = addressB.getArchiveRef();
          if (aTime != null) {
            if (bTime != null) {
              // Equal times give EQUAL; a time beats no time.
              if (aTime.isSame(bTime)) {
                return OrderResult.EQUAL;
              } else if (aTime.isBefore(bTime)) {
                return OrderResult.A_BEFORE_B;
              } else {
                return OrderResult.B_BEFORE_A;
              }
            } else {
              // a has time / b has no time
              return OrderResult.A_BEFORE_B;
            }
          } else {
            if (bTime != null) {
              // b has time / a has no time
              return OrderResult.B_BEFORE_A;
            } else {
              // none of them has a time
              return OrderResult.EQUAL;
            }
          }
        } else {
          // b doesn't have an address (unloaded)
          return OrderResult.A_BEFORE_B;
        }
      } else {
        // if a doesn't have an address (unloaded)
        if (addressB != null) {
          return OrderResult.B_BEFORE_A;
        } else {
          // neither a nor b have an address (unloaded)
          return OrderResult.EQUAL;
        }
      }
    } else {
      // online status different: online users first
      return aOnline ? OrderResult.A_BEFORE_B : OrderResult.B_BEFORE_A;
    }
  }

}
