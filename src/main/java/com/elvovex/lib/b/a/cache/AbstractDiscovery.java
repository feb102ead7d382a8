package com.elvovex.lib.b.a.cache;

/**
 * Abstract and partial implementation of a discovery data
 * source mechanism.
 * 
 */
public abstract class AbstractDiscovery implements DiscoverySource {

}
