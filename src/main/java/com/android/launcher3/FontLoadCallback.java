package com.android.launcher3;

import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

/**
 * Delivers the bundled smartspace font, cached in FontManager.smartspaceTypeface; a failed load
 * falls back to the plain sans-serif face.
 */
public final class FontLoadCallback extends ResourcesCompat.FontCallback {
    public final FontManager.TypefaceCallback holder;

    public FontLoadCallback(FontManager.TypefaceCallback holder) {
        this.holder = holder;
    }

    @Override
    public void onFontRetrieved(Typeface typeface) {
        FontManager.smartspaceTypeface = typeface;
        holder.onTypefaceLoaded(typeface);
    }

    @Override
    public void onFontRetrievalFailed(int reason) {
        onFontRetrieved(Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL));
    }
}
