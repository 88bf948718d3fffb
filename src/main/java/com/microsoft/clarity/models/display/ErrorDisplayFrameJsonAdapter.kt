/*
 * Converts ErrorDisplayFrame objects to and from JSON objects with the fields timestamp,
 * activityName and activityId, using one Moshi adapter per field type. Reading walks the object's
 * names, stores each known value in a local and clears that field's bit in a mask. Writing always
 * emits all three fields in a fixed order. When all three fields were read, the constructor is
 * called directly; otherwise a reflective constructor that takes the mask is looked up once,
 * cached, and used.
 */
package com.microsoft.clarity.models.display

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ErrorDisplayFrameJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ErrorDisplayFrame>() {
  /**
   * The order of these names fixes the indices that selectName returns: 0 for timestamp, 1 for
   * activityName, 2 for activityId.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("timestamp", "activityName", "activityId")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "timestamp")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "activityName")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "activityId")

  @Volatile
  private var constructorRef: Constructor<ErrorDisplayFrame>? = null

  override fun fromJson(reader: JsonReader): ErrorDisplayFrame {
    var timestamp: Long? = 0L
    // All bits start set, and bits 0, 1 and 2 are cleared as their fields are read; e.g. timestamp
    // and activityId alone give ~0x5 = 0xfffffffa.
    var mask0 = -1
    var activityName: String? = null
    var activityId: Int? = 0
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown names are skipped together with their values.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null throws here rather than leaving the default in place.
          timestamp = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timestamp",
              "timestamp", reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          activityName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("activityName",
              "activityName", reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          activityId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("activityId",
              "activityId", reader)
          mask0 = mask0 and 0x4.inv()
        }
        else -> {
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 means bits 0 to 2 are all cleared, so every field was present in the JSON.
    return if (mask0 == 0xfffffff8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      ErrorDisplayFrame(
          timestamp = timestamp,
          activityName = activityName as String,
          activityId = activityId
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<ErrorDisplayFrame> = this.constructorRef ?:
          ErrorDisplayFrame::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
          String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The mask tells the synthetic constructor which parameters take their defaults; the
      // trailing null fills the marker slot.
      localConstructor.newInstance(
          timestamp,
          activityName,
          activityId,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ErrorDisplayFrame?) {
    if (value_ == null) {
      // A null value is rejected, so callers needing null output must wrap this adapter with
      // nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("timestamp")
    longAdapter.toJson(writer, value_.timestamp)
    writer.name("activityName")
    stringAdapter.toJson(writer, value_.activityName)
    writer.name("activityId")
    intAdapter.toJson(writer, value_.activityId)
    writer.endObject()
  }

  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("ErrorDisplayFrame").append(')') }
}
