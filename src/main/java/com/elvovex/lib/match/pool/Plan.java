package com.elvovex.lib.match.pool;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.calendar.schedule.Schedule;
import com.elvovex.lib.chess.tournament.Participant;
import com.elvovex.lib.choice.LocaleSettings;
import com.elvovex.lib.forum.model.ReportReason;
import com.elvovex.lib.game.reward.GameConfig;
import com.elvovex.lib.game.reward.GameSettings;
import com.elvovex.lib.game.reward.InfiniteMatch;
import com.elvovex.lib.game.reward.League;
import com.elvovex.lib.game.reward.Scenario;
import com.elvovex.lib.game.reward.Tournament;
import com.elvovex.lib.game.reward.TurnLimitedMatch;
import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.core.pict.PictProvider;
import com.elvovex.lib.suid.ArrayRankLookup;
import com.elvovex.lib.suid.Key;
import com.elvovex.lib.suid.Keyed;
import com.elvovex.lib.suid.Moment;
import com.elvovex.lib.suid.Rank;
import com.elvovex.lib.suid.RankLookup;
import com.elvovex.lib.suid.Suid;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.time.DateTime;
import com.elvovex.lib.time.Time;

/**
 * A plan for events that are scheduled via a CRON pattern.
 */
public final class Plan implements Keyed, PictProvider {
   
   /** The object serializer for this class instance. */
   public static final ObjectSerializer serializer = new PlanSerializer();

   /**
    * Two event kinds; validateFields only compares eventType against Rank.ZERO (major).
    */
   public static final RankLookup eventTypes = new ArrayRankLookup(
		   "MajorEvents[i18n]: Major Events",
		   "MinorEvents[i18n]: Minor Events");

   /** The event kinds offered for new plans, as eventTypes (the last one is the default). */
   public static final RankLookup INTERVALS = eventTypes;

   /** The label of an event kind. */
   public static final class EventTypeLabel {

	   private EventTypeLabel() {
	   }

	   /** The (translatable) name of the event kind, as eventTypes.nameOf. */
	   public static String labelOf(Rank eventType) {
		   return eventTypes.nameOf(eventType);
	   }
   }
   
   // ---------------------------------------------------------------------------------
   // data members
   
   Moment reward;
   DateTime template;
   DateTime formCopy;
   
   Member host;
   /** Required. Title of the event. */
   String name; // "Name of the event {ITER}"
   /** Required. Description of the event. */
   String info;
   /** RequiredForMajorEvents. Pict of the event. */
   Pict picture;
   int count;
   String description;
   
   Scenario form;
   /** Required. Game rules. */
   GameConfig rule;
   
   Member moderator;
   
   /** RequiredForRatedOrRewardGame. The name of the sponsoring organization of the tournament. */
   String sponsorName;
   
   String contact;
   
   Pict thumbnail;
   int slot;
   /** Optional. A link to an sponsor website featuring more information. */
   String link;
   boolean enabled;
   /** Major or minor event. */
   Rank eventType;

   PlanSpaceKey ware;
   
   Participant room;
   
   /** Required. Automatic re-scheduling based on the CRON pattern. */
   Schedule cron;

   /** How much in advance (in ms) a game is available for joining. */
   long prepTime;
   
   long startTime;
   
   /** Long.MAX_VALUE if open-ended. */
   long endTime;

   DateTime lastForm;

   /** Plan identifier. */
   PlanId planId;
   
   // ---------------------------------------------------------------------------------
   // to implement the keyed interface
   
   @Override
   public Key getKey() {
	   // Plans are keyed, hashed and compared solely by planId.
	   return getPlanId();
   }
   
   // ---------------------------------------------------------------------------------

   public Plan(PlanId planId) {
	this.planId = planId;
   }
   
   /**
    * Fields not passed in start empty: no moderator, sponsor, link or thumbnail, startTime 0 and
    * endTime Long.MAX_VALUE, so the plan is open-ended until setEndTime is called.
    */
   public static Plan create(PlanId planId, Member host, String name, String info, Pict picture, int count, String description, Scenario form, GameConfig rule, boolean enabled, Rank eventType, PlanSpaceKey ware, Participant room, Schedule cron, long prepTime) {
	   // create a new plan
	   Plan plan = new Plan(planId);
	   
	   plan.host = host;

	   plan.name = name;
	   plan.info = info;
	   plan.picture = picture;
	   plan.count = count;
	   plan.description = description;
	   
	   plan.form = form;
	   plan.rule = rule;

	   plan.moderator = null;
	   plan.sponsorName = null;
	   plan.contact = null;
	   plan.thumbnail = null;
	   plan.slot = 0;
	   plan.link = null;
	   plan.enabled = enabled;
	   plan.eventType = eventType;
	   
	   plan.ware = ware;
	   plan.room = room;

	   plan.cron = cron;
	   
	   plan.prepTime = prepTime;
	   plan.startTime = 0;
	   plan.endTime = Long.MAX_VALUE;

	   plan.lastForm = null;
	   plan.reward = null;
	   
	   // planId and its id must be non-null and the id must be a Suid, or this throws; template
	   // takes the time embedded in the id.
	   plan.template = ((Suid) planId.getId()).getTime();
	   // formCopy is produced through the DateTime serializer's copy, so later changes via setFormCopy
	   // replace formCopy without touching template.
	   plan.formCopy = (DateTime) DateTime.serializer.copy(plan.template);
	   
	   return plan;
   }
   
