/*
 * JSON adapter that reads through one JsonAdapterEntry and writes through another, and uses the
 * delegate for either direction whose entry is null. An entry not marked nullable never sees JSON
 * null: reading null consumes it and returns null, and a null value is written as JSON null.
 * Exceptions from an entry pass through unchanged, except InvocationTargetException. Its
 * IOException cause is rethrown directly, and any other cause becomes a JsonDataException carrying
 * the reader or writer path.
 */
package io.privonor.wave;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Type;
import java.util.Set;

public final class ReflectiveJsonAdapter extends JsonAdapter {
    public final JsonAdapterEntry readAdapter;
    public final JsonAdapterEntry writeAdapter;
    public final Set annotations;
    public final Type type;
    public final JsonAdapter delegate;

    public ReflectiveJsonAdapter(JsonAdapterEntry writeAdapter, JsonAdapter delegate, AdapterChain adapterChain, JsonAdapterEntry readAdapter, Set annotations, Type type) {
       super();
       this.writeAdapter = writeAdapter;
       this.delegate = delegate;
       this.readAdapter = readAdapter;
       this.annotations = annotations;
       this.type = type;
    }

    @Override
    public final Object fromJson(JsonInput reader) {
       try {
          JsonAdapterEntry readAdapter = this.readAdapter;
          if (readAdapter == null) {
             return delegate.fromJson(reader);
          }
          if (!readAdapter.nullable && reader.peek() == JsonTokenKind.NULL) {
             reader.nextNull();
             return null;
          }
          try {
             return readAdapter.fromJson(reader);
          } catch (Exception e) {
             if (!(e instanceof InvocationTargetException)) {
                throw e;
             }
             Throwable cause = e.getCause();
             if (cause instanceof IOException) {
                throw cause;
             }
             // For example, an IllegalStateException cause gives a message made of that
             // exception's text, then " at ", then the current JSON path.
             throw new JsonDataException(cause + " at " + reader.getPath(), cause);
          }
       } catch (Throwable thrown) {
          // sneakyThrow never returns; the throw keyword only satisfies the compiler, and it lets
          // checked exceptions such as IOException leave without being declared.
          throw sneakyThrow(thrown);
       }
    }

    @Override
    public final void toJson(JsonOutput writer, Object value) {
       try {
          JsonAdapterEntry writeAdapter = this.writeAdapter;
          if (writeAdapter == null) {
             delegate.toJson(writer, value);
             return;
          }
          if (!writeAdapter.nullable && value == null) {
             writer.nullValue();
             return;
          }
          try {
             writeAdapter.toJson(writer, value);
          } catch (Exception e) {
             if (!(e instanceof InvocationTargetException)) {
                throw e;
             }
             Throwable cause = e.getCause();
             if (cause instanceof IOException) {
                throw cause;
             }
             throw new JsonDataException(cause + " at " + writer.getPath(), cause);
          }
       } catch (Throwable thrown) {
          throw sneakyThrow(thrown);
       }
    }

    @Override
    public final String toString() {
       return "JsonAdapter" + this.annotations + "(" + this.type + ")";
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
       // The cast to the erased type T checks nothing at run time, so the original throwable is
       // thrown unchanged.
       throw (T) thrown;
    }
}
