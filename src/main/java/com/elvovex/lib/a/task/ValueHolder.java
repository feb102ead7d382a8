/*
 * Holds one mutable value in a public field, which is null until set.
 */
package com.elvovex.lib.a.task;

public class ValueHolder<T> {

    public T value;

}
