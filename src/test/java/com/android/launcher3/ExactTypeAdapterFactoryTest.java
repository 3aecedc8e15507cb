/*
 * Checks that ExactTypeAdapterFactory hands Gson its adapter only for the two exact types it was
 * given. Any other type, including a subclass or a boxed primitive, falls back to Gson's default
 * handling. The test also pins down the factory's toString format.
 */
package com.android.launcher3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import org.junit.Test;

import java.io.IOException;

public class ExactTypeAdapterFactoryTest {
    static class Point {
        int x = 1;
    }

    static class Point3 extends Point {
    }

    /**
     * An adapter that writes the constant string "tagged" and reads any value as a new Point. This
     * makes it obvious in the output whether the adapter was used.
     */
    static final TypeAdapter<Object> TAG = new TypeAdapter<Object>() {
        @Override
        public void write(JsonWriter out, Object value) throws IOException {
            out.value("tagged");
        }

        @Override
        public Object read(JsonReader in) throws IOException {
            in.skipValue();
            return new Point();
        }
    };

    @Test
    public void gsonUsesTheAdapterForExactlyTheTwoTypes() {
        ExactTypeAdapterFactory factory = new ExactTypeAdapterFactory(int.class, Point.class, TAG);
        Gson gson = new GsonBuilder().registerTypeAdapterFactory(factory).create();
        assertEquals("\"tagged\"", gson.toJson(new Point()));
        // The primitive int token matches the int.class given to the factory.
        assertEquals("\"tagged\"", gson.toJson(5, int.class));
        // A subclass is not the same type.
        assertEquals("{\"x\":1}", gson.toJson(new Point3()));
        // The boxed Integer is a different type, so create returns null and Gson falls back to its
        // own adapters.
        assertNull(factory.create(gson, TypeToken.get(Integer.class)));
        // The expected text lists Point first, then int, joined by "+", followed by the adapter's
        // own toString.
        assertEquals("Factory[type=" + Point.class.getName() + "+int,adapter=" + TAG + "]", factory.toString());
    }
}
