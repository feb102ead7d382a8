/*
 * Writes a GameTask as a single nullable Pict through Pict.CODEC and reads it back into a new
 * GameTask, since that Pict is the only state the task has.
 */
package com.elrefen.app.diplomacy;

import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;

final class GameTaskSerializer extends ObjectSerializer
{
  @Override
  protected int typeTag()
  {
    return 1;
  }
  
  protected void writeTask(Writer out, GameTask task)
  {
    out.writeCount(1);
    
    Pict.CODEC.writeNullable(out, task.worker);
  }
  
  protected GameTask readTask(SerialDecoder in, int versionTag)
    throws TaskException
  {
    // A null Pict read back leaves worker null, so a later retain, release or close on this task
    // throws NullPointerException.
    GameTask task = new GameTask();
    
    task.worker = ((Pict)Pict.CODEC.readNullable(in));
    
    return task;
  }
  
  @Override
  protected void writeBody(Writer out, Object task)
  {
    writeTask(out, (GameTask)task);
  }
  
  @Override
  protected Object readBody(SerialDecoder in, int versionTag) throws TaskException
  {
    return readTask(in, versionTag);
  }
}
