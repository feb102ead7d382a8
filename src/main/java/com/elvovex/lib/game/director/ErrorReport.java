package com.elvovex.lib.game.director;

import com.elvovex.lib.a.task.TaskException;

/**
 * fatal is passed as true by every caller in this package.
 */
public class ErrorReport {
  
  private TaskException error;
  private boolean fatal;

  public ErrorReport(TaskException error, boolean fatal) {
    this.error = error;
    this.fatal = fatal;
  }

  public TaskException getError() {
    return error;
  }

  public boolean isFatal() {
    return fatal;
  }

  /** Errors are fatal; the others are warnings. Same as isFatal. */
  public boolean isError() {
    return isFatal();
  }

  /** The error itself, as getError. */
  public TaskException getMessage() {
    return getError();
  }
  
}
