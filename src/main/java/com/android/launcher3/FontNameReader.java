package com.android.launcher3;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

/**
 * Reads a font's own name from the name table of a TrueType or OpenType file (the first face of a
 * collection). The full name (name id 4) is preferred over the family name (id 1), and Unicode
 * records over Macintosh ones.
 */
public final class FontNameReader {
    public final String name;

    public FontNameReader(String name) {
        this.name = name;
    }

    /**
     * Consumes and closes the stream. Throws IOException when the data holds no readable name.
     */
    public static FontNameReader read(InputStream input) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try {
            byte[] buffer = new byte[8192];
            for (int n; (n = input.read(buffer)) != -1; ) bytes.write(buffer, 0, n);
        } finally {
            input.close();
        }
        ByteBuffer font = ByteBuffer.wrap(bytes.toByteArray());
        try {
            int start = font.getInt(0) == 0x74746366 ? font.getInt(12) : 0; // 'ttcf'
            int numTables = font.getShort(start + 4) & 0xFFFF;
            for (int i = 0; i < numTables; i++) {
                int record = start + 12 + 16 * i;
                if (font.getInt(record) == 0x6E616D65) { // 'name'
                    String name = readNameTable(font, font.getInt(record + 8));
                    if (name != null) return new FontNameReader(name);
                }
            }
        } catch (IndexOutOfBoundsException | BufferUnderflowException | IllegalArgumentException e) {
            throw new IOException("Malformed font file", e);
        }
        throw new IOException("No font name found");
    }

    private static String readNameTable(ByteBuffer font, int table) {
        int count = font.getShort(table + 2) & 0xFFFF;
        int strings = table + (font.getShort(table + 4) & 0xFFFF);
        String best = null;
        int bestRank = Integer.MAX_VALUE;
        for (int i = 0; i < count; i++) {
            int record = table + 6 + 12 * i;
            int platform = font.getShort(record) & 0xFFFF;
            int nameId = font.getShort(record + 6) & 0xFFFF;
            if ((nameId != 4 && nameId != 1) || platform > 3 || platform == 2) continue;
            // Full name before family name; Unicode and Windows records before Macintosh ones.
            int rank = (nameId == 4 ? 0 : 2) + (platform == 1 ? 1 : 0);
            if (rank >= bestRank) continue;
            byte[] text = new byte[font.getShort(record + 8) & 0xFFFF];
            font.position(strings + (font.getShort(record + 10) & 0xFFFF));
            font.get(text);
            String value = new String(text, platform == 1
                    ? StandardCharsets.ISO_8859_1 : StandardCharsets.UTF_16BE).trim();
            if (!value.isEmpty()) {
                best = value;
                bestRank = rank;
            }
        }
        return best;
    }
}
