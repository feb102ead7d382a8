/*
 * Holds the description of a discussion topic, keyed by its AccountId: the audience id, owner and
 * peer members, a label, two pictures and a Time policy. The fields are package-private so
 * TopicInfoCodec can fill them. Outside the package only the picture exposed through PictProvider
 * can be changed.
 */
package com.elvovex.lib.b.e.topic;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.suid.Key;
import com.elvovex.lib.suid.Keyed;
import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.core.pict.PictProvider;
import com.elvovex.lib.time.Time;
import com.elvovex.lib.account.access.Member;

/**
 * TopicInfo is the info of a discussion topic. 
 */
public final class TopicInfo implements Keyed, PictProvider {

	public static final ObjectSerializer codec = new TopicInfoCodec();

	@Override
	public Key getKey() {
		return getAccount();
	}

	AccountId account;
	AudienceId role;
	Member owner;
	Member peer;
	String label;
	Pict secondaryAudience;
	Pict primaryAudience;
	Time policy;

	public TopicInfo(AccountId account) {
		this.account = account;
	}	
	
	public AccountId getAccount() {
		return account;
	}
	
	public AccountId getHomeAccount() {
	    return getAccount();
	}

	public Member getOwner() {
		return owner;
	}
	
	public Member getOwnerView() {
		return getOwner();
	}
	
	/**
	 * Anonymous means no owner member was set or decoded.
	 */
	public boolean isAnonymous() {
	    return owner == null;
	}

	public Member getPeer() {
		return peer;
	}
	
	public String getLabel() {
		return label;
	}

    public Pict getPrimaryAudience() {
        return primaryAudience;
    }
    
    public Pict getSecondaryAudience() {
        return secondaryAudience;
    }
    
    /**
     * The PictProvider picture is the secondaryAudience field, so setPict replaces it and leaves
     * primaryAudience untouched.
     */
    @Override
    public Pict getPict() {
        return secondaryAudience;
    }
    
    @Override
    public void setPict(Pict pict) {
        secondaryAudience = pict;
    }	

	public Time getPolicy() {
		return policy;
	}

}
