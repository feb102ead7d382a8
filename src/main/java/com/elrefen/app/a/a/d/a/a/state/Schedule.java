/*
 * Holds a tier, a bias clamped to -100..100, a stage, a rank and five timestamps. Each timestamp
 * uses Long.MIN_VALUE to mean unset, which is what the has methods test. create gives zeros and
 * unset times, while the package constructor leaves fields for ScheduleSerializer to fill. The
 * trade time methods share the last time field.
 */
package com.elrefen.app.a.a.d.a.a.state;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.math.MathUtil;

/**
 * Tier, bias, stage and rank values plus optional timestamps (Long.MIN_VALUE marks an unset time).
 */
public final class Schedule {

  public static final ObjectSerializer SERIALIZER = new ScheduleSerializer();

  /** Same as SERIALIZER. */
  public static final ObjectSerializer serializer = SERIALIZER;

  int tier;
  byte bias;
  long startTime;
  long endTime;
  long lastTime;
  long nextTime;
  long deadline;
  int stage;
  int rank;

  Schedule() {
    // nothing
  }

  public static Schedule create() {
    Schedule obj = new Schedule();
    obj.tier = 0;
    obj.bias = 0;
    obj.startTime = Long.MIN_VALUE;
    obj.endTime = Long.MIN_VALUE;
    obj.lastTime = Long.MIN_VALUE;
    obj.nextTime = Long.MIN_VALUE;
    obj.deadline = Long.MIN_VALUE;
    obj.stage = 0;
    obj.rank = 0;
    return obj;
  }

  public int getTier() {
    return tier;
  }

  public void setTier(int value) {
    // Values below 1 become 1, so setTier(0) stores 1; create sets the field directly and starts
    // at 0.
    tier = (value < 1) ? 1 : value;
  }

  public int getBias() {
    return bias;
  }

  /** The opinion held of the nation, as getBias. */
  public int getValue() {
    return getBias();
  }

  /** Same as getValue. */
  public int getContactCount() {
    return getBias();
  }

  public void setBias(int value) {
    // Clamped before the cast so the value always fits a byte: setBias(300) stores 100, and
    // setBias(-250) stores -100.
    bias = (byte) MathUtil.clamp(value, -100, 100);
  }

  public boolean hasStartTime() {
    // Passing Long.MIN_VALUE to setStartTime makes this false again; the other has methods work
    // the same way.
    return startTime != Long.MIN_VALUE;
  }

  public long getStartTime() {
    return startTime;
  }

  public void setStartTime(long value) {
    startTime = value;
  }

  public boolean hasEndTime() {
    return endTime != Long.MIN_VALUE;
  }

  public long getEndTime() {
    return endTime;
  }

  public void setEndTime(long value) {
    endTime = value;
  }

  public boolean hasLastTime() {
    return lastTime != Long.MIN_VALUE;
  }

  public long getLastTime() {
    return lastTime;
  }

  public void setLastTime(long value) {
    lastTime = value;
  }

  public boolean hasNextTime() {
    return nextTime != Long.MIN_VALUE;
  }

  public long getNextTime() {
    return nextTime;
  }

  public void setNextTime(long value) {
    nextTime = value;
  }

  public boolean hasDeadline() {
    return deadline != Long.MIN_VALUE;
  }

  public long getDeadline() {
    return deadline;
  }

  public void setDeadline(long value) {
    deadline = value;
  }

  public int getStage() {
    return stage;
  }

  public void setStage(int value) {
    stage = value;
  }

  public int getRank() {
    return rank;
  }

  public void setRank(int value) {
    rank = value;
  }


  // The turn of the last trade proposal is kept as the last time.

  public boolean hasTradeTime() {
    // Uses lastTime itself, so setTradeTime and setLastTime overwrite each other.
    return hasLastTime();
  }

  public long getTradeTime() {
    return getLastTime();
  }

  public void setTradeTime(long value) {
    setLastTime(value);
  }
}
