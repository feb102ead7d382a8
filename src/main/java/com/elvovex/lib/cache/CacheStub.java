/*
 * Package-private class with no members, state or behavior.
 */
package com.elvovex.lib.cache;

class CacheStub {

}
