/*
 * Static helpers for Wire protobuf messages: building a missing-field error, redacting list
 * elements in place, and null-aware equality.
 */
package app.proto;

import com.squareup.wire.ProtoAdapter;

import java.util.List;

public final class ProtoUtil {

  /**
   * Creates descriptive exception message for any required values that were null.
   */
  public static IllegalStateException missingFields(Object... valueAndTagPairs) {
    StringBuilder missingFields = new StringBuilder();
    String verbSuffix = "";
    // Arguments alternate value and tag. Each null value adds its tag on a new line, and a second
    // hit makes the message plural. For example, two nulls yield "Required fields not set:"
    // followed by both tags. The method always throws.
    for (int i = 0, length = valueAndTagPairs.length; i < length; i += 2) {
      if (valueAndTagPairs[i] == null) {
        if (missingFields.length() > 0) {
          verbSuffix = "s";
        }
        missingFields.append("\n  ").append(valueAndTagPairs[i + 1]);
      }
    }
    throw new IllegalStateException("Required field" + verbSuffix + " not set:" + missingFields);
  }

  public static <T> void redactAll(List<T> list, ProtoAdapter<T> redactor) {
    for (int i = 0, size = list.size(); i < size; i++) {
      list.set(i, redactor.redact(list.get(i)));
    }
  }

  public static boolean valuesEqual(Object a, Object b) {
    return a == b || (a != null && a.equals(b));
  }
}
