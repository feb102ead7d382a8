package com.elvovex.lib.game.reward;

import java.util.ArrayList;
import java.util.List;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.award.Token;

/**
 * The award schedule with play and game award groups.
 */
public final class AwardSchedule {

	/** The object serializer. */
    public static final ObjectSerializer serializer = new AwardScheduleSerializer();
    
    /**
     * Each award kind has a main list and an alt list. The boolean playAward argument of the
     * accessors selects the main list when true and the alt list when false.
     */
    boolean playable;
    List playAwards; 
    List altPlayAwards;
    List gameAwards; 
    List altGameAwards;
    
    AwardSchedule() {
    }

    /** Creates a new award schedule. */
    public static AwardSchedule create() {
    	// Defaults to a schedule that is not playable.
    	return create(false);
    }
    
    /** Creates a new award schedule. */
    public static AwardSchedule create(boolean playable) {
    	AwardSchedule result = new AwardSchedule();
    	result.playable = playable;

    	result.playAwards = new ArrayList(16);
    	result.altPlayAwards = new ArrayList(16);
    	result.gameAwards = new ArrayList(16);
    	result.altGameAwards = new ArrayList(16);
    	return result;
    }
    
    /** Validates the schedule. Throws an exception if the schedule is not valid. */
    public void validate() throws TaskException {
    	// check our sizes
    	for (int i = 0; i < 2; i++) {
    		
    		boolean playAward = (i == 0);
    		
    		// go through all awards
    		for (int i2 = 0; i2 < countAwards(playAward); i2++) {
    			AwardGroup group = getAward(i2, playAward);
    			
    			for (int i1 = 0; i1 < group.getAwardCount(); i1++) {
    				if (group.getAward(i1).getAmount() < 0) throw new TaskException("Play Award size needs to be positive or 0.");
    			}
    		}
    		
    		// go through all game awards
    		for (int i2 = 0; i2 < countGameAwards(playAward); i2++) {
    			AwardGroup group = getGameAward(i2, playAward);
    		
    			
    			for (int i1 = 0; i1 < group.getAwardCount(); i1++) {
    				if (group.getAward(i1).getAmount() < 0) throw new TaskException("Game Award size needs to be positive or 0.");
    			}
    		}
    	}
    }
    
    public boolean isPlayable() {
		return playable;
	}

	/** Same as isPlayable: the minimum rating (rated) flag. */
	public boolean getMinRating() {
		return playable;
	}

	/** Same as setPlayable. */
	public void setMinRating(boolean playable) {
		setPlayable(playable);
	}

	/** A playable schedule makes the game rated (see GameSettings.validate). */
	public boolean isRated() {
		return playable;
	}

	public void setPlayable(boolean playable) {
		this.playable = playable;
	}	    

	public boolean hasAwards() {
		return (hasPlayAwards() || hasGameAwards());
	}

	public boolean hasPlayAwards() {
		return (playAwards.size() > 0 || altPlayAwards.size() > 0);
	}

	public boolean hasGameAwards() {
		return (gameAwards.size() > 0 || altGameAwards.size() > 0);
	}
	
	public AwardGroup getPlayAward(int index) {
		return getAward(index, true);
	}

	public AwardGroup getAward(int index, boolean playAward) {
		// With playAward false this returns from altPlayAwards, not from a game list.
		return (playAward ? (AwardGroup)playAwards.get(index) : (AwardGroup)altPlayAwards.get(index));
	}

	public int getPlayAwardCount() {
		return countAwards(true);
	}

	public int countAwards(boolean playAward) {
		return (playAward ? playAwards.size() : altPlayAwards.size());
	}

	/**
	 * The game lists are read and counted here, but addAward only ever adds to the play lists.
	 */
	public AwardGroup getGameAward(int index, boolean playAward) {
		return (playAward ? (AwardGroup)gameAwards.get(index) : (AwardGroup)altGameAwards.get(index));
	} 

	public int countGameAwards(boolean playAward) { 
		return (playAward ? gameAwards.size() : altGameAwards.size());
	}

	/** Adds an award (i.e. reward and its amount) to this schedule. */
	public void addAward(long id, Token reward, long amount) {
		addAward(id, reward, amount, true);
	}
	
	/** Adds an award (i.e. reward and its amount) to this schedule. */
	public void addAward(long id, Token reward, long amount, boolean playAward) {
		// Zero is refused, but negative amounts are accepted here and only caught by validate.
		if (amount == 0) throw new RuntimeException("Award size cannot be 0.");
		if (playAward) {
			// first, lets look if an award for the ID already exists - otherwise we add a new one
			for (int i = 0; i < playAwards.size(); i++) {
				if (id == ((AwardGroup)playAwards.get(i)).getId()) {
					// found
					((AwardGroup)playAwards.get(i)).awards.add(new Award(reward, amount));
					return;
				}
			}
			
			// not found.. we add a new one
			playAwards.add(new AwardGroup(id, reward, amount)); 
		}
		else {

			for (int i = 0; i < altPlayAwards.size(); i++) {
				if (id == ((AwardGroup)altPlayAwards.get(i)).getId()) {
					// found
					((AwardGroup)altPlayAwards.get(i)).awards.add(new Award(reward, amount));
					return;
				}
			}
			
			// not found.. we add a new one
			altPlayAwards.add(new AwardGroup(id, reward, amount)); 
		}
	}
	
}
