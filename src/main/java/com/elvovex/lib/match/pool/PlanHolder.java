/*
 * Holds, under a plan id, the Plan loaded for that id and the Player acting as its host, and
 * replaces a settings Moment built from a new default Suid each time either one is accepted.
 * create leaves plan, host and settings null, and setPlan must come before setHost with a non-null
 * host, since setHost reads the plan's ware. Equality and hashing use only the plan id.
 */
package com.elvovex.lib.match.pool;

import com.elvovex.lib.choice.LocaleSettings;
import com.elvovex.lib.suid.Key;
import com.elvovex.lib.suid.Keyed;
import com.elvovex.lib.suid.Moment;
import com.elvovex.lib.suid.Suid;
import com.elvovex.lib.text.Messages;

/**
 * Pairs a plan id with its current Plan and Player; settings is replaced with a fresh Moment
 * whenever either is set.
 */
public final class PlanHolder implements Keyed {
   
    /**
     * Stays null until the first accepted setPlan or setHost.
     */
    private Moment settings; // must not be null if non-null plan
	private Plan plan;
	private Player host;
	private PlanId planId;
	
	// ---------------------------------------------------------------------------------
	// to implement the keyed interface
	
    @Override
    public Key getKey() {
    	return getPlanId();
    }

	private PlanHolder(PlanId planId) {
		this.planId = planId;
	}
	
    public static PlanHolder create(PlanId planId) {
 	   PlanHolder holder = new PlanHolder(planId); 	   
 	   
 	   holder.plan = null;
 	   holder.host = null;
 	   
 	   return holder;
    }
   
  	public PlanId getPlanId() {
  		return planId;
  	}
  	
  	/** Same as getPlanId. */
  	public PlanId getId() {
  		return planId;
  	}
  	
  	public Moment getSettings() {
  		return settings;
    }
    
    private void initSettings() {
       this.settings = new Moment(Suid.createDefault());
    }
	
  	public void setPlan(Plan plan) {
  		
  		// A plan with a different id is rejected, so a non-null plan held here always carries the
  		// holder's own id.
  		if (!planId.equals(plan.getId())) {
  			throw new RuntimeException("Wrong plan ID.");
  		}
  		
  		this.plan = plan;
  		initSettings();
  	}
  	
  	public void setHost(Player host) {
  		// A null host, or one whose state differs from the plan's ware, is ignored without error
  		// and leaves the previous host and settings in place.
  		if (host != null && plan.getWare().equals(host.getState())) {
	  		this.host = host;
	  		initSettings();
  		}
  	}
  	
  	public Plan getPlan() {
  		return plan;
  	}
  	
  	public Player getHost() {
  		return host;
  	}
  	
	// -----------------------------------------------------------------
	
	@Override
	public int hashCode() {
		return (planId == null) ? 0 : planId.hashCode();
	}
	  
  	@Override
	public boolean equals(Object o) {
		boolean equal = false;
		if (o != null) {
			if (o instanceof PlanHolder) {
				PlanHolder other = (PlanHolder) o;
				if (this.planId == null) {
					if (other.planId == null) {
						equal = true;
					}
				} else {
					equal = this.planId.equals(other.planId);
				}
			}
		}
		return equal;
	}
  	
	public String getLocalizedName(LocaleSettings locale) {
		return (plan != null) ? plan.getLocalizedName(locale) : Messages.translate("na[i18n]: n/a");
	}
	
	@Override
    public String toString() {
		return getLocalizedName(LocaleSettings.current());
    }
}
