/*
 * Converts JSON numbers to and from boxed Double values, writing straight into the fields of the
 * concrete JsonStreamWriter.
 */
package io.privonor.wave;

public final class DoubleJsonAdapter extends JsonAdapter {
  @Override
  public final Object fromJson(JsonInput jsonInput) {
    return Double.valueOf(jsonInput.nextDouble());
  }

  @Override
  public final void toJson(JsonOutput jsonOutput, Object obj) {
    try {
      double doubleValue = ((Double) obj).doubleValue();
      JsonStreamWriter jsonStreamWriter = (JsonStreamWriter) jsonOutput;
      // Only a lenient writer accepts NaN and the infinities; otherwise 1.0/0 fails with
      // IllegalArgumentException before anything is written.
      if (!jsonStreamWriter.lenient) {
        if (Double.isNaN(doubleValue) || Double.isInfinite(doubleValue)) {
          throw new IllegalArgumentException(("Numeric values must be finite, but was " + doubleValue).toString());
        }
      }
      // Where a map key is expected, the number becomes the next name, so 2.5 is written as the
      // key "2.5", and the flag is cleared for later values.
      if (jsonStreamWriter.promoteValueToName) {
        jsonStreamWriter.promoteValueToName = false;
        jsonStreamWriter.name(String.valueOf(doubleValue));
        return;
      }
      jsonStreamWriter.writeDeferredName();
      jsonStreamWriter.beforeValue();
      jsonStreamWriter.sink.writeUtf8(String.valueOf(doubleValue));
      // Advancing the top path index moves the writer's JSON path on to the next element or
      // property.
      jsonStreamWriter.pathIndices[jsonStreamWriter.stackSize - 1]++;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public final String toString() {
    return "JsonAdapter(Double)";
  }

  // Rethrows checked exceptions from the writer without declaring them.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
