/*
 * Holds one room's identity key, owner member, texts, picture, host names, path, salt, flags and
 * speed bounds. Rooms come from create() or from RoomSerializer, which sets the package-private
 * fields directly. validate() checks the required fields and throws a TaskException at the first
 * failure. The four boxed speed bounds are turned into TimeSpeed values through SpeedClassifier,
 * and overlaps() compares those values. Equality and hashing depend only on the key.
 */
package com.elvovex.lib.chess.tournament;

import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.auth.key.SecretKey;
import com.elvovex.lib.admin.access.AdminAccess;
import com.elvovex.lib.game.reward.SpeedClassifier;
import com.elvovex.lib.game.reward.TimeSpeed;
import com.elvovex.lib.b.a.cache.ServerList;
import com.elvovex.lib.suid.Key;
import com.elvovex.lib.suid.Keyed;
import com.elvovex.lib.suid.Rank;
import com.elvovex.lib.suid.Suid;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.chess.tournament.PictureHolder;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.time.Time;

/**
 * Room info.
 */
public final class Room implements Keyed, PictureHolder {
	
	/**
	 * Shared serializer; RoomSerializer writes and reads the fields below in one fixed order.
	 */
	public static final ObjectSerializer SERIALIZER = new RoomSerializer();

  @Override
  public Key getKey() {
    return getId();
  }
	
	/**
	 * Built on demand from hosts by getHostList and cleared by setHosts; RoomSerializer does not
	 * write it.
	 */
	private ServerList hostList;
	
	Member user;
	String name;
	String info;
	Pict picture;
	int size;
	String category;
	String[] hosts;
	String path;
  SecretKey salt;
  boolean active;
	boolean secret;
	Rank pictureType;
	Time lastSeen;
	boolean deleted;
	String tag;
	String note;
	/**
	 * startFrom/startUntil yield the fast end of the speed range, endFrom/endUntil the slow end; a
	 * null *Until value selects the default bound.
	 */
	Long startFrom, endFrom;
	Long startUntil, endUntil;
	Boolean flagged;
	long timestamp;
	
	Time created;
	Time updated;
	
	/** The ID of this Room. */
	Participant key;
	
	/**
	 * @param key the key.
	 */
	public Room(Participant key) {
		this.key = key;
	}
	
	/**
	 * Fills every field in one step; lastSeen, tag, the speed bounds and flagged start null, note
	 * starts as an empty string. The key's value must be a Suid or the cast throws a
	 * ClassCastException, and created takes its time from that Suid.
	 */
	public static Room create(Participant key, Member user, String name, String info, Pict picture, int size, String category, String[] hosts, String path, SecretKey salt, boolean active, boolean secret, Rank pictureType) {
		Room room = new Room(key);
		room.user = user;
		room.name = name;
		room.info = info;
		room.picture = picture;
		room.size = size;
		room.category = category;
		room.hosts = hosts;
		room.path = path;
		room.salt = salt;
		room.active = active;
		room.secret = secret;
		room.pictureType = pictureType;
		room.lastSeen = null;
		room.deleted = false;
		room.tag = null;
		room.note = "";
		room.startFrom = null;
		room.endFrom = null;
		room.startUntil = null;
		room.endUntil = null;
		room.flagged = null;
		room.timestamp = 0;
		// here we use the time of the Room key creation
		room.created = ((Suid)key.getValue()).getTime();
		// copy the created Time as updated
		room.updated = (Time) Time.CODEC.copy(room.created);
		return room;
	}
	
	/**
	 * Returns the ID of this Room.
	 * @return the ID;
	 */
	public Participant getId() {
		return key;
	}

	/**
	 * Checks run in a fixed order and the first failure throws. A picture is required only when
	 * pictureType is Rank.ZERO. For hosts {"a", null}, the loop throws "Host[1] was 'null'.".
	 */
	public void validate() throws TaskException {
		if (getRoomKey() == null) {
			throw new TaskException("Room was 'null'.");
		} else if (getUser() == null || !getUser().equals(AdminAccess.unitStart)) {
			throw new TaskException("User was 'null' or wasn't CORE (needs impl. for other Type.UNIT).");
		} else if (getName() == null || getName().length() == 0) {
			throw new TaskException("Name was 'null' or empty.");
		} else if (getInfo() == null || getInfo().length() == 0) {
			throw new TaskException("Info was 'null' or empty.");
		} else if (getPicture() == null && Rank.ZERO.equals(getPictureType())) { // a picture is only required for Rank.ZERO
			throw new TaskException("Pict was 'null'.");
		} else if (getHosts() == null || getHosts().length == 0) {
			throw new TaskException("Host was 'null' or empty");
		} else {
			for (int i=0; i<getHosts().length; ++i) {
				if (getHosts()[i] == null) {
					throw new TaskException("Host[" + i + "] was 'null'.");
				}
			}
		}

		// Reached only when every earlier check passed, because each failing branch above throws.
		if (getPath() == null || !getPath().equals("room")) {
			throw new TaskException("Path was 'null' or wasn't \"room\".");
		} else if (getSalt() == null) {
			throw new TaskException("Salt was 'null'");
		}
	}

	public Participant getRoomKey() {
	  return key;
	}

	/** Same as getRoomKey. */
	public Participant getKey4() {
		return key;
	}

