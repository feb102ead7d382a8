package com.elvovex.lib.serialization.elements;

import com.elvovex.lib.account.access.Member;

/** 
 * An order issued for a member.
 */
public abstract class Order extends Alter {
	
    Member picture;
    
    Order() {
    }
    
    public Member getPicture() {
		return picture;
	}

    /** The member the order is issued for; same as getPicture. */
    public Member getOwner() {
        return getPicture();
    }

    /** Same as getOwner. */
    public Member getMember() {
        return getOwner();
    }
}
