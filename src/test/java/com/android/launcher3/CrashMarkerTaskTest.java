/*
 * Checks how CrashMarkerTask decides whether a crash happened. The task reads the CrashReporter's
 * marker file and a pending report file in a temporary folder. The sequence of calls shows that
 * the marker is consumed on use, and that afterwards only a report with real content counts.
 */
package com.android.launcher3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class CrashMarkerTaskTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void markerWinsOnceThenOnlyAValidReportCounts() throws Exception {
        CrashReporter reporter = new CrashReporter(folder.getRoot());
        CrashMarkerTask task = new CrashMarkerTask(new CrashHost(reporter));
        File marker = reporter.crashMarker.getMarkerFile();
        File report = new File(folder.getRoot(), "pending_report");

        // With no marker and no report the task reports no crash.
        assertEquals(false, task.call());
        Files.write(report.toPath(), " \n".getBytes());
        marker.createNewFile();
        // The marker wins even though the pending report is not valid, and is used up.
        assertEquals(true, task.call());
        assertFalse(marker.exists());
        // The marker is gone and the report holds only whitespace, so this call reports no crash.
        assertEquals(false, task.call());
        Files.write(report.toPath(), "crash".getBytes());
        // The report now has non-blank content, which is enough on its own.
        assertEquals(true, task.call());
    }
}
