package com.android.launcher3;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Keeps the crash marker and the pending crash report in one folder.
 */
public class CrashReporter {
    public final CrashMarker crashMarker;
    public final ReportValidator reportValidator = new ReportValidator();
    private final File pendingReport;

    public CrashReporter(File folder) {
        this.crashMarker = new CrashMarker(new File(folder, "crash_marker"));
        this.pendingReport = new File(folder, "pending_report");
    }

    /** The pending report's text, or null when there is none. */
    public String readPendingReport() {
        try {
            return new String(Files.readAllBytes(pendingReport.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }

    /** Writes one part of a crash report. */
    public interface ReportWriter {
        void writeTo(ProtoWriter protoWriter) throws IOException;
    }
}
