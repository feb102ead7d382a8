/*
 * Declares an empty package-private class with no members.
 */
package com.elrefen.app.ai.tactical.planning;

class PlanningStub {
}
