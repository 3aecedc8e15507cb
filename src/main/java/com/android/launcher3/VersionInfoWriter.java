/*
 * Report writer that writes the platform's Android release and codename, plus a boolean flag, as a
 * length-prefixed nested message. Of the constructor's arguments only topActivity is kept; the two
 * strings are read from Build.VERSION each time writeTo runs.
 */
package com.android.launcher3;

import android.os.Build;

import java.io.IOException;

public class VersionInfoWriter implements CrashReporter.ReportWriter
{
    public final boolean topActivity;
    
    public VersionInfoWriter(final CrashReporter crashReporter, final String release, final String codename, final boolean topActivity) {
        this.topActivity = topActivity;
    }
    
    @Override
    public void writeTo(final ProtoWriter protoWriter) throws IOException {
        final String release = Build.VERSION.RELEASE;
        final String codename = Build.VERSION.CODENAME;
        final boolean topActivity = this.topActivity;
        final ProtoString stringType = ProtoStrings.STRING_TYPE;
        final ProtoString releaseString = ProtoString.of(release);
        final ProtoString codenameString = ProtoString.of(codename);
        // Field 8 is length-delimited: write its tag, then the size of the nested fields.
        protoWriter.writeTag(8, 2);
        // The length prefix adds up the encoded sizes of the four items written below, in the same
        // order; a write added or dropped below without the same change to this sum leaves the
        // prefix at odds with the bytes that follow.
        final int sizeAfterTag = ProtoWriter.computeTagSize(1, 3) + 0;
        final int sizeAfterRelease = ProtoWriter.computeStringSize(2, releaseString) + sizeAfterTag;
        final int sizeAfterCodename = ProtoWriter.computeStringSize(3, codenameString) + sizeAfterRelease;
        protoWriter.writeRawVarint32(ProtoWriter.computeBoolSize(4, topActivity) + sizeAfterCodename);
        protoWriter.writeStartGroup(1, 3);
        protoWriter.writeString(2, releaseString);
        protoWriter.writeString(3, codenameString);
        protoWriter.writeBool(4, topActivity);
    }
}
