/*
 * Package-private class with no fields or methods.
 */
package com.elvovex.lib.software.release;

class Marker {

}
