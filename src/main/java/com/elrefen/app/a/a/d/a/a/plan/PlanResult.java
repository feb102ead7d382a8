/*
 * Final outcome of a plan; Plan.execute returns null while still running.
 */
package com.elrefen.app.a.a.d.a.a.plan;

public enum PlanResult {
  SUCCESS, FAILURE;
}
