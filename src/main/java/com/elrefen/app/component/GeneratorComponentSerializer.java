/*
 * Turns a GeneratorComponent into a stream and back. Write puts out costs, counts, flags, an
 * optional terrain, radius and level bounds, then the owner key between two extra counts, then
 * upgrades, restrictions, an optional civilization, the active flag and yields. Read follows the
 * same order, resolves each key through a StateReader lookup, and reads the owner key only for
 * revision 2 or higher.
 */
package com.elrefen.app.component;

import com.elrefen.app.campaign.StateReader;
import com.elrefen.app.economy.pricing.Settlement;
import com.elrefen.app.diplomacy.Invention;
import com.elrefen.app.economy.structures.Estate;
import com.elvovex.lib.a.task.KeyValueCodec;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.properties.CountMap;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.suid.UnsignedInt;

final class GeneratorComponentSerializer extends KeyValueCodec {
	@Override
	protected Object readEntryBody(SerialDecoder in, Object context, int revision) throws TaskException {
		return this.read(in, (StateReader) context, revision);
	}

	@Override
	protected void writeEntryBody(Writer out, Object context, Object body) {
		this.write(out,(StateReader)  context, (GeneratorComponent) body);
	}

	@Override
	protected int typeTag() {
		return 2;
	}
	
	protected void write(Writer out, StateReader context, GeneratorComponent body) {
		int revision = 1;
		out.writeCount(revision);

		// Each cost entry is a settlement key, null when the key is null, followed by its amount;
		// the entry count goes first so read can size the map.
		out.writeLength(body.costs.size());
		for (int i=0; i<body.costs.size(); i++) {
			Settlement key = (Settlement) body.costs.keyAt(i);
			UnsignedInt.serializer.write(out, key != null ? key.getKey() : null);
			out.writeLength(((int) body.costs.get(key)));
		}
		out.writeLength(body.count);
		out.writeLength(body.interval);
		out.writeBoolean(body.needsMature);
		out.writeBoolean(body.needsBuilder);
		out.writeBoolean(body.needsSettler);
		out.writeBoolean(body.needsGuard);
		out.writeBoolean(body.buildable);
		// Terrain is optional: a flag tells read whether a key follows, so a null terrain writes
		// only false.
		boolean hasTerrain = (body.terrain != null);
		out.writeBoolean(hasTerrain);
		if (hasTerrain) {
			UnsignedInt.serializer.write(out, body.terrain.getKey());
		}
		out.writeLength(body.radius);
		out.writeLength(body.minLevel);
		out.writeLength(body.maxLevel);
		
		// REV 2
		revision = 2;
		// A count of 2 goes out here, then the owner's target key or null when no owner is set,
		// then a count of 1 before the upgrade list.
		out.writeCount(revision);
		UnsignedInt.serializer.write(out, (body.owner != null ? body.owner.getTarget() : null));
		
		// REV 1
		revision = 1;
		out.writeCount(revision);
		// Upgrades and restrictions are each a length plus one key per element, so both arrays and
		// their elements must be non-null.
		out.writeLength(body.upgrades.length);
		for (int i=0; i<body.upgrades.length; i++) {
			UnsignedInt.serializer.write(out, body.upgrades[i].getKey());
		}
		out.writeLength(body.restrictions.length);
		for (int i=0; i<body.restrictions.length; i++) {
			UnsignedInt.serializer.write(out, body.restrictions[i].getKey());
		}
		boolean hasCiv = (body.civilization != null);
		out.writeBoolean(hasCiv);
		if (hasCiv) {
			UnsignedInt.serializer.write(out, body.civilization.getKey());
		}
		out.writeBoolean(body.active);
		// Yields use the same key-or-null plus amount layout as costs.
		out.writeLength(body.yields.size());
		for (int i=0; i<body.yields.size(); i++) {
			Settlement key = (Settlement) body.yields.keyAt(i);
			UnsignedInt.serializer.write(out, key != null ? key.getKey() : null);
			out.writeLength(((int) body.yields.get(key)));
		}
	}

	protected GeneratorComponent read(SerialDecoder in, StateReader context, int revision) throws TaskException {
		GeneratorComponent body = new GeneratorComponent();
		// A null settlement key is stored as a null map key rather than resolved.
		int costsCount = in.readInt();
		body.costs = new CountMap(costsCount);
		for (int i=0; i<costsCount; i++) {
			UnsignedInt costKey = (UnsignedInt) UnsignedInt.serializer.read(in);
			Settlement costValue = (costKey != null ? context.readUnit(costKey) : null);
			body.costs.put(costValue, in.readInt());
		}
		body.count = in.readInt();
		body.interval = in.readInt();
		body.needsMature = in.readBoolean();
		body.needsBuilder = in.readBoolean();
		body.needsSettler = in.readBoolean();
		body.needsGuard = in.readBoolean();
		body.buildable = in.readBoolean();
		boolean hasTerrain = in.readBoolean();
		if (hasTerrain) {
			// The terrain key resolves through readTech; a false flag sets terrain to null
			// explicitly.
			body.terrain = context.readTech((UnsignedInt) UnsignedInt.serializer.read(in));
		} else {
			body.terrain = null;
		}
		body.radius = in.readInt();
		body.minLevel = in.readInt();
		body.maxLevel = in.readInt();
		
		// REV 2
		if (revision >= 2) {
			// A null owner key leaves owner null; any other key resolves through readRegion.
			UnsignedInt owner = (UnsignedInt) UnsignedInt.serializer.read(in);
			if (owner != null) {
				body.owner = context.readRegion(owner);
			} else {
				body.owner = null;
			}
		} else {
			// For revision 1 no owner key is read, so the next int taken is the upgrade count.
			body.owner = null;
		}

		// REV 1
		int upgradesCount = in.readInt();
		// Upgrades resolve through readCity and restrictions through readPlayer, one key per slot.
		body.upgrades = new Invention[upgradesCount];
		for (int i=0; i<upgradesCount; i++) {
			body.upgrades[i] = context.readCity((UnsignedInt) UnsignedInt.serializer.read(in));
		}
		int restrictionsCount = in.readInt();
		body.restrictions = new Estate[restrictionsCount];
		for (int i=0; i<restrictionsCount; i++) {
			body.restrictions[i] = context.readPlayer((UnsignedInt) UnsignedInt.serializer.read(in));
		}
		boolean hasCiv = in.readBoolean();
		if (hasCiv) {
			body.civilization = context.readRoad((UnsignedInt) UnsignedInt.serializer.read(in));
		} else {
			body.civilization = null;
		}
		body.active = in.readBoolean();
		int yieldsCount = in.readInt();
		body.yields = new CountMap(yieldsCount);
		for (int i=0; i<yieldsCount; i++) {
			UnsignedInt yieldKey = (UnsignedInt) UnsignedInt.serializer.read(in);
			Settlement yieldValue = (yieldKey != null ? context.readUnit(yieldKey) : null);
			body.yields.put(yieldValue, in.readInt());
		}
		
		return body;
	}
}
