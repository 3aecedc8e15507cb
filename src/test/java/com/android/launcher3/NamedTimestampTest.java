package com.android.launcher3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.InvalidProtocolBufferException;

import org.junit.Test;

public class NamedTimestampTest {
    @Test
    public void buildsSerializesAndParsesOnTheLiteRuntime() throws Exception {
        NamedTimestamp built = NamedTimestamp.getDefaultInstance().toBuilder().build();
        assertTrue(built.isInitialized());
        byte[] bytes = built.toByteArray();
        assertEquals(0, bytes.length);

        NamedTimestamp parsed = ((MessageParser<NamedTimestamp>) built.dynamicMethod(MethodToInvoke.GET_PARSER.ordinal() + 1, null, null)).parseFrom(bytes);
        assertEquals(built, parsed);
        assertEquals(built, NamedTimestamp.getDefaultInstance().getParserForType().parseFrom(bytes));
        assertSame(NamedTimestamp.getDefaultInstance(), parsed.getDefaultInstanceForType());
    }

    @Test(expected = InvalidProtocolBufferException.class)
    public void rejectsBrokenBytes() throws Exception {
        new GeneratedMessage.DefaultInstanceParser<>(NamedTimestamp.getDefaultInstance()).parseFrom(new byte[] {10, 5, 1});
    }
}
