package com.elrefen.app.component;

import com.elrefen.app.campaign.StateReader;
import com.elrefen.app.economy.structures.NamedRef;
import com.elrefen.app.economy.pricing.Settlement;
import com.elvovex.lib.a.task.KeyValueCodec;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.properties.CountMap;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.suid.UnsignedInt;

/**
 * The serializer for an armament component.
 */
final class ArmamentSerializer extends KeyValueCodec {

    @Override
    protected Object readEntryBody(SerialDecoder decoder, Object scenario, int version) throws TaskException {
        return this.readArmament(decoder, (StateReader) scenario, version);
    }

    @Override
    protected void writeEntryBody(Writer writer, Object scenario, Object component) {
        this.writeArmament(writer, (StateReader) scenario, (Armament) component);
    }

    @Override
    protected int typeTag() {
        // This tag identifies armament entries in the key-value stream and must stay distinct from
        // other codecs, such as movement's 1.
        return 2;
    }

    // helper methods
    protected void writeArmament(Writer w, StateReader r, Armament armament) {

        // NOTE: Do NOT change the order of properties without changing the serial version number!!!

        // --------------------
        // start writing...
        w.writeCount(1); // serial version number

        // properties
        w.writeLength(armament.unitId);

        // combat type
        UnsignedInt.serializer.write(w, armament.combatType.getTarget());

        // combat bonuses hash (key is the TYPE ID!!!)
        w.writeLength(armament.combatBonuses.size());
        // Bonuses are written in the order of the reader's building list, not the map order. Only
        // keys found in that list are written, so the count written above must match or the reader
        // goes out of sync.
        for (int i = 0; i < r.count(); i++) {
            NamedRef type = r.getBuilding(i);

            if (armament.combatBonuses.containsKey( type )) {
                // A bonus is stored by its type ID and resolved again through readBuilding on
                // load.
                UnsignedInt.serializer.write(w, type.getTarget());
                w.writeLength(((Integer) armament.combatBonuses.get( type )).intValue());
            }
        }

        // size
        w.writeByte(armament.size);

        // defense points
        w.writeLength(armament.defensePoints);

        // defense costs (given points require given costs in proportion)
        w.writeLength(armament.defenseCosts.size());
        for (int i = 0; i < armament.defenseCosts.size(); i++) {
            Settlement unit = (Settlement) armament.defenseCosts.getKey(i);

            // resource ID
            UnsignedInt.serializer.write(w, unit != null ? unit.getId() : null);

            // cost
            w.writeLength(((Integer) armament.defenseCosts.get( unit )).intValue());
        }

        // defense cap
        w.writeLength(armament.defenseCap);

        // defense owner
        UnsignedInt ownerId = armament.defenseOwner != null ? armament.defenseOwner.getId() : null;
        // An absent owner is written as a null ID, which the reader maps back to null.
        UnsignedInt.serializer.write(w, ownerId);

        // attack points
        w.writeLength(armament.offensePoints);

        // attack costs (given points require given costs in proportion)
        w.writeLength(armament.offenseCosts.size());
        for (int i = 0; i < armament.offenseCosts.size(); i++) {
            Settlement unit = (Settlement) armament.offenseCosts.getKey(i);

            // resource ID
            UnsignedInt.serializer.write(w, unit != null ? unit.getId() : null);

            // cost
            w.writeLength(((Integer) armament.offenseCosts.get( unit )).intValue());
        }

        // attack cap
        w.writeLength(armament.offenseCap);

        // offense owner
        ownerId = armament.offenseOwner != null ? armament.offenseOwner.getId() : null;
        UnsignedInt.serializer.write(w, ownerId);

        // restore points
        w.writeLength(armament.restorePoints);

        // restore (repair) costs (given points require given costs in proportion)
        w.writeLength(armament.restoreCosts.size());
        for (int i = 0; i < armament.restoreCosts.size(); i++) {
            Settlement unit = (Settlement) armament.restoreCosts.getKey(i);

            // resource ID
            UnsignedInt.serializer.write(w, unit != null ? unit.getId() : null);

            // cost
            w.writeLength(((Integer) armament.restoreCosts.get( unit )).intValue());
        }

        // restore cap
        w.writeLength(armament.restoreCap);

        // restore limit
        w.writeCount(2);
        // A version tag of 2 is written before restoreLimit; readArmament reads the field only
        // when version >= 2.
        w.writeLength(armament.restoreLimit);

        // restore hosted
        w.writeCount(1);
        // A further marker precedes restoreHosted, but readArmament reads no such marker before
        // the boolean.
        w.writeBoolean(armament.restoreHosted);

        // rain effect
        w.writeLength(armament.rainEffect);

        // snow effect
        w.writeLength(armament.snowEffect);

        // terrain effect
        w.writeLength(armament.terrainEffect);

        // conceal effect
        w.writeLength(armament.concealEffect);

        // sight effect
        w.writeLength(armament.sightEffect);

        // sight limit
        w.writeLength(armament.sightLimit);

        // detect effect
        w.writeLength(armament.detectEffect);

        // visible
        w.writeBoolean(armament.visible);
    }

