/*
 * The two outcomes of a task's execute; the wait tasks return null instead.
 */
package com.elrefen.app.task;

public enum TaskResult {
	SUCCESS, FAILURE;
}
