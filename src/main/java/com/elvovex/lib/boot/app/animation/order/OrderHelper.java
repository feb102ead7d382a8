/*
 * Package-private class with no members.
 */
package com.elvovex.lib.boot.app.animation.order;

class OrderHelper {

}
