package com.elvovex.lib.a.task;

public class SettableValueHolder extends ValueHolder {

    /**
     * Package-private, so only classes in this package set the value through this method.
     */
    final void setValue(final Object value) {
        this.value = value;
    }

}
