/*
 * Checks the bytes the writer emits for a null first argument: a length-delimited field 8 whose
 * length prefix matches the bytes that follow. Inside are a group-start tag for field 1, then the
 * device release string, the codename and the boolean passed in.
 */
package com.android.launcher3;

import static org.junit.Assert.assertEquals;

import android.os.Build;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.WireFormat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;

@RunWith(RobolectricTestRunner.class)
public class VersionInfoWriterTest {

    @Test
    public void lengthPrefixEqualsTheBytesWritten() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ProtoWriter writer = new ProtoWriter(bytes);
        new VersionInfoWriter(null, "x", "y", true).writeTo(writer);
        writer.out.flush();

        CodedInputStream in = CodedInputStream.newInstance(bytes.toByteArray());
        // A tag is the field number shifted left three bits, OR'd with the wire type: (8 << 3) | 2
        // = 66.
        assertEquals((8 << 3) | WireFormat.WIRETYPE_LENGTH_DELIMITED, in.readTag());
        int length = in.readRawVarint32();
        // The bytes left after the tag and its varint must equal the declared length, so the
        // prefix counts exactly the nested content.
        assertEquals(bytes.size() - in.getTotalBytesRead(), length);
        assertEquals((1 << 3) | WireFormat.WIRETYPE_START_GROUP, in.readTag());
        // The inner tags are read but not checked; only the order of the values is asserted.
        in.readTag();
        assertEquals(Build.VERSION.RELEASE, in.readString());
        in.readTag();
        assertEquals(Build.VERSION.CODENAME, in.readString());
        in.readTag();
        assertEquals(true, in.readBool());
    }
}
