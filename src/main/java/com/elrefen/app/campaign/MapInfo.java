package com.elrefen.app.campaign;

import com.elvovex.lib.choice.LocaleSettings;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.font2.ImageDrawing;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.account.access.Member;

/**
 * A map description.
 *
 * @see Campaign
 */
public final class MapInfo {

    public static final ObjectSerializer serializer = new MapInfoSerializer();
    
    /** The realm of the map. */
    Member realm;

    /** The name of the map. */
    String name;

    /** The description of the map. */
    String description;

    /** The icon of this map. */
    Pict icon;
    
    /** The game state that holds the map content. */
    GameState content;

    MapInfo() {
        // only to be used by serializer
    }

    static MapInfo create(Member realm, String name, String description, Pict icon, GameState content) {
        MapInfo info = new MapInfo();
        
        info.setRealm(realm);
        info.setName(name);
        info.setDescription(description);
        info.setIcon(icon);
        info.setContent(content);
        
        return info;
    }

    public void validate() throws TaskException {
        // A null name is rejected along with an empty one.
        if (this.name == null || this.name.length() < 1) {
            throw new TaskException("Map name \"" + Messages.translate(this.name) + "\" is too short.");
        }
        // The description must be 1 to 128 characters; 129 fails.
        if (this.description == null || this.description.length() < 1 || this.description.length() > 128) {
            throw new TaskException("Map description \"" + Messages.translate(this.description) + "\" is too short/long (max. 128 characters).");
        }
        // an icon filled entirely with the default red color counts as not set
        if (this.icon == null || ImageDrawing.isUniform(this.icon.getBitmap(), -8388608)) {
            throw new TaskException("No map icon set. Replace the currently \"red\" icon with a map icon of your own in the format 80x80.");
        }
        // Both sides need at least 2 cells, so a 1x5 map fails.
        if (content.getBoard().getWidth() < 2 || content.getBoard().getHeight() < 2) {
            throw new TaskException("Map is too small.");
        }
    }

    /** The realm of the map. */
    public Member getRealm() {
        return this.realm;
    }

    /** The realm of the map. */
    public void setRealm(Member realm) {
        this.realm = realm;
    }

    /** The name of the map. */
    public String getName() {
        return this.name;
    }

    /** The name of the map. */
    void setName(String name) {
        this.name = name;
    }

    /** The description of the map. */
    public String getDescription() {
        return this.description;
    }

    /** The description of the map. */
    void setDescription(String description) {
        this.description = description;
    }

    /** The icon of this map. */
    public Pict getIcon() {
        return this.icon;
    }

    /** The icon of this map. */
    void setIcon(Pict icon) {
        this.icon = icon;
    }

    /** The map's main content. */
    public GameState getContent() {
        return this.content;
    }

    /** Same as getContent(): the base map's board state, which the editor edits. */
    public GameState getBoard() {
        return getContent();
    }

    /** Same as setRealm: the member the map belongs to. */
    public void set(Member realm) {
        setRealm(realm);
    }

    /**
     * Private: the content is set only by create, and by the serializer writing the field
     * directly.
     */
    private void setContent(GameState content) {
        this.content = content;
    }

    public String format(LocaleSettings locale) {
        return Messages.translateIn(locale, getName());
    }

    @Override
    public String toString() {
        return format(LocaleSettings.getDefault());
    }

}
