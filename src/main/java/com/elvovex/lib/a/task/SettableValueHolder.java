/*
 * Adds a package-only setter that stores any object with an unchecked cast.
 */
package com.elvovex.lib.a.task;

public class SettableValueHolder<T> extends ValueHolder<T> {

    final void setValue(final Object value) {
        this.value = (T) value;
    }

}
