package com.elrefen.app.campaign;

import com.elvovex.lib.choice.LocaleSettings;
import com.elvovex.lib.time.DateTime;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.math.Version;
import com.elvovex.lib.suid.Key;
import com.elvovex.lib.suid.Keyed;
import com.elvovex.lib.suid.LocalIdGenerator;
import com.elvovex.lib.suid.Rank;
import com.elvovex.lib.suid.UnsignedInt;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.account.PackKey;
import com.elrefen.app.diplomacy.Negotiation;
import com.elrefen.app.diplomacy.Realm;
import com.elrefen.app.diplomacy.ServiceBundle;
import com.elrefen.app.diplomacy.TradeGood;

import java.util.ArrayList;
import java.util.List;

/**
 * A basic local campaign.
 *
 * @see Scenario
 */
public final class Campaign implements Keyed {

    public static final ObjectSerializer serializer = new MapDataSerializer();
    public static final Serialization registry = new Serialization();

    /** The viewer version. */
    com.elvovex.lib.math.Version viewer;

    /** The clock state (starts at the current time) and its saved copy. */
    DateTime state;
    DateTime savedState;

    String name;
    Rank listener;

    /** The game rules. */
    private WorldData rules;

    /** The map this game is played on. */
    private MapInfo map;

    /** The map generator page (if it exists). */
    private MapGenerator campaignSetup;

    /** The provider of new ids. */
    LocalIdGenerator provider;

    /** The scenario pages. */
    private List scenarios;

    /** The location of the campaign. */
    PackKey location;

    /** Creates a new campaign together with its map. */
    public static Campaign create(PackKey location, Version viewer, String name, Rank listener, WorldData rules, Member creator, String mapName, String mapDescription, Pict mapIcon, int width, int height, boolean realistic) {
        // The constructor sets only the location; every other field stays null until create or
        // configure fills it.
        Campaign campaign = new Campaign(location);
        campaign.viewer = viewer;
        // The live clock and its saved copy start equal, so restoreSnapshot right after creation
        // changes nothing in the map.
        campaign.state = DateTime.now();
        // A separate copy, so advancing the live clock never moves the snapshot.
        campaign.savedState = (DateTime)DateTime.serializer.copy(campaign.state);
        campaign.name = name;
        campaign.listener = listener;
        campaign.rules = rules;
        // The map's game state receives the same clock objects as the campaign, not copies.
        campaign.map = MapInfo.create(
            creator,
            mapName,
            mapDescription,
            mapIcon,
            GameState.createMatch(location, viewer, campaign.state, campaign.savedState, name, listener, mapName, null, rules, width, height, realistic));
        campaign.campaignSetup = null;
        campaign.provider = LocalIdGenerator.create();
        // An empty scenario list means start() fails unless a map generator is set.
        campaign.scenarios = new ArrayList();
        return campaign;
    }
    
    /** Sets the parameters once; throws if they are already set. */
    public void configure(WorldData rules, MapInfo map, MapGenerator setup, List scenarios) {
        // Any of the four already being non-null counts as configured, so this only succeeds on an
        // instance built by the constructor alone, never after create.
        if (this.rules != null || this.map != null || this.campaignSetup != null || this.scenarios != null) {
            throw new RuntimeException("Parameters already set.");
        }
        this.rules = rules;
        this.map = map;
        this.campaignSetup = setup;
        this.scenarios = scenarios;
    }
    
    /**
     * Package-private so that create and the serializer are the only ways in; the result needs
     * configure before most methods work.
     */
    Campaign(PackKey location) {
        this.location = location;
    }

    public com.elvovex.lib.account.PackEntry createView() {
        return new com.elvovex.lib.account.PackEntry(this.location, this.viewer);
    }

    @Override
    public Key getKey() {
        // The key is a fresh entry built on each call from location and viewer, so two campaigns
        // with equal values give equal keys only if the entry compares by value.
        return createView();
    }

    public PackKey getLocation() {
        return this.location;
    }

    /**
     * Throws on the first invalid part; the map is checked before any scenario.
     */
    public void start() throws TaskException {
        map.validate();
        // With a generator, an empty scenario list is allowed; without one, at least one scenario
        // is required.
        if (campaignSetup != null) {
            campaignSetup.validate();
        } else if (scenarios.size() == 0) {
            throw new TaskException("No scenarios defined.");
        }
        // validate scenarios always
        for (int i = 0; i < scenarios.size(); i++) {
            ((Scenario)scenarios.get(i)).validate();
        }
    }