    /**
     * Fields must be read in exactly the order writeArmament writes them; any mismatch shifts
     * every later field.
     */
    protected Armament readArmament(SerialDecoder r, StateReader groups, int version) throws TaskException {

        // read armament
        Armament armament = new Armament();

        // properties
        armament.unitId = r.readInt();

        // combat type
        armament.combatType = groups.readBuilding((UnsignedInt) UnsignedInt.serializer.read(r));

        // combat bonuses hash (key is the TYPE ID!!!)
        int count = r.readInt();
        // The map is presized from the stored count, which is the number of entries that follow.
        armament.combatBonuses = new CountMap(count);
        for (int i = 0; i < count; i++) {
            NamedRef type = groups.readBuilding((UnsignedInt) UnsignedInt.serializer.read(r));

            armament.combatBonuses.put(type, Integer.valueOf(r.readInt()));
        }

        // size
        armament.size = r.readByte();

        // defense points
        armament.defensePoints = r.readInt();

        // defense costs (given points require given costs in proportion)
        count = r.readInt();
        armament.defenseCosts = new CountMap(count);
        for (int i = 0; i < count; i++) {
            // id
            UnsignedInt unitId = (UnsignedInt) UnsignedInt.serializer.read(r);
            // A null ID gives a null Settlement key, which mirrors how it was written.
            Settlement unit = (unitId != null ? groups.readUnit(unitId) : null);

            // cost
            armament.defenseCosts.put(unit, Integer.valueOf(r.readInt()));
        }

        // defense cap
        armament.defenseCap = r.readInt();

        // defense owner
        UnsignedInt ownerId = (UnsignedInt) UnsignedInt.serializer.read(r);
        // Owners are resolved through readCity; a null ID means there is no owner.
        armament.defenseOwner = (ownerId != null ? groups.readCity(ownerId) : null);

        // attack points
        armament.offensePoints = r.readInt();

        // attack costs (given points require given costs in proportion)
        count = r.readInt();
        armament.offenseCosts = new CountMap(count);
        for (int i = 0; i < count; i++) {
            // id
            UnsignedInt unitId = (UnsignedInt) UnsignedInt.serializer.read(r);
            Settlement unit = (unitId != null ? groups.readUnit(unitId) : null);

            // cost
            armament.offenseCosts.put(unit, Integer.valueOf(r.readInt()));
        }

        // attack cap
        armament.offenseCap = r.readInt();

        // offense owner
        ownerId = (UnsignedInt) UnsignedInt.serializer.read(r);
        armament.offenseOwner = (ownerId != null ? groups.readCity(ownerId) : null);

        // restore points
        armament.restorePoints = r.readInt();

        // restore (repair) costs (given points require given costs in proportion)
        count = r.readInt();
        armament.restoreCosts = new CountMap(count);
        for (int i = 0; i < count; i++) {
            // id
            UnsignedInt unitId = (UnsignedInt) UnsignedInt.serializer.read(r);
            Settlement unit = (unitId != null ? groups.readUnit(unitId) : null);

            // cost
            armament.restoreCosts.put(unit, Integer.valueOf(r.readInt()));
        }

        // restore cap
        armament.restoreCap = r.readInt();

        // restore limit
        if (version >= 2)
            armament.restoreLimit = r.readInt();
        else
            armament.restoreLimit = 0; // default...

        // restore hosted
        armament.restoreHosted = r.readBoolean();

        // rain effect
        armament.rainEffect = r.readInt();

        // snow effect
        armament.snowEffect = r.readInt();

        // terrain effect
        armament.terrainEffect = r.readInt();

        // conceal effect
        armament.concealEffect = r.readInt();

        // sight effect
        armament.sightEffect = r.readInt();

        // sight limit
        armament.sightLimit = r.readInt();

        // detect effect
        armament.detectEffect = r.readInt();

        // visible
        armament.visible = r.readBoolean();

        // This returns an unbound component; unlike create, it runs no validation.
        return armament;
    }
}
