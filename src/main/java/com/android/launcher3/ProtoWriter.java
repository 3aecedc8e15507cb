/*
 * Encodes crash report fields in the protobuf wire format over the given stream; the static
 * compute methods give a field's encoded byte count, and the instance methods write through the
 * one CodedOutputStream.
 */
package com.android.launcher3;

import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes crash report fields in the protocol buffer wire format.
 */
public final class ProtoWriter {
    public final CodedOutputStream out;

    public ProtoWriter(OutputStream output) {
        this.out = CodedOutputStream.newInstance(output);
    }

    /**
     * Tag size depends only on the field number, since the wire type shares the low three bits of
     * the same varint.
     */
    public static int computeTagSize(int field, int wireType) {
        return CodedOutputStream.computeTagSize(field);
    }

    public static int computeStringSize(int field, ProtoString value) {
        return CodedOutputStream.computeBytesSize(field, value.bytes);
    }

    public static int computeBoolSize(int field, boolean value) {
        return CodedOutputStream.computeBoolSize(field, value);
    }

    public void writeTag(int field, int wireType) throws IOException {
        out.writeTag(field, wireType);
    }

    public void writeStartGroup(int field, int wireType) throws IOException {
        out.writeTag(field, wireType);
    }

    public void writeRawVarint32(int value) throws IOException {
        out.writeUInt32NoTag(value);
    }

    /**
     * Written as length-delimited UTF-8 bytes, the same wire form a string field has.
     */
    public void writeString(int field, ProtoString value) throws IOException {
        out.writeBytes(field, value.bytes);
    }

    public void writeBool(int field, boolean value) throws IOException {
        out.writeBool(field, value);
    }
}
