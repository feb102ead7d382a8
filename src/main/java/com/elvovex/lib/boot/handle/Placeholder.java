/*
 * Empty package-private class declaring no fields or methods.
 */
package com.elvovex.lib.boot.handle;

class Placeholder {
}
