package com.android.launcher3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class FontNameReaderTest {
    @Test
    public void readsTheFullNameOfARealFont() throws IOException {
        // The bundled faces are copies of DejaVu fonts.
        assertEquals("DejaVu Sans Bold",
                FontNameReader.read(new FileInputStream("src/main/res/font/roboto_bold.ttf")).name);
    }

    @Test
    public void garbageAndTruncatedFontsAreUnreadable() throws IOException {
        byte[] text = "not a font at all, just some words".getBytes(StandardCharsets.US_ASCII);
        assertThrows(IOException.class, () -> FontNameReader.read(new ByteArrayInputStream(text)));
        byte[] head = new byte[300];
        try (FileInputStream in = new FileInputStream("src/main/res/font/roboto.ttf")) {
            assertEquals(head.length, in.read(head));
        }
        assertThrows(IOException.class, () -> FontNameReader.read(new ByteArrayInputStream(head)));
        assertThrows(IOException.class, () -> FontNameReader.read(new ByteArrayInputStream(new byte[0])));
    }
}
