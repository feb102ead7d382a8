/*
 * Bundle entry that describes a custom world built from a map generator. create copies the
 * generator's icon source, name, description, world type and, for legacy data only, its scenario
 * icon. The BundlePart methods then expose those fields under the interface's own names, and the
 * nested serializer stores them.
 */
package com.elrefen.app.campaign;

import com.elrefen.app.map.GameDate;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.module.content.download.bundle.BundlePart;
import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.core.pict.LazyPict;
import com.elvovex.lib.suid.UnsignedInt;
import com.elvovex.lib.text.Messages;

public final class CustomWorldType implements BundlePart {

	public static final ObjectSerializer serializer = new CustomWorldTypeSerializer();
	
	Member terrainSetting;
	String name;
	String description;
	Pict mapStyle;
	GameDate worldSettings;

	CustomWorldType() {
	}
	
	static CustomWorldType create(MapGenerator world, boolean legacy) {
		// Stays null when no generator is given, so callers must handle a null result.
		CustomWorldType customTerrain = null;
		
		if (world != null) {
			customTerrain = new CustomWorldType();
			customTerrain.terrainSetting = world.getIconSource();
			customTerrain.name = world.getGeneratorName();
			customTerrain.description = world.getGeneratorDescription();
			// Non-legacy entries keep no map style until addListener sets one.
			customTerrain.mapStyle = (legacy ? world.getScenarioIcon() : null);
			customTerrain.worldSettings = world.getWorldType();
		}
		
		return customTerrain;
	}
	
	@Override
	public UnsignedInt getKind() {
		return MapGenerator.kind;
	}

	@Override
	public UnsignedInt getTarget() {
		// The target is the same kind that getKind returns.
		return getKind();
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
		return mapStyle;
	}

	@Override
	public void addListener(LazyPict listener) {
		// The listener becomes the map style that getDigestKey hands back.
		mapStyle = listener;
	}

	@Override
	public boolean isValid() {
		return true;
	}

	@Override
	public String getHash() {
		return Messages.translate("custom[i18n]: custom");
	}

}
