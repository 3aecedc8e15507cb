/*
 * Enumerates the JSON and ZIP suffixes; toString returns the suffix with its leading dot, e.g.
 * ".json".
 */
package com.android.launcher3;

public enum FileExtension {
    JSON(".json"),
    ZIP(".zip");
    
    public final String extension;

    FileExtension(String str) {
        this.extension = str;
    }

    @Override // java.lang.Enum
    public String toString() {
        return this.extension;
    }
}
