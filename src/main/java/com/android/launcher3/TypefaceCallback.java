/*
 * Receives the result of an asynchronous font load and passes a typeface to a
 * FontManager.TypefaceCallback. Before notifying, it stores that typeface in the shared static
 * FontManager.primaryTypeface. On success the retrieved typeface goes straight through. On failure
 * a system typeface is built from the bold and italic flags given at construction and from the
 * condensed-text preference.
 */
package com.android.launcher3;

import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

import java.util.Objects;

import projekt.launcher.App;

public final class TypefaceCallback extends ResourcesCompat.FontCallback {

  public final FontManager.TypefaceCallback holder;
  /**
   * Read only in the failure path to pick the fallback style.
   */
  public final boolean bold;
  public final boolean italic;

  public TypefaceCallback(FontManager.TypefaceCallback typefaceCallback, boolean bold, boolean italic) {
    super();
    this.holder = typefaceCallback;
    this.bold = bold;
    this.italic = italic;
  }

  @Override
  public void onFontRetrieved(Typeface typeface) {
    FontManager.primaryTypeface = typeface;
    holder.onTypefaceLoaded(typeface);
  }

  // Falls back to a system sans-serif typeface with the requested style.
  @Override
  public void onFontRetrievalFailed(int reason) {
    // For example, bold true and italic false give Typeface.BOLD, and both false give NORMAL.
    int style;
    if (bold && italic) {
      style = Typeface.BOLD_ITALIC;
    } else if (bold) {
      style = Typeface.BOLD;
    } else if (italic) {
      style = Typeface.ITALIC;
    } else {
      style = Typeface.NORMAL;
    }

    Typeface typeface;
    // The preference is read when the failure is reported, not at construction.
    if (App.Companion.getPrefs().usesCondensedText()) {
      Typeface condensed = Typeface.create("sans-serif-condensed", style);
      typeface = condensed;
    } else {
      Typeface plain = Typeface.create(Typeface.SANS_SERIF, style);
      typeface = plain;
    }
    // Written before the holder is called, so primaryTypeface already holds the fallback when
    // onTypefaceLoaded runs.
    FontManager.primaryTypeface = typeface;
    FontManager.TypefaceCallback typefaceCallback = holder;
    Objects.requireNonNull(typeface);
    typefaceCallback.onTypefaceLoaded(typeface);
  }
}
