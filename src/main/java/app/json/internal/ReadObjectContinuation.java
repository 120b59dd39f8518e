/*
 * Continuation holding fields for builder, reader, map, key, result and label. On resume it stores
 * the incoming result, sets the sign bit of label, and calls JsonTreeReader.a again with owner,
 * null and itself.
 */
package app.json.internal;

import java.util.LinkedHashMap;

import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
    c = "kotlinx.serialization.json.internal.JsonTreeReader",
    f = "JsonTreeReader.kt",
    l = 24,
    m = "readObject")
public final class ReadObjectContinuation extends sm.c_2 {
  public mm.b_2 builder;
  public JsonTreeReader reader;
  public LinkedHashMap map;
  public String key;
  public Object result;
  public int label;
  public final JsonTreeReader owner;

  public ReadObjectContinuation(JsonTreeReader jsonTreeReader, sm.a_2 continuation) {
    super(continuation);
    this.owner = jsonTreeReader;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    // The OR keeps the lower bits of label while setting the top one.
    this.label |= Integer.MIN_VALUE;
    return JsonTreeReader.a(this.owner, null, this);
  }
}
