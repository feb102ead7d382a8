/*
 * Holds a flat summary of a GameState, filled by fromWorld and keyed by the Forum given at
 * construction. Its static serializer turns it into bytes. fromWorld copies header fields straight
 * across, takes the campaign from the session and a title from the rule set, takes size and region
 * from the board, and records four counts from the world.
 */
package com.elrefen.app.campaign;

import com.elrefen.app.goal.VictoryType;
import com.elrefen.app.map.GameDate;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.math.Version;
import com.elvovex.lib.suid.Key;
import com.elvovex.lib.suid.Keyed;
import com.elvovex.lib.suid.Rank;
import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.core.pict.LazyPict;
import com.elvovex.lib.time.DateTime;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.forum.model.Forum;
import com.elvovex.lib.game.reward.TurnSchedule;
import com.elvovex.lib.game.reward.TurnState;
import com.elvovex.lib.account.PackKey;

public final class WorldDigest implements Keyed {

	public static final ObjectSerializer serializer = new TurnDataSerializer(); 
    
	PackKey map;
	Version version;
	DateTime seed;
	DateTime secondarySeed;
	String name;
	Rank rules;
    String title;
    String subtitle;
    Member bounds;
    String description;
    String author;
    Pict player;
    boolean published;
	TurnState activeDate;
    VictoryType campaign;
    TurnSchedule layout;
    int width;
    int height;
	GameDate terrain;
	int startX;
	int startY;
	int endX;
	int endY;
	Forum header;
	
	@Override
	public Key getKey() {
		// The key is the header Forum, so digests built from worlds with the same context share a
		// key.
		return getHeader();
	}

    public WorldDigest(Forum header) {
    	this.header = header;
    }
    
    /**
     * The world must have a session, rule set and board, since fromWorld calls through each.
     * Several fields take values under other names: title holds the creator, subtitle the world's
     * version string, and description the name key.
     */
    public static WorldDigest fromWorld(GameState world) {
    	WorldDigest data = new WorldDigest(world.context);
    	
    	// basic info
    	data.map = world.getMap();
    	data.version = world.getClock();
    	data.seed = world.getTechTree();
    	data.secondarySeed = world.getUnitTree();
    	data.name = world.getTitle();
    	data.rules = world.getGameType();
    	data.title = world.getCreator();
    	data.subtitle = world.getVersion();
    	data.bounds = world.getOwner();
    	data.description = world.getNameKey();
    	data.author = world.getTagline();
    	data.player = world.getProfile();
    	data.published = world.isRanked();
    	
    	// current
        data.activeDate = world.getActiveDate();
        data.campaign = world.getSession().getCampaign();
        
        // ruleset
        data.layout = world.getRuleSet().getTitle();
        
        // map
        data.width = world.getBoard().getWidth();
        data.height = world.getBoard().getHeight();
        data.terrain = world.getBoard().getRegion();

        // stats
        data.startX = world.getCount();
        data.startY = world.getStartY();
        data.endX = world.getMatterCount();
        data.endY = world.countActiveMatters();

        return data;
    }

    public Forum getHeader() {
		return header;
	}

	public PackKey getMap() {
        return map;
    }
    
    /**
     * Returns the version, which fromWorld fills from the world clock.
     */
    public Version getVersion() {
        return version;
    }
    
    public String getTitle() {
        return title;
    }
    
    public String getDescription() {
        return description;
    }

    public Pict getPlayer() {
        return player;
    }

    /**
     * Accepts only a LazyPict, whereas fromWorld stores the world's profile Pict as it is.
     */
    public void setPlayer(LazyPict player) {
        this.player = player;
    }

    /**
     * Returns the world's active date.
     */
    public TurnState getActiveDate() {
        return activeDate;
    }
    
    public VictoryType getCampaign() {
        return campaign;
    }
	
}
