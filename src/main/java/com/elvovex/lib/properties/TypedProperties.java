package com.elvovex.lib.properties;

import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.boot.handle.Data;
import com.elvovex.lib.boot.handle.Handle;
import com.elvovex.lib.suid.Suid;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.ResourceLoader;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.AdapterSink;
import com.elvovex.lib.codec.stream.AsyncByteReader;
import com.elvovex.lib.codec.stream.CharEncodingSink;
import com.elvovex.lib.codec.stream.CharsetReader;
import com.elvovex.lib.codec.stream.ConditionalReader;
import com.elvovex.lib.charset.CharsetAscii;
import com.elvovex.lib.charset.CharsetBase;
import com.elvovex.lib.charset.CharsetUtf8;
import com.elvovex.lib.time.Time;

/**
 * A set of key/value pairs. This implementation allows to get/set
 * typed properties (easy access to parsing methods).<br/><br/>
 * 
 * Keep in mind that this type of properties can only marshall basic types.
 * The named set/get methods add parsing/de-parsing functionality to
 * marshall between the named type and string values.<br/><br/>
 * 
 * Note that property keys are unique and put identical keys will 
 * override previously set properties. However, property values
 * can be duplicated.
 */
public class TypedProperties implements PropertyMap {

  /** The ObjectSerializer for this object. */
  public static final ObjectSerializer serializer = new TypedPropertiesSerializer();

  /**
   * Loads the properties from the given file synchronously.
   * @see #loadAsync(Callback, Data, CharsetBase)
   */
  public static TypedProperties load(Data file) throws TaskException {
    // UTF-8 is the default charset for loading, matching the default used by save.
    return load(file, CharsetUtf8.INSTANCE);
  }

  /**
   * Loads the properties from the given file synchronously.
   * @see #loadAsync(Callback, Data, CharsetBase)
   */
  public static TypedProperties load(Data file, CharsetBase charset) throws TaskException {
    // synchronous load
    return TypedProperties.parse(ResourceLoader.loadText(file, charset));
  }

  /**
   * Loads the properties from the given file asynchronously.
   * @see #load(Data)
   */
  public static void loadAsync(Callback callback, Data file) {
    loadAsync(callback, file, CharsetUtf8.INSTANCE);
  }

  /**
   * Loads the properties from the given file asynchronously.
   * @see #load(Data)
   */
  public static void loadAsync(Callback callback, Data file, CharsetBase charset) {
    // schedule load and parse via a conditional reader
    CharsetReader reader = CharsetReader.of(ConditionalReader.wrap(AsyncByteReader.create(file.openStream())), charset);
    // The loader receives the reader once bytes are available and reports success or error through
    // the callback, not through this method.
    reader.subscribe(new TypedPropertiesLoader(callback, file));
  }
  
  /**
   * Saves the properties to the specified file in UTF-8 character encoding.
   */
  public void save(Handle handle) throws TaskException {
    save(handle, CharsetUtf8.INSTANCE);
  }

  /**
   * Saves the properties to the specified file.
   * @param charset The specific character set to store the properties in.
   */
  public void save(Handle handle, CharsetBase charset) throws TaskException {
    // The output stream is opened here and ended once writing finishes, even when writing fails.
    CharEncodingSink writer = new CharEncodingSink(new AdapterSink(handle.getWriter()), charset);
    try {
      // Only the ASCII charset switches to escaped output; every other charset writes characters
      // unescaped and leaves encoding to the sink.
      writer.writeChars(toText(charset == CharsetAscii.INSTANCE));
    } finally {
      writer.end();
    }
  }

  //**********************************************************************************

  /** The internal ordered properties. */
  OrderedProperties props;

  /**
   * Default constructor.
   */
  public TypedProperties() {
    this.props = new OrderedProperties();
  }

  /**
   * The capacity is only a sizing hint for the underlying map; it does not limit how many
   * properties can be put.
   */
  public TypedProperties(int capacity) {
    this.props = new OrderedProperties(capacity);
  }
  
  /**
   * Returns the key at the specified index in the order 
   * the properties were set.
   */
  @Override
  public String keyAt(int i) {
    return props.keyAt(i);
  }

  /**
   * Returns the number of properties set.
   */
  @Override
  public int size() {
    return props.size();
  }

  public boolean contains(String key) {
    return props.contains(key);
  }
  
  @Override
  public String get(String key) {
    return props.get(key);
  }

  @Override
  public void put(String key, String value) {
    props.put(key, value);
  }

