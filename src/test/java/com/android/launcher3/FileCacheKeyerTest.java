/*
 * Checks FileCacheKeyer on a real temporary file. The test covers its cache key with and without
 * the modification time, and a fetch that returns the file's bytes from disk along with a MIME
 * type taken from the extension. It also checks that delete removes the file.
 */
package com.android.launcher3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.MimeTypeMap;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

@RunWith(RobolectricTestRunner.class)
public class FileCacheKeyerTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void keysFetchesAndDeletesFiles() throws Exception {
        File file = folder.newFile("icon.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[] {7, 8});
        }
        // A fixed modification time makes the timestamped key predictable.
        file.setLastModified(1_600_000_000_000L);
        assertEquals(file.getPath(), new FileCacheKeyer(false).key(file));
        // With the flag set, the key is the path, then ":", then the last-modified time in
        // milliseconds.
        assertEquals(file.getPath() + ":1600000000000", new FileCacheKeyer(true).key(file));

        // Maps the png extension so the fetch can report image/png.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("png", "image/png");
        // Only the file argument is given. The result is expected to be a SourceResult.
        SourceResult result = (SourceResult) new FileCacheKeyer(false).fetch(null, file, null, null, null);
        assertEquals("image/png", result.mimeType);
        assertSame(DataSource.DISK, result.dataSource);
        try (InputStream in = result.source.open()) {
            // The first byte written to the file was 7.
            assertEquals(7, in.read());
        }

        new FileCacheKeyer(false).delete(file);
        assertFalse(file.exists());
    }
}
