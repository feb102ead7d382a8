/*
 * Holds a flat summary of one scenario for listings, filled once by fromScenario and exposed
 * through the BundlePart methods. Those methods map its fields onto the interface: the label is
 * the name, getUrl gives the description, getDigestKey the icon and isValid the ranked flag. The
 * icon is optional and can be replaced later through addListener with a lazily loaded picture.
 */
package com.elrefen.app.campaign;

import com.elrefen.app.map.GameDate;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.core.pict.LazyPict;
import com.elvovex.lib.suid.UnsignedInt;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.module.content.download.bundle.BundlePart;

/**
 * Summary information about a campaign scenario.
 *
 * @see Campaign
 */
public final class ScenarioInfo implements BundlePart {

    public static final ObjectSerializer serializer = new ScenarioInfoSerializer();
    
    UnsignedInt scenarioId;
    Member realm;

    /** The name of the scenario. */
    String name;

    /** The description of the scenario. */
    String description;

    /** The icon of this scenario. */
    Pict icon;

    boolean enabled;

    GameDate groups;
    int nationCount;
    int playerCount;
    int groupCount;
    int regionCount;
    
    ScenarioInfo() {
        // only to be used by serializer
    }

    static ScenarioInfo fromScenario(Scenario scenario, boolean includeIcon) {
        ScenarioInfo info = new ScenarioInfo();
        
        info.scenarioId = scenario.getTarget();
        info.realm = scenario.getMap();
        info.name = scenario.getName();
        info.description = scenario.getDescription();
        // With includeIcon false the icon stays null, giving a lighter summary that addListener
        // can fill in afterwards.
        info.icon = (includeIcon ? scenario.getIcon() : null);
        info.enabled = scenario.getSetup().isRanked();
        info.groups = scenario.getSetup().getBoard().getDate();
        // The counts are copied as ints from the setup when the summary is made, so later edits to
        // the scenario's setup do not change them.
        info.nationCount = scenario.getSetup().getCount();
        info.playerCount = scenario.getSetup().getPlayerCount();
        info.groupCount = scenario.getSetup().getMatterCount();
        info.regionCount = scenario.getSetup().countActiveMatters();
        
        return info;
    }
    
    @Override
    public UnsignedInt getId() {
        return scenarioId;
    }

    @Override
    public UnsignedInt getTarget() {
        return getId();
    }

    @Override
    public String getLabel() {
        return name;
    }

    @Override
    public String getUrl() {
        return description;
    }

    @Override
    public Pict getDigestKey() {
        return icon;
    }

    @Override
    public void addListener(LazyPict dist) {
        icon = dist;
    }

    @Override
    public boolean isValid() {
        return enabled;
    }

    @Override
    public String getHash() {
        // For example, 3 nations and 0 groups gives only the translated nations label and 3, while
        // 3 nations and 2 groups appends a comma, the translated groups label and 2.
        return Messages.translate("Nations[i18n]: Nations") + ": " + getNationCount() + (getGroupCount() > 0 ? ", " + Messages.translate("Groups[i18n]: Groups") + ": " + getGroupCount() : "");
    }
    
	public int getNationCount() {
		return nationCount;
	}
	
	public int getGroupCount() {
		return groupCount;
	}

}
