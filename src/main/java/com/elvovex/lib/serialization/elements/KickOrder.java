package com.elvovex.lib.serialization.elements;

import com.elvovex.lib.account.access.Member;

/** 
 * The instruction to kick a player from the world.
 */
public final class KickOrder extends Order {
	
	Member picture3;
	
	KickOrder() {
	}
	
	public Member getPicture3() {
		return picture3;
	}

	/** The member who kicks, as getOwner. */
	public Member getKicker() {
		return getOwner();
	}

	/** The member who is kicked, as getPicture3. */
	public Member getKicked() {
		return getPicture3();
	}
	
    @Override
    public String toString() {
    	return "ALTER_KICK";
    }
}