	// ---------------------------------------------------------------------------------
   
	public PlanId getPlanId() {
		return planId;
	}
	
	/**
	 * Validates the fields and checks the schedule against the given game settings.
	 * 
	 * @throws TaskException if the plan is not valid
	 */
	public void checkSchedule(GameSettings settings) throws TaskException {
		// Field checks run first so the settings checks below can call getForm, getRule and
		// getCron without null checks.
		validateFields();
    	
    	settings.validate(ReportReason.PLAN, getForm(), getRule());
        // Plans must end after a bounded number of turns, so settings without a turn limit are
        // rejected.
        if (settings.getTimeControl().getLast().isUnlimited()) {
        	throw new TaskException("Selected ware has no turn limit set.");
        }
        
    	if (settings.getTimeControl().getPeriod().isSlow()) {
    		if (getForm().getKind() != Tournament.TYPE && getForm().getKind() != League.TYPE) {
    			throw new TaskException("Slow games need to be of type tournament or league.");
    		}
    		
    		if (getForm().getInitTime() != null) {
    			throw new TaskException("Slow games cannot be set to initialize automatically.");
    		}

    		// Any field listing two or more values means more than one run per period; e.g.
    		// minutes {0,30} would run twice an hour.
    		if (getCron().getMinutes().getValues().length >= 2
    				|| getCron().getHours().getValues().length >= 2
    				|| getCron().getDaysOfMonth().getValues().length >= 2) {
    			throw new TaskException("The game is scheduled too often. Slow games can only be scheduled once a month at max.");
    		}
    		
    		// 86400000 ms = 24 h minimum sign-up window.
    		if (getPrepTime() < 86400000L) {
    			// 24h minimum sign up
    			throw new TaskException("The prep time (how much in advance a game is available for joining) needs to be 24h+ for slow games.");
    		}
    		// 5184000000 ms = 60 days maximum sign-up window.
    		if (getPrepTime() > 5184000000L) {
    			// 60d maximum sign up
    			throw new TaskException("The prep time (how much in advance a game is available for joining) needs to be 60 days or less slow games.");
    		}
    	}
    	
    	if (settings.getTimeControl().getPeriod().isLive()) {
    		// 1800000 ms = 30 minutes; fast games allow at most this much advance joining.
    		if (getPrepTime() > 1800000L) {
    			// 30min maximum sign up
    			throw new TaskException("The prep time (how much in advance a game is available for joining needs to be 30 minutes or less for fast games.");
    		}
    		
    		if (getForm().getKind() != TurnLimitedMatch.instance) {
    			throw new TaskException("Only matches are currently supported for fast games (needs implementation, please bug the developer!).");
    		}
    	}
	}

	/**
	 * Makes some quick validation on the fields
	 * 
	 * Throws Task exception on all critical fields that otherwise cause the
	 * event to not be schedulable.
	 * 
	 * @throws TaskException
	 */
	private void validateFields() throws TaskException {
		if (getName() == null || getName().length() == 0) {
			// the event has no title.
			throw new TaskException("Name was 'null' or empty.");
		}
		if (getInfo() == null || getInfo().length() == 0) {
			throw new TaskException("Info was 'null' or empty.");
		}
		// The picture is optional except when eventType is Rank.ZERO (major).
		if (getPict() == null && Rank.ZERO.equals(getEventType())) {
			throw new TaskException("Pict cannot be missing for major events.");
		}
		if (getRoom() == null) {
			throw new TaskException("Room was 'null'");
		}
		if (getWare() == null) {
			throw new TaskException("Ware was 'null'");
		}
		
		// A sponsor link only makes sense alongside a sponsor name.
		if (link != null && sponsorName == null) {
			throw new TaskException("Link available, but no sponsor name.");
		}
		
		if (getForm() == null) {
			throw new TaskException("Form was 'null'");
		}
		if (getForm().getKind() == InfiniteMatch.instance) {
			throw new TaskException("Form was of type MATCH_FOREVER.");
		}
		// An automatic init time, if set, must equal the form's time limit exactly.
		if (getForm().getInitTime() != null && getForm().getInitTime().longValue() != getForm().getTimeLimit()) {
			throw new TaskException("Auto init has to be 'null' or set to max. size of game.");
		}

		if (getRule() == null) {
			throw new TaskException("Rule was 'null'");
		}
		
		// Awards and prizes are assigned to the sponsor, so either one requires sponsorName.
		if (getRule().getRatings().hasAwards() && sponsorName == null) {
			// game has awards assigned & there is not sponsor to assign those awards to
			throw new TaskException("Game cannot have awards assigned without a sponsor.");
		}
		
		if (getRule().getRewards().hasPrizes() && sponsorName == null) {
			// game has prizes assigned & there is no sponsor to assign those prizes to
			throw new TaskException("Game cannot have prizes assigned without a sponsor.");
		}

		// always validate
		getForm().validate();
		// Runs only after the null checks above, since form and rule are dereferenced here.
		getRule().validate();
		
		if (getCron() == null) {
			throw new TaskException("CRON was 'null'");
		}
		// More than one minute value would fire several times per hour, e.g. minutes {0,30}.
		if (getCron().getMinutes().getValues().length >= 2) {
			throw new TaskException("Plan can run once an hour at max.");
		}
		
		// 900000 ms = 15 minutes minimum sign-up window.
		if (getPrepTime() < 900000L) {
			// 15 minute signup is minimum time allowed.
			throw new TaskException("Plan preparation time is too short.");
		}
	}
	
