/*
 * Empty base type that both join entry classes extend.
 */
package com.elvovex.lib.cache2;

public abstract class Task
{}