    /** Sets the location and passes a copy of it to the map, the map generator and all scenarios. */
    public void setLocation(PackKey location) {
        // Each receiver gets its own copy, so a later change to one part's location does not leak
        // into the others.
        this.location = location;
        map.getContent().setLocation((PackKey)PackKey.SERIALIZER.copy(location));
        if (campaignSetup != null) {
            campaignSetup.setLocation((PackKey)PackKey.SERIALIZER.copy(location));
        }
        for (int i = 0; i < scenarios.size(); i++) {
            ((Scenario)scenarios.get(i)).getSetup().setLocation((PackKey)PackKey.SERIALIZER.copy(location));
        }
    }

    /** Returns the viewer version. */
    public Version getViewer() {
        return this.viewer;
    }

    /** Sets the viewer version and passes a copy of it to the map, the map generator and all scenarios. */
    public void setViewer(Version viewer) {
        this.viewer = viewer;
        // Copies per receiver for the same reason as in setLocation.
        this.map.getContent().setViewer((Version)Version.CODEC.copy(viewer));
        if (campaignSetup != null) {
            // The generator takes the viewer through setSettings rather than a setViewer method.
            this.campaignSetup.setSettings((Version)Version.CODEC.copy(viewer));
        }
        for (int i = 0; i < scenarios.size(); i++) {
            ((Scenario)scenarios.get(i)).getSetup().setViewer((Version)Version.CODEC.copy(viewer));
        }
    }

    public DateTime getSnapshot() {
        return this.savedState;
    }

    /**
     * The snapshot is reset first, then every part gets its own copy of the reset clock; the live
     * state field itself is not touched.
     */
    public void restoreSnapshot() {
        this.savedState.reset();
        this.map.getContent().setClockState((DateTime)DateTime.serializer.copy(this.savedState));
        if (campaignSetup != null) {
            this.campaignSetup.setClock((DateTime)DateTime.serializer.copy(this.savedState));
        }
        for (int i = 0; i < scenarios.size(); i++) {
            ((Scenario)scenarios.get(i)).getSetup().setClockState((DateTime)DateTime.serializer.copy(this.savedState));
        }
    }

    /** Returns the name of the campaign (we use name of map). */
    public String getName() {
        // The campaign's own name field is not read here; it holds only what create or
        // startCampaignSetup set.
        return this.getMapName();
    }

    /**
     * Writes the map name and the creator of every game state, but not the campaign's own name
     * field.
     */
    public void setName(String name) {
        this.map.setName(name);
        this.map.getContent().setCreator(name);
        if (campaignSetup != null) {
            this.campaignSetup.setSubtitle(name);
        }
        for (int i = 0; i < scenarios.size(); i++) {
            ((Scenario)scenarios.get(i)).getSetup().setCreator(name);
        }
    }

    /** Sets the description of the map. */
    public void setMapDescription(String description) {
        this.map.setDescription(description);
    }

    /** Returns the name of the map (we use name of campaign). */
    public String getMapName() {
        return this.map.getName();
    }

    /** Returns the realm on which the map is played. */
    public Member getMapSize() {
        return this.map.getRealm();
    }

    /** Returns the icon set in the map description. */
    public Pict getMapIcon() {
        return this.map.getIcon();
    }

    /** Sets the icon set in the map description. */
    public void setMapIcon(Pict icon) {
        this.map.setIcon(icon);
    }

    /** Returns the game rules. */
    public WorldData getRules() {
        return this.rules;
    }

    /** Returns the currently open map. */
    public MapInfo getMap() {
        return this.map;
    }

    /**
     * Replaces any existing generator; the live and saved clocks are passed as they are, not
     * copied.
     */
    public void startCampaignSetup(Member realm, String mapName, String mapDescription, Pict mapIcon) {
        this.campaignSetup = MapGenerator.create(this.location, this.viewer, state, savedState, this.name, this.listener, this.getName(), realm, mapName, mapDescription, mapIcon);
    }

    public void clearCampaignSetup() {
        this.campaignSetup = null;
    }

    public boolean hasCampaignSetup() {
        return (this.campaignSetup != null);
    }

    public MapGenerator getCampaignSetup() {
        return this.campaignSetup;
    }

    /** Finds and returns the scenario identified by given id (or null). */
    public Scenario findScenario(UnsignedInt id) {
        for (int i = 0; i < this.scenarios.size(); i++) {
            // Calls equals on id, so a null id throws instead of returning null.
            if (id.equals(((Scenario)scenarios.get(i)).getTarget())) {
                return (Scenario)scenarios.get(i);
            }
        }

        // not found
        return null;
    }

    /** Returns the desired scenario. */
    public Scenario getScenario(int index) {
        return (Scenario)this.scenarios.get(index);
    }

    /** Returns the number of scenarios. */
    public int getScenarioCount() {
        return (this.scenarios != null ? this.scenarios.size() : 0);
    }