  public boolean getBoolean(String key) {
    return getBoolean(key, false);
  }

  public boolean getBoolean(String key, boolean defaultValue) {
    String value = props.get(key);
    if (value != null) value = value.trim();
    // A missing, empty or whitespace-only value yields the default; any other text that is not
    // "true" (ignoring case) parses as false.
    return (value != null && value.length() > 0) ? Boolean.parseBoolean(value) : defaultValue;
  }

  public Boolean getBoolean(String key, Boolean defaultValue) {
    String value = props.get(key);
    if (value != null) value = value.trim();
    // Same rule as the primitive variant, but the default may be null so callers can tell "unset"
    // from false.
    return (value != null && value.length() > 0) ? Boolean.valueOf(Boolean.parseBoolean(value)) : defaultValue;
  }

  public int getInt(String key) {
    return getInt(key, 0);
  }

  public int getInt(String key, int defaultValue) {
    String value = props.get(key);
    if (value != null) value = value.trim();
    // A non-numeric value throws NumberFormatException instead of falling back to the default;
    // only missing or blank values use the default.
    return (value != null && value.length() > 0) ? Integer.parseInt(value) : defaultValue;
  }

  public long getLong(String key, long defaultValue) {
    String value = props.get(key);
    if (value != null) value = value.trim();
    // Like getInt, malformed text throws rather than returning the default, and surrounding spaces
    // are trimmed first.
    return (value != null && value.length() > 0) ? Long.parseLong(value) : defaultValue;
  }

  public float getFloat(String key) {
    return getFloat(key, 0.0f);
  }

  public float getFloat(String key, float defaultValue) {
    String value = props.get(key);
    if (value != null) value = value.trim();
    // Trimmed text is parsed with Float.parseFloat, so "1.5" gives 1.5f; malformed text throws.
    return (value != null && value.length() > 0) ? Float.parseFloat(value) : defaultValue;
  }

  public String getString(String key) {
    return getString(key, null);
  }

  public String getString(String key, String defaultValue) {
    // Unlike the typed getters, the value is returned untrimmed and an empty string is returned as
    // is rather than replaced by the default.
    return props.getOrDefault(key, defaultValue);
  }

  public Time getValue(String key, Time defaultValue) {
    String value = props.get(key);
    if (value != null) value = value.trim();
    return (value != null && value.length() > 0) ? Time.parse(value) : defaultValue;
  }

  public Suid getValue(String key, Suid defaultValue) {
    String value = props.get(key);
    if (value != null) value = value.trim();
    return (value != null && value.length() > 0) ? new Suid(value) : defaultValue;
  }

  public void setBoolean(String key, boolean value) {
    props.put(key, Boolean.toString(value));
  }

  public void setBoolean(String key, Boolean value) {
    // A null Boolean stores a null value, which is written as a bare key with no separator when
    // formatted.
    props.put(key, value != null ? value.toString() : null);
  }

  public void setInt(String key, int value) {
    props.put(key, Integer.toString(value));
  }

  public void setLong(String key, long value) {
    props.put(key, Long.toString(value));
  }

  public void setFloat(String key, float value) {
    props.put(key, Float.toString(value));
  }

  public void setString(String key, String value) {
    props.put(key, value);
  }

  public void setValue(String key, Time value) {
    // A null Time also stores a null value, giving a bare key in the text form.
    props.put(key, value != null ? value.toText() : null);
  }

  /**
   * Clears all properties.
   */
  public void clear() {
    props.clear();
  }

  //**********************************************************************************

  /**
   * Returns the complete properties in their text representation.
   * @see #toText(boolean)
   */
  public String toText() {
    return toText(false);
  }
  
  /**
   * Returns the complete properties in their text representation. This
   * is the reverse operation of properties parsing.
   * @param ascii When true, the text will be escaped to ASCII.
   */
  public String toText(boolean ascii) {
    return TypedProperties.format(this, ascii);
  }

  //**********************************************************************************

  private static String format(TypedProperties props, boolean ascii) {
    // Formatting is delegated to the ordered map, so output follows insertion order.
    return props.props.toText(ascii);  
  }

  //**********************************************************************************

  /**
   * Returns the properties parsed from the given text representation.
   * This is the reverse operation of properties formatting.
   */
  public static TypedProperties parse(String text) {
    TypedProperties props = new TypedProperties();
    // The freshly created map is replaced by the parsed one, so order and values come entirely
    // from the text.
    props.props = OrderedProperties.parse(text);
    return props;
  }

}
