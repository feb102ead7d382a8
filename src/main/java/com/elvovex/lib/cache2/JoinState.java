/*
 * Chooses which lists a join loads and which callback chain finishes it.
 */
package com.elvovex.lib.cache2;

public enum JoinState
{
    JOINED, JOINED_COUNT, JOINABLE, COMPLETE;

    private static final JoinState[] VALUES = values();
}
