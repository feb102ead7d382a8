/*
 * A list of NameValue pairs used as a stack whose top is index 0: push inserts at the front, and
 * peek returns the front element or null when the list is empty.
 */
package com.elvovex.lib.pairs;

import com.elvovex.lib.a.task.ObjectSerializer;

import java.util.ArrayList;

public class PairStack extends ArrayList {

	public static final ObjectSerializer serializer = new PairStackSerializer();
	
    public PairStack(int initialSize) {
        super(initialSize);
    }

    public boolean hasPair() {
        // Also false when the element at index 0 is itself null.
        return peek() != null;
    }

    public NameValue peek() {
        NameValue pair;
        if (size() < 1) {
            pair = null;
        } else {
            pair = (NameValue)get(0);
        }
        return pair;
    }

    public void push(String name, String value) {
        // Inserting at index 0 shifts every existing element by one, so each push costs time
        // proportional to the size.
        add(0, new NameValue(name, value));
    }

}