	public PlanId getId() {
		return getPlanId();
	}
	
   public Member getHost() {
      return host;
   }
    
   public String formatName(long iter, Time date) {
      // Throws if name is null; e.g. "Cup {ITER} {YEAR}" with iter 3 and a 2020 date gives "Cup 3
      // 2020", and a null date puts the translated n/a in place of the year.
      return name.replace("{ITER}", String.valueOf(iter)).replace("{YEAR}", (date != null) ? String.valueOf(date.getYear()) : Messages.translate("na[i18n]: n/a"));
   }
   
   public String getName() {
      return name;
   }

   public void setName(String name) throws TaskException {
      // Only this setter enforces the placeholder rule; create and the serializer assign name
      // directly.
      if ((name == null) || !(name.contains("{ITER}") || name.contains("{YEAR}"))) throw new TaskException("NameNeedsToContainITERorYEAR[i18n]: Name needs to contain \"{ITER}\" or \"{YEAR}\".");
      this.name = name;
   }

   public String getInfo() {
      return info;
   }

   public void setInfo(String info) {
      this.info = info;
   }

   @Override
   public Pict getPict() {
      return picture;
   }

   @Override
   public void setPict(Pict picture) {
      this.picture = picture;
   }

   public int getCount() {
      return count;
   }

   public void setCount(int count) {
      this.count = count;
   }

   public String getDescription() {
      return description;
   }

	public void setDescription(String description) {
      this.description = description;
   }

	public Scenario getForm() {
      return form;
   }

   public void setForm(Scenario form) {
      this.form = form;
   }

	public GameConfig getRule() {
      return rule;
   }

   public void setRule(GameConfig rule) {
      this.rule = rule;
   }
	
   public String getSponsorName() {
      return sponsorName;
   }

   public void setSponsorName(String sponsorName) {
      this.sponsorName = sponsorName;
   }
	
   public String getLink() {
   	return link;
   }
   
   public void setLink(String link) {
	   this.link = link;
   }
   
   public boolean isEnabled() {
		return enabled;
	}
   
   public void setEnabled(boolean enabled) {
	   this.enabled = enabled;
   }
   
   public Rank getEventType() {
       return eventType;
   }
   
   public void setEventType(Rank eventType) {
       this.eventType = eventType;
   }

   public PlanSpaceKey getWare() {
      return ware;
   }

   public void setWare(PlanSpaceKey game) {
      this.ware = game;
   }

   public Participant getRoom() {
      return room;
   }

   public void setRoom(Participant room) {
      this.room = room;
   }

	public Schedule getCron() {
		return cron;
	}

	public void setCron(Schedule cron) {
		this.cron = cron;
	}
	
	public long getPrepTime() {
		return prepTime;
	}

	public void setPrepTime(long prepTime) {
		this.prepTime = prepTime;
	}

	public long getStartTime() {
		return startTime;
	}

	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}
	
	/**
	 * Long.MAX_VALUE is the open-ended marker set by create.
	 */
	public boolean isOpenEnded() {
		return (endTime == Long.MAX_VALUE);
	}

	public long getEndTime() {
		return endTime;
	}

	public void setEndTime(long endTime) {
		this.endTime = endTime;
	}
	
	public DateTime getLastForm() {
		return lastForm;
	}
	
    public Moment getReward() {
    	return reward;
    }
	
	public DateTime getTemplate() {
		return template;
	}
	
	public DateTime getFormCopy() {
		return formCopy;
	}
	
	public void setFormCopy(DateTime formCopy) {
		this.formCopy = formCopy;
	}
	
	// ---------------------------------------------------------------

	@Override
	public int hashCode() {
		// Consistent with equals: both depend only on planId, and two plans with null ids are
		// equal.
		return (planId == null) ? 0 : planId.hashCode();
	}
	  
  	@Override
	public boolean equals(Object o) {
		boolean equal = false;
		if (o != null) {
			if (o instanceof Plan) {
				Plan other = (Plan) o;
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
		return Messages.translateIn(locale, name);
	}
	
	@Override
    public String toString() {
		return getLocalizedName(LocaleSettings.current());
    }
	  
}
