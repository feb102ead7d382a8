/*
 * Describes a campaign as a bundle: fromMapData copies a Campaign's key, version, two DateTimes,
 * title and rank, and builds a map summary, a custom world type and one ScenarioInfo per scenario.
 * The BundleInfoBase overrides expose these fields, with name, description, owner and icon
 * forwarded to the map summary. Parts are indexed with the custom world type, when present, at
 * index 0 and the scenarios after it, and getCount counts the same way. MapSetupSerializer reads
 * and writes the package-private fields directly.
 */
package com.elrefen.app.campaign;

import com.elvovex.lib.math.Version;
import com.elvovex.lib.suid.Key;
import com.elvovex.lib.suid.Rank;
import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.core.pict.LazyPict;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.time.DateTime;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.account.PackKey;
import com.elvovex.lib.module.content.download.bundle.BundleInfoBase;
import com.elvovex.lib.module.content.download.bundle.BundlePart;

import java.util.ArrayList;
import java.util.List;

public final class MapSetup extends BundleInfoBase {
    public static final ObjectSerializer SERIALIZER = new MapSetupSerializer();

    ///////////////////////////////////////////////////////////////////////////

    Version tiles;
    DateTime layerA, layerB;
    String title;
    Rank settings;
    MapSummary mapSize; // 0
    CustomWorldType scenario; // 1
    /**
     * Raw list holding ScenarioInfo objects in campaign order; getPart casts its entries to
     * BundlePart.
     */
    List scenarios; // 2 - ScenarioInfo:
    PackKey map;

    @Override
    public Key getKey() {
        return getMap();
    }

    MapSetup(PackKey map) {
        this.map = map;
    }

    public static MapSetup fromMapData(Campaign campaign) {
        return MapSetup.fromMapData(campaign, false);
    }

    /**
     * versionsOnly is passed unchanged to the MapSummary, CustomWorldType and ScenarioInfo
     * factories; the one-argument overload passes false.
     */
    public static MapSetup fromMapData(Campaign campaign, boolean versionsOnly) {
        MapSetup summary = new MapSetup(campaign.location);
        summary.tiles = campaign.viewer;
        summary.layerA = campaign.state;
        summary.layerB = campaign.savedState;
        summary.title = campaign.name;
        summary.settings = campaign.listener;

        // map.
        summary.mapSize = MapSummary.fromMapInfo(campaign.getMap(), versionsOnly);

        // scenarios.
        summary.scenario = CustomWorldType.create(campaign.getCampaignSetup(), versionsOnly);

        // Presized to the scenario count; the loop adds one entry for each index from 0 to count
        // minus 1, so scenarios.size() equals campaign.getScenarioCount().
        summary.scenarios = new ArrayList(campaign.getScenarioCount());

        for (int i = 0; i < campaign.getScenarioCount(); i++) {
            summary.scenarios.add(ScenarioInfo.fromScenario(campaign.getScenario(i), versionsOnly));
        }

        return summary;
    }

    public PackKey getMap() {
        return map;
    }

    ///////////////////////////////////////////////////////////////////////////

    @Override
    public PackKey getVariant() {
        return map;
    }

    @Override
    public Version getConfig() {
        return tiles;
    }

    @Override
    public DateTime getPrimaryStore() {
        return layerA;
    }

    @Override
    public DateTime getSecondaryStore() {
        return layerB;
    }

    @Override
    public String partName(int partIndex) {
        String name;

        switch (partIndex) {
            case 0: // map-size

                String size;
                // The choice depends on whether the scenario list is non-empty: with two scenarios
                // and a 64 by 48 map summary, the text is the translated label followed by ":
                // 64x48"; with no scenarios, the translated custom word is used instead.
                if (scenarios.size() > 0) {
                    size = mapSize.getWidth() + "x" + mapSize.getHeight();
                }
                else {
                    size = Messages.translate("custom[i18n]: custom");
                }

                name = Messages.translate("MapSize[i18n]: Map Size") + ": " + size;
                break;
            case 1: // #-scenarios

                // Uses getCount, so a present custom world type adds one to the number of
                // scenarios shown.
                name = Messages.translate("ScenarioCount[i18n]: Scenario Count") + ": " + getCount();
                break;
            default:
                // Only indices 0 and 1 have names; any other index throws.
                throw new RuntimeException("Data index not implemented for " + partIndex);
        }

        return name;
    }

    @Override
    public int getFlags() {
        return 2;
    }

    @Override
    public String getPath() {
        return title;
    }

    @Override
    public Rank getStatus() {
        return settings;
    }

    @Override
    public Member getHeader() {
        return mapSize.getRealm();
    }

    @Override
    public String getName() {
        return mapSize.getName();
    }

    @Override
    public String getLocale() {
        return mapSize.getDescription();
    }

    @Override
    public Pict getDigest() {
        return getKey3();
    }

    @Override
    public Pict getKey3() {
        return mapSize.getIcon();
    }

    @Override
    public void addListener(LazyPict listener) {
        mapSize.setIcon(listener);
    }

    @Override
    public int getVersion() {
        return -65535;
    }

    ///////////////////////////////////////////////////////////////////////////

    @Override
    public BundlePart getPart(int index) {
        BundlePart part;

        // Example: with a custom world type and three scenarios, index 0 returns it and index 2
        // returns scenarios.get(1); without one, index 2 returns scenarios.get(2). Indices at or
        // beyond getCount throw from the list.
        if (scenario != null) {
            // custom world type is part 0.
            if (index == 0) {
                part = scenario;
            }
            else {
                part = (BundlePart) scenarios.get(index - 1);
            }
        }
        else {
            part = (BundlePart) scenarios.get(index);
        }

        return part;
    }

    @Override
    public int getCount() {
        return (scenario != null ? 1 : 0) + scenarios.size();
    }
}
