/*
 * Checks adapter methods marked @ToJson and @FromJson, registered through AdapterBuilder.
 * PointAdapter takes the chain's List<Double> adapter as an extra parameter and delegates the
 * coordinates to it. KelvinAdapter only converts to and from a double, so the chain itself reads
 * and writes the number. The second test shows that such methods are skipped for JSON null, and
 * that an exception they throw becomes a JsonDataException carrying the JSON path.
 */
package io.privonor.wave;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import okio.Buffer;
import org.junit.Test;

public class JsonParserTest {
    static final class Point {
        final double x;
        final double y;

        Point(double x, double y) {
            this.x = x;
            this.y = y;
        }
    }

    /**
     * Writes a Point as {"xy":[x,y]} and reads it back. The `coordinates` argument is filled in by
     * the chain, not by the caller.
     */
    static final class PointAdapter {
        @ToJson
        void toJson(JsonOutput writer, Point point, JsonAdapter<List<Double>> coordinates) throws IOException {
            writer.beginObject().name("xy");
            coordinates.toJson(writer, Arrays.asList(point.x, point.y));
            writer.endObject();
        }

        @FromJson
        Point fromJson(JsonInput reader, JsonAdapter<List<Double>> coordinates) throws IOException {
            reader.beginObject();
            // The key is consumed without checking its name, so any single key in that position is
            // accepted.
            reader.nextName();
            List<Double> xy = coordinates.fromJson(reader);
            reader.endObject();
            return new Point(xy.get(0), xy.get(1));
        }
    }

    static final class Kelvin {
        final double value;

        Kelvin(double value) {
            this.value = value;
        }
    }

    static final class KelvinAdapter {
        @FromJson
        Kelvin fromJson(double value) {
            // A negative value throws. The chain wraps this as JsonDataException, as the second
            // test asserts.
            if (value < 0) {
                throw new IllegalArgumentException("below absolute zero");
            }
            return new Kelvin(value);
        }

        @ToJson
        double toJson(Kelvin kelvin) {
            return kelvin.value;
        }
    }

    @Test
    public void objectRoundTripsThroughParser() throws IOException {
        JsonParser parser = new JsonParser(new AdapterBuilder().addAdapters(new PointAdapter()).build());
        Buffer buffer = new Buffer();
        // Serializes through the chain's Point adapter with no qualifiers. The output matches
        // `"{\"xy\":[1.5,-2.0]}"`.
        parser.chain.<Point>adapter(Point.class, TypeNames.NO_ANNOTATIONS).toJson(new JsonStreamWriter(buffer), new Point(1.5, -2.0));
        String json = buffer.readUtf8();
        assertEquals("{\"xy\":[1.5,-2.0]}", json);

        Point point = JsonParser.fromJson(parser, Point.class, json);
        assertEquals(1.5, point.x, 0.0);
        assertEquals(-2.0, point.y, 0.0);
    }

    @Test
    public void valueMethodsSkipNullsAndWrapTheirFailures() throws IOException {
        AdapterChain chain = new AdapterBuilder().addAdapters(new KelvinAdapter()).build();
        // The List<Kelvin> adapter delegates each element to the KelvinAdapter methods.
        JsonAdapter<List<Kelvin>> adapter = chain.adapter(TypeUtils.INSTANCE.parameterizedTypeOf(List.class, Kelvin.class), TypeNames.NO_ANNOTATIONS);

        // The null element stays null without reaching KelvinAdapter.fromJson, which takes a
        // primitive double.
        List<Kelvin> values = adapter.fromJson(new JsonInput("[273.15, null]"));
        assertEquals(273.15, values.get(0).value, 0.0);
        assertNull(values.get(1));

        Buffer buffer = new Buffer();
        // The null element is written as null rather than passed to toJson.
        adapter.toJson(new JsonStreamWriter(buffer), Arrays.asList(new Kelvin(4.0), null));
        assertEquals("[4.0,null]", buffer.readUtf8());

        try {
            adapter.fromJson(new JsonInput("[1.0, -3.0]"));
            fail();
        } catch (JsonDataException e) {
            // The message starts with the thrown exception's class and text, followed by " at $["
            // and the index of the failing element.
            assertTrue(e.getMessage(), e.getMessage().startsWith("java.lang.IllegalArgumentException: below absolute zero at $["));
        }
    }
}
