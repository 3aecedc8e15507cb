package com.android.launcher3;

import android.webkit.MimeTypeMap;

import java.io.File;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

/**
 * Acts as the cache entry handler for File data: it builds cache keys from the file path, deletes
 * the file on eviction, and fetches the file as a disk source. The MIME type is guessed from the
 * extension. When includeTimestamp is set, the key also carries the modification time, so an
 * edited file gets a new key and earlier entries for it no longer match.
 */
public final class FileCacheKeyer implements CacheEntryHandler {

    public final boolean includeTimestamp;

    public FileCacheKeyer(boolean includeTimestamp) {
        this.includeTimestamp = includeTimestamp;
    }

    @Override // com.android.launcher3.CacheEntryHandler
    public boolean delete(Object data) {
        File file = (File) data;
        Intrinsics.checkNotNullParameter(file, "data");
        // Reports success without checking the outcome of the delete.
        FileUtils.delete(file);
        return true;
    }

    @Override // com.android.launcher3.CacheEntryHandler
    public String key(Object data) {
        File file = (File) data;
        Intrinsics.checkNotNullParameter(file, "data");
        if (this.includeTimestamp) {
            StringBuilder sb = new StringBuilder();
            sb.append(file.getPath());
            sb.append(':');
            sb.append(file.lastModified());
            // For example, path "/data/a.png" with lastModified 1700 gives "/data/a.png:1700"; a
            // missing file reports 0.
            return sb.toString();
        }
        String path = file.getPath();
        Intrinsics.checkNotNullExpressionValue(path, "data.path");
        return path;
    }

    @Override // com.android.launcher3.CacheEntryHandler
    public Object fetch(FetchScope fetchScope, Object data, FetchOptions fetchOptions, FetchContext fetchContext, Continuation continuation) {
        File file = (File) data;
        // Uses the file's own URI as the source rather than opening a stream here.
        UriSource source = UriUtils.toSource(UriUtils.fromFile(file));
        MimeTypeMap singleton = MimeTypeMap.getSingleton();
        Intrinsics.checkNotNullParameter(file, "$this$extension");
        String name = file.getName();
        Intrinsics.checkNotNullExpressionValue(name, "name");
        // The extension is the text after the last '.', so "photo.tar.gz" gives "gz" and a name
        // without a dot gives ""; unknown extensions leave mimeType null.
        String mimeType = singleton.getMimeTypeFromExtension(kotlin.text.StringsKt.substringAfterLast(name, '.', ""));
        return new SourceResult(source, mimeType, DataSource.DISK);
    }
}
