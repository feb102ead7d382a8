package com.elrefen.app.campaign;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.core.pict.LazyPict;
import com.elvovex.lib.account.access.Member;

/**
 * The summary of a map description.
 *
 * @see MapInfo
 */
public final class MapSummary {

    public static final ObjectSerializer serializer = new MapSummarySerializer();
    
	MapSummary() {
		// only to be prepared by the factory below (or by serializer)
	}
	
    /**
     * Takes only the board size from the game state, so the summary holds no full map content.
     */
    static MapSummary fromMapInfo(MapInfo info, boolean includeIcon) {
    	MapSummary summary = new MapSummary();
    	
    	summary.realm = info.getRealm();
    	summary.name = info.getName();
    	summary.description = info.getDescription();
    	// Leaving out the icon keeps lists of summaries small; it can be set later through
    	// setIcon.
    	summary.icon = (includeIcon ? info.getIcon() : null);
    	summary.width = info.getContent().getBoard().getWidth();
    	summary.height = info.getContent().getBoard().getHeight();
    	
    	return summary;
    	
    }
    
    /** The realm of the map. */
    public Member getRealm() {
        return this.realm;
    }

    
    /** The name of the map. */
    public String getName() {
        return this.name;
    }

    /** The description of the map. */
    public String getDescription() {
        return this.description;
    }

    /** The icon of this map. */
    public Pict getIcon() {
        return this.icon;
    }

    /** The icon of this map. */
    public void setIcon(LazyPict dist) {
    	// Takes the source as the icon directly, replacing any earlier one.
    	this.icon = dist;
    }

    /** Width/height of the map. */
    public int getWidth() {
        return this.width;
    }
    
    /** Width/height of the map. */
    public int getHeight() {
        return this.height;
    }
    
    /** The realm of the map. */
    Member realm;

    /** The name of the map. */
    String name;

    /** The description of the map. */
    String description;

    /** The icon of this map. */
    Pict icon;
    
    /** The size of this map. */
    int width;
    /**
     * Like width, fixed when the summary is made and not updated if the map changes.
     */
    int height;
    
}
