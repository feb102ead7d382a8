package com.elvovex.lib.serialization.elements;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

class ExecAlterSerializer extends ObjectSerializer {

  final AlterCodecs serializers;
  
  ExecAlterSerializer(AlterCodecs serializers) {
    super();
    this.serializers = serializers;
  }

  @Override
  protected void writeBody(Writer writer, Object m) {
    // cast to an exec alter
    ExecAlter reference = (ExecAlter)m;
    
    // write
    write(writer, reference);
  }
  
  @Override
  protected Object readBody(SerialDecoder reader, int version) throws TaskException {
    // read and return
    return read(reader, version);
  }

  @Override
  protected int typeTag() {
    return 1;
  }

  /**
   * The payload goes through the shared sub serializer without a nullable wrapper, so the read
   * side must use the same call.
   */
  protected void write(Writer writer, ExecAlter e) {
    // version
    int version = 1;
    writer.writeCount(version);
    
    // call sub serializer to write the given element
    serializers.serializer.write(writer, e.payload);
  }
  
  /**
   * The version is not checked; read expects exactly the layout that write produces.
   */
  protected ExecAlter read(SerialDecoder reader, int version) throws TaskException {
    ExecAlter e = new ExecAlter();
    
    // call sub serializer to read the given element
    e.payload = serializers.serializer.read(reader);
    
    return e;
  }
}