	/** Same as getRoomKey. */
	public Participant getParticipant() {
		return key;
	}

	/** Same as getPicture. */
	public Pict getPict() {
		return picture;
	}

	/** Same as getPicture. */
	public Pict getIcon() {
		return picture;
	}

	/** Same as setPicture. */
	public void setIcon(Pict icon) {
		this.picture = icon;
	}

	/** Same as setUser: the member the room is accessed as. */
	public void setAccess(Member user) {
		this.user = user;
	}

	/**
	 * Changing the key changes equals and hashCode, so a room held in a hash-based collection can
	 * no longer be found there.
	 */
	public void setKey(Participant key) {
    this.key = key;	  
	}

  public Member getUser() {
    return user;
  }
  
  public void setUser(Member user) {
    this.user = user;
  }
  
  public String getName() {
    return name;
  }
  
  public void setName(String name) {
    this.name = name;
  }
  
  public String getInfo() {
    return info;
  }
  
  public void setInfo(String info) {
    this.info = info;
  }
  
	@Override
  public Pict getPicture() {
    return picture;
  }
  
  @Override
  public void setPicture(Pict picture) {
    this.picture = picture;
  }
  
  public int getSize() {
    return size;
  }

  public void setSize(int size) {
    this.size = size;
  }

  public String getCategory() {
    return category;
  }
  
  public void setCategory(String category) {
    this.category = category;
  }

  /**
   * Returns null while hosts is null; otherwise builds the list once and reuses it until setHosts
   * replaces the array.
   */
  public ServerList getHostList() {
    if (hostList == null && hosts != null) {
      hostList = new ServerList(hosts);
    }
    
    return hostList;
  }
  
  public String[] getHosts() {
		return hosts;
	}

	public void setHosts(String[] hosts) {
		this.hosts = hosts;
		// Clearing the cache makes the next getHostList call rebuild the list from the new array.
		this.hostList = null; // reset list!
	}

  public String getPath() {
    return path;
  }

  public void setPath(String path) {
    this.path = path;
  }

  public SecretKey getSalt() {
    return salt;
  }

  public void setSalt(SecretKey salt) {
    this.salt = salt;
  }
  
  public boolean isActive() {
    return active;
  }

  public void setActive(boolean active) {
    this.active = active;
  }
  
  public Rank getPictureType() {
    return pictureType;
  }

  public void setPictureType(Rank pictureType) {
    this.pictureType = pictureType;
  }
  
  public boolean isOnline() {
    // Online means lastSeen falls within the last 80 minutes (80*60*1000 = 4,800,000 ms); a null
    // lastSeen is never online.
    return lastSeen != null && lastSeen.getMillis() >= (Time.currentMillis() - 80*60*1000);
  }

  public boolean isSecret() {
    return secret;
  }
  
  public void setSecret(boolean secret) {
    this.secret = secret;
  }
  
  public boolean isDeleted() {
	  return deleted;
  }

	/**
	 * Returns 'true' if the speed range of this room overlaps with the given speed range.
	 * @param first the first speed (faster than 'last').
	 * @param last the last speed (slower than 'first').
	 * @return 'true' if the ranges overlap.
	 */
	public boolean overlaps(TimeSpeed first, TimeSpeed last) {
		// Inclusive comparison of ordinals, with lower ordinals meaning faster speeds. For a room
		// spanning ordinals 2..5, the query 4..7 overlaps (2<=7 and 5>=4), while 6..7 does not
		// (5<6).
		TimeSpeed validFrom = getValidFrom();
		TimeSpeed validUntil = getValidUntil();
		return validFrom.ordinal() <= last.ordinal() && validUntil.ordinal() >= first.ordinal();
	}
	
	public TimeSpeed getValidFrom() {
		// A null startUntil gives FLASH_SPEED_SHORT no matter what startFrom holds; otherwise a
		// null startFrom is classified as 0.
		return (startUntil == null ? SpeedClassifier.FLASH_SPEED_SHORT : SpeedClassifier.CLASSIFIER.classify(startFrom != null ? startFrom : 0, startUntil));
	}
	
	public TimeSpeed getValidUntil() {
		// A null endUntil gives SLOW_SPEED_MEDIUM; otherwise a null endFrom is classified as
		// Long.MAX_VALUE.
		return (endUntil == null ? SpeedClassifier.SLOW_SPEED_MEDIUM : SpeedClassifier.CLASSIFIER.classify(endFrom != null ? endFrom : Long.MAX_VALUE, endUntil));
	}
	
	public Time getCreated() {
		return created;
	}
	
	public Time getUpdated() {
		return updated;
	}
	
	public void setUpdated(Time updated) {
		this.updated = updated;
	}

	@Override
  public int hashCode() {
    // Uses the key alone, matching equals.
    return (key == null ? 0 : key.hashCode());
  }

  @Override
  public boolean equals(Object o) {
    // Two rooms with null keys are equal; otherwise equality is decided by the key's own equals.
    boolean equal = false;
    
    if (o != null && o instanceof Room) {
      Room room = (Room)o;
      if (this.key == null) {
        if (room.key == null) equal = true;
      } else {
        equal = this.key.equals(room.key);
      }
    }
    
    return equal;
  }
  
  @Override
  public String toString() {
  	// Shows the name passed through Messages.translate.
  	return Messages.translate(name);
  }
}
