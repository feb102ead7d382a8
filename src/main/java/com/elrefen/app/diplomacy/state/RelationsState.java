/*
 * Holds a level, a map from province key to Schedule, a list of Plans and a seeded random source,
 * and is saved and restored by the serializer in codec. create is the way to get a usable
 * instance: the package-private constructor leaves map, contacts and clock null, and only the
 * codec fills them itself. Schedules are made lazily per province by addContact(Province), while
 * plans are found by scanning the list for the first one containing a unit. The methods at the end
 * forward to these under planning names.
 */
package com.elrefen.app.diplomacy.state;

import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.formation.Unit;
import com.elrefen.app.a.a.d.a.a.plan.Plan;
import com.elrefen.app.a.a.d.a.a.state.Schedule;
import com.elvovex.lib.math.random.SeededRandom;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.properties.IndexedMap;

import java.util.ArrayList;
import java.util.List;

public final class RelationsState {
    public static final ObjectSerializer codec = new RelationsStateCodec();
    int level;
    IndexedMap map;
    List contacts;
    SeededRandom clock;

    RelationsState() {
    }

    public static RelationsState create() {
        RelationsState relation = new RelationsState();
        // Starts at 0 even though setLevel clamps to at least 1, so 0 is seen only before the
        // first setLevel or when read back from a stream.
        relation.level = 0;
        relation.map = new IndexedMap(8);
        relation.contacts = new ArrayList(16);
        relation.clock = new SeededRandom();
        // Each created state gets a fresh seed; a state read by the codec keeps the saved clock
        // instead.
        relation.clock.randomizeSeed();
        return relation;
    }

    public int getLevel() {
        return this.level;
    }

    public void setLevel(int level) {
        // For example setLevel(-3) or setLevel(0) stores 1.
        if (level < 1) {
            level = 1;
        }
        this.level = level;
    }

    // Returns the schedule stored for the province, creating and storing a new one if none exists.
    public Schedule addContact(Province contact) {
        Schedule list = (Schedule) this.map.get(contact.getKey());
        if (list == null) {
            list = Schedule.create();
            store(contact, list);
        }
        return list;
    }

    public void store(Province contact, Schedule list) {
        this.map.put(contact.getKey(), list);
    }

    public Plan findContact(Unit p) {
        // Returns the first plan in list order holding the unit, or null if none does.
        for (int i = 0; i < this.contacts.size(); i++) {
            Plan set = (Plan) this.contacts.get(i);
            if (set.containsPiece(p)) {
                return set;
            }
        }
        return null;
    }

    public Plan getContact(int index) {
        return (Plan) this.contacts.get(index);
    }

    public int getContactCount() {
        return this.contacts.size();
    }

    public void addContact(Plan set) {
        this.contacts.add(set);
    }

    public void removeContact(int index) {
        // Later plans shift down one index, so indexes held from before the removal point at
        // different plans.
        this.contacts.remove(index);
    }

    public SeededRandom getClock() {
        return this.clock;
    }

    /** The opinion held of the nation, as addContact. */
    public Schedule getOpinion(Province contact) {
        // Reading an opinion for a new nation stores an empty schedule, which the codec will then
        // write out.
        return addContact(contact);
    }


    // The names the computer player's planning uses for the members above.

    /** The plan the unit belongs to; same as findContact. */
    public Plan findPlan(Unit p) {
        return findContact(p);
    }

    /** Same as addContact(Plan). */
    public void addPlan(Plan set) {
        addContact(set);
    }

    /** Same as removeContact. */
    public void removePlan(int index) {
        removeContact(index);
    }

    /** Same as getClock. */
    public SeededRandom getRandom() {
        return getClock();
    }
}