    /** Adds a scenario with a generated name. */
    public Scenario addScenario(Member realm) {
        // The name uses the counter before createScenario advances it, so the first scenario is
        // named after the counter's current value.
        Scenario scenario = createScenario(realm, "Scenario " + this.provider.getCounter().getValue(), null, null);

        // return it
        return scenario;
    }

    public Scenario createScenario(Member map, String name, String description, Pict icon) {
        // Each scenario starts from a copy of the map's game state, so edits to a scenario do not
        // change the map.
        Scenario scenario = Scenario.create(
            this.provider.next(),
            map, name, description, icon,
            (GameState)GameState.serializer.copy(this.map.getContent()));

        // add it
        this.scenarios.add(scenario);

        // return it
        return scenario;
    }

    public Scenario duplicateScenario(Scenario source) {
        // The copy gets a fresh id and no description or icon; only the map, name and game state
        // carry over.
        Scenario copy = Scenario.create(
            this.provider.next(),
            source.getMap(), source.getName() + " (copy)", null, null,
            (GameState)GameState.serializer.copy(source.getSetup()));

        // add it
        this.scenarios.add(copy);

        // return it
        return copy;
    }

    /** Changes the order a scenario has. */
    public void moveScenario(int index, boolean up) {
        // change index
        int target = up ? index-1 : index+1;
        // Moving the first item up or the last item down throws before the list is changed.
        if (target < 0 || target >= this.scenarios.size()) {
            throw new IndexOutOfBoundsException("Index: " + target);
        }
        Scenario scenario = (Scenario)this.scenarios.remove(index);
        this.scenarios.add(target, scenario);
    }

    /** Removes a scenario from the campaign. */
    public void removeScenario(int index) {
        // remove it
        this.scenarios.remove(index);
    }

    /**
     * The map name is also the campaign's display text.
     */
    public String format(LocaleSettings locale) {
        return Messages.translateIn(locale, this.map.getName());
    }

    @Override
    public String toString() {
        return format(LocaleSettings.getDefault());
    }

    // the map editor's names

    /**
     * The versions the campaign stands at: its viewer version. A campaign whose version is
     * Version.DRAFT has not been published yet.
     */
    public java.util.Set getSnapshotOf() {
        return java.util.Collections.singleton(this.viewer);
    }

    /** Same as setViewer. */
    public void setRules(Version viewer) {
        setViewer(viewer);
    }

    /** Same as setMapDescription. */
    public void setDescription(String description) {
        setMapDescription(description);
    }

    /** Same as setMapIcon. */
    public void setIcon(Pict icon) {
        setMapIcon(icon);
    }

    /** Starts a map generator page; same as startCampaignSetup. */
    public void setPublisher(Member realm, String mapName, String mapDescription, Pict mapIcon) {
        startCampaignSetup(realm, mapName, mapDescription, mapIcon);
    }

    /** Same as clearCampaignSetup. */
    public void clearPublisher() {
        clearCampaignSetup();
    }

    /**
     * Creates a scenario from a copy of the map's game state without adding it; addScenario adds
     * it.
     */
    public Scenario createScenario() {
        return Scenario.create(
            this.provider.next(),
            this.map.getRealm(), "Scenario " + this.provider.getCounter().getValue(), null, null,
            (GameState)GameState.serializer.copy(this.map.getContent()));
    }

    /**
     * Adds the scenario; a scenario the campaign already holds is added as a copy.
     */
    public Scenario addScenario(Scenario scenario) {
        if (this.scenarios.contains(scenario)) {
            return duplicateScenario(scenario);
        }
        this.scenarios.add(scenario);
        return scenario;
    }

    /** The artwork of the league. */
    public Negotiation getEntry(TradeGood league) {
        return this.rules.getLeagueData(league);
    }

    /** The artwork of the nation. */
    public ServiceBundle getEntry(Realm nation) {
        return this.rules.getNationData(nation);
    }

    /** Same as getLocation. */
    public PackKey getPackKey() {
        return getLocation();
    }

    /** The member the map belongs to. */
    public Member getOwner() {
        return this.map.getRealm();
    }

    /** The map description, whose set(Member) changes the member the map belongs to. */
    public MapInfo getOwnerSlot() {
        return this.map;
    }

    // names the editor's menus read the campaign under

    /** Checks the map, the generator and every scenario, as start; throws on the first invalid part. */
    public void validate() throws TaskException {
        start();
    }

    /** Whether the campaign has a random map generator, as hasCampaignSetup. */
    public boolean isRandom() {
        return hasCampaignSetup();
    }

    /** The viewer version, as getViewer. */
    public Version getVersion() {
        return getViewer();
    }

    /** The random map generator, as getCampaignSetup. */
    public MapGenerator getSetup() {
        return getCampaignSetup();
    }
}
