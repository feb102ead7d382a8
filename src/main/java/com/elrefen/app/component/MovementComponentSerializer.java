/*
 * Turns a MovementComponent into a flat sequence of stream values and back for the KeyValueCodec
 * base class, which passes in the version and a StateReader used to resolve resource ids. Writing
 * emits the fields group by group with count markers between groups. Reading takes the fields in
 * the same order and fills defaults for any group the given version predates.
 */
package com.elrefen.app.component;

import com.elrefen.app.campaign.StateReader;
import com.elrefen.app.economy.pricing.Settlement;
import com.elvovex.lib.a.task.KeyValueCodec;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.properties.IndexedMap;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.suid.UnsignedInt;

/**
 * Serializer implementation for movement component of game objects.
 */
final class MovementComponentSerializer extends KeyValueCodec {

    @Override
    protected Object readEntryBody(SerialDecoder reader, Object stateless, int version) throws TaskException {
        // The untyped context is cast to StateReader, which readComponent needs to turn stored
        // resource ids back into Settlement objects.
        return readComponent(reader, (StateReader) stateless, version);
    }

    @Override
    protected void writeEntryBody(Writer writer, Object stateless, Object value) {
        writeComponent(writer,  (StateReader) stateless, (MovementComponent) value);
    }

    @Override
    protected int typeTag() {
        return 3;
    }

    protected void writeComponent(Writer writer, StateReader stateless, MovementComponent component) {
        // Groups follow in a fixed order: movement numbers, terrain and skill flags, the capture
        // flag, upkeep, the consumed resource with its cost, then terrain costs and bonuses.
        writer.writeCount(1); // version

        writer.writeLength(component.moves);
        writer.writeLength(component.limit);

        writer.writeBoolean(component.water);
        writer.writeBoolean(component.beach);
        writer.writeBoolean(component.earth);

        writer.writeBoolean(component.canFly);
        writer.writeBoolean(component.canDive);
        writer.writeBoolean(component.canRoad);
        writer.writeBoolean(component.weather);
        writer.writeBoolean(component.canCamp);
        writer.writeBoolean(component.canRaid);
        writer.writeBoolean(component.canSettle);

        // v2
        writer.writeCount(2);
        writer.writeBoolean(component.canConsume);
        writer.writeCount(1);

        // Upkeep goes out as its entry count and then one pair per entry, in the map's index
        // order: a nullable id, which is null for a null key, and the amount.
        writer.writeLength(component.upkeep.size());
        for (int i = 0; i < component.upkeep.size(); i++) {
            Settlement r = (Settlement) component.upkeep.keyAt(i);
            UnsignedInt.serializer.writeNullable(writer, r != null ? r.getId() : null);
            writer.writeLength(((Integer) component.upkeep.get(r)));
        }

        // v3
        writer.writeCount(3);

        // The consumed resource is stored only by id, so reading can resolve it against the state
        // being loaded.
        Settlement r = component.consumedResource;
        UnsignedInt.serializer.writeNullable(writer, r != null ? r.getId() : null);
        writer.writeLength(component.supplyCost);

        // v1
        writer.writeCount(1);
        writer.writeLength(component.waterCost);
        writer.writeLength(component.earthCost);
        writer.writeLength(component.forestBonus);
        writer.writeLength(component.hillBonus);
        writer.writeLength(component.floraBonus);
    }

    protected MovementComponent readComponent(SerialDecoder reader, StateReader stateless, int version) throws TaskException {
        // Uses the package-private constructor rather than create, so fields are assigned directly
        // and validate is not run here.
        MovementComponent component = new MovementComponent();

        component.moves = reader.readInt();
        component.limit = reader.readInt();

        component.water = reader.readBoolean();
        component.beach = reader.readBoolean();
        component.earth = reader.readBoolean();

        component.canFly = reader.readBoolean();
        component.canDive = reader.readBoolean();
        component.canRoad = reader.readBoolean();
        component.weather = reader.readBoolean();
        component.canCamp = reader.readBoolean();
        component.canRaid = reader.readBoolean();
        component.canSettle = reader.readBoolean();

        // v2
        if (version >= 2) {
            // Data older than version 2 has no capture flag, so it loads as false.
            component.canConsume = reader.readBoolean();
        } else {
            component.canConsume = false;
        }

        // upkeep
        {
            // A negative count stops the load before the map is allocated, and zero gives an empty
            // upkeep map.
            int count = reader.readInt();
            if (count < 0) {
                throw new TaskException("CompMov: invalid upkeep count " + count + ".");
            }
            component.upkeep = new IndexedMap(count);
            for (int i = 0; i < count; i++) {
                UnsignedInt resourceId = (UnsignedInt) UnsignedInt.serializer.readNullable(reader);
                // A null stored id becomes a null key; any other id is resolved through the
                // StateReader.
                Settlement r = (resourceId != null) ? stateless.readUnit(resourceId) : null;
                component.upkeep.put(r, reader.readInt());
            }
        }

        // v3
        if (version >= 3) {
            // Before version 3 these fields are absent, so a version-2 load has no consumed
            // resource, a supply cost of 0, and hasConsumable returns false.
            UnsignedInt resourceId = (UnsignedInt) UnsignedInt.serializer.readNullable(reader);
            component.consumedResource = (resourceId != null ? stateless.readUnit(resourceId) : null);
            component.supplyCost = reader.readInt();
        } else {
            component.consumedResource = null;
            component.supplyCost = 0;
        }

        component.waterCost = reader.readInt();
        component.earthCost = reader.readInt();
        component.forestBonus = reader.readInt();
        component.hillBonus = reader.readInt();
        component.floraBonus = reader.readInt();

        return component;
    }
}
