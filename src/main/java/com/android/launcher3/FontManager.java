/*
 * Loads and caches the launcher's primary and secondary typefaces in static fields, and stores
 * user-supplied font files that override them. Each loader returns the cached face when one is
 * set. Otherwise it tries the font file in the app's files directory, then a bundled Roboto
 * resource requested through FontLoader, and uses a system sans-serif style when the file or
 * resource fails. The write methods replace a font file, clear the matching caches and bump a
 * per-font counter in shared preferences.
 */
package com.android.launcher3;

import android.content.SharedPreferences;
import android.graphics.Typeface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Objects;

import androidx.core.content.res.ResourcesCompat;

import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;

import projekt.launcher.App;
import projekt.launcher.R;

// This class manages the typefaces used by the launcher.
public final class FontManager {
    /**
     * Shared instance for the file and write methods; the caches are static, so every instance
     * reads and clears the same fields.
     */
    public static final FontManager instance = new FontManager();
    /**
     * Each cache is null until first loaded or after a write method clears it. In this class,
     * primaryFallback and secondaryFallback are only reset.
     */
    public static Typeface primaryTypeface, secondaryTypeface , smartspaceTypeface , primaryFallback , secondaryFallback ;

    /**
     * Delivers the primary typeface to callback, loading it on first use. Being static
     * synchronized, it holds the class lock that loadSecondaryTypeface also takes.
     */
    public static synchronized void loadPrimaryTypeface(final TypefaceCallback callback) {
            if (primaryTypeface == null) {
                int fontId = App.getPrefs().getTextStyle();
                // Style ids 2 and 3 mean italic. Every non-file choice here is bold, so id 1 gives
                // BOLD and id 3 gives BOLD_ITALIC.
                final boolean isItalic = fontId == 2 || fontId == 3;
                boolean useFontFile = false;
                if ((new File(App.instance.getFilesDir(), "primary_font.ttf")).exists()) {
                    // requireNonNull and parseInt throw when ValueStore holds a null reference or
                    // non-numeric text, which ends the load with no callback.
                    int check = CheckValue.get();
                    Objects.requireNonNull(ValueStore.reference);
                    Integer.parseInt(ValueStore.numberText);
                    // always true
                    useFontFile = check == check;
                }
                if (useFontFile) {
                    try {
                        primaryTypeface = Typeface.createFromFile(new File(App.instance.getFilesDir(), "primary_font.ttf"));
                    } catch (Exception e) {
                        (new File(App.instance.getFilesDir(), "primary_font.ttf")).delete();
                        // The unreadable file was just deleted, so later loads use the bundled
                        // resource. For now a system sans-serif stands in, condensed when the
                        // preference is on, in bold or bold italic.
                        boolean isCondensed = App.getPrefs().usesCondensedText();
                        if (isCondensed) {
                            primaryTypeface = Typeface.create("sans-serif-condensed", (
                                    isItalic ? Typeface.BOLD_ITALIC : Typeface.BOLD
                            ));
                        } else {
                            primaryTypeface = Typeface.create(Typeface.SANS_SERIF, (
                                   isItalic ? Typeface.BOLD_ITALIC : Typeface.BOLD
                            ));
                        }
                    }
                    // The callback runs only if a typeface was set; with null the caller gets no
                    // call.
                    if (primaryTypeface != null) callback.onTypefaceLoaded(primaryTypeface);
                } else {
                    boolean isCondensed = App.getPrefs().usesCondensedText();
                    final int fontToLoad;
                    // Picks the bundled Roboto resource from the condensed preference and the
                    // italic flag, e.g. condensed with style id 3 gives
                    // roboto_condensed_bold_italic.
                    if (isCondensed) {
                        fontToLoad = isItalic ? R.font.roboto_condensed_bold_italic : R.font.roboto_condensed_bold;
                    } else {
                        fontToLoad = isItalic ? R.font.roboto_bold_italic : R.font.roboto_bold;
                    }
                    // Both outcomes of the resource request end here: success caches the delivered
                    // typeface, failure caches a system fallback, and each passes it to the
                    // caller's callback.
                    ResourcesCompat.FontCallback fontRequestCallback = new ResourcesCompat.FontCallback() {
                        @Override
                        public void onFontRetrieved(Typeface typeface) {
                            primaryTypeface = typeface;
                            callback.onTypefaceLoaded(primaryTypeface);
                        }

                        @Override
                        public void onFontRetrievalFailed(int reason) {
                            // The condensed preference is read again when the failure arrives, so
                            // it may differ from the value that chose fontToLoad.
                            boolean isCondensed = App.getPrefs().usesCondensedText();
                            if (isCondensed) {
                                primaryTypeface = Typeface.create("sans-serif-condensed", (
                                        isItalic ? Typeface.BOLD_ITALIC : Typeface.BOLD
                                ));
                            } else {
                                primaryTypeface = Typeface.create(Typeface.SANS_SERIF, (
                                        isItalic ? Typeface.BOLD_ITALIC : Typeface.BOLD
                                ));
                            }
                            callback.onTypefaceLoaded(primaryTypeface);
                        }
                    };
                    FontLoader.load(
                            App.instance,
                            fontToLoad,
                            fontRequestCallback,
                            null
                    );
                }
            } else {
                // Cached case: the callback runs at once on the calling thread while the class
                // lock is held.
                callback.onTypefaceLoaded(primaryTypeface);
            }
    }

    /**
     * Delivers the secondary typeface the same way as loadPrimaryTypeface, except that the style
     * preference sets weight as well as slant and there is no condensed variant.
     */
    public static synchronized void loadSecondaryTypeface(final TypefaceCallback callback) {
            if (secondaryTypeface == null) {
                int fontId = App.getPrefs().getTextStyle();
                // Id 1 sets bold only, 2 italic only and 3 both; any other id, such as 0, leaves
                // both false and gives the regular face.
                final boolean isBold = (fontId == 1 || fontId == 3);
                final boolean isItalic = (fontId == 2 || fontId == 3);
                boolean useFontFile = false;
                if ((new File(App.instance.getFilesDir(), "secondary_font.ttf")).exists()) {
                    int check = CheckValue.get();
                    Objects.requireNonNull(ValueStore.reference);
                    Integer.parseInt(ValueStore.numberText);
                    // always true
                    useFontFile = check == check;
                }
                if (useFontFile) {
                    try {
                        secondaryTypeface = Typeface.createFromFile(new File(App.instance.getFilesDir(), "secondary_font.ttf"));
                    } catch (Exception e) {
                        (new File(App.instance.getFilesDir(), "secondary_font.ttf")).delete();
                        // After the unreadable file is deleted, the flags pick a style on the
                        // system sans-serif: bold and italic give BOLD_ITALIC, and neither gives
                        // NORMAL.
                        int fontStyle;
                        if (isBold && isItalic) {
                            fontStyle = Typeface.BOLD_ITALIC;
                        } else if (isBold) {
                            fontStyle = Typeface.BOLD;
                        } else if (isItalic) {
                            fontStyle = Typeface.ITALIC;
                        } else {
                            fontStyle = Typeface.NORMAL;
                        }
                        secondaryTypeface = Typeface.create(Typeface.SANS_SERIF, fontStyle);
                    }
                    if (secondaryTypeface != null) callback.onTypefaceLoaded(secondaryTypeface);
                } else {
                    final int fontToLoad;
                    // The resource follows the same flag mapping as the fallbacks, e.g. italic
                    // only loads roboto_italic.
                    if (isBold && isItalic) {
                        fontToLoad = R.font.roboto_bold_italic;
                    } else if (isBold) {
                        fontToLoad = R.font.roboto_bold;
                    } else if (isItalic) {
                        fontToLoad = R.font.roboto_italic;
                    } else {
                        fontToLoad = R.font.roboto;
                    }
                    ResourcesCompat.FontCallback fontRequestCallback = new ResourcesCompat.FontCallback() {
                        @Override
                        public void onFontRetrieved(Typeface typeface) {
                            secondaryTypeface = typeface;
                            callback.onTypefaceLoaded(secondaryTypeface);
                        }

                        @Override
                        public void onFontRetrievalFailed(int reason) {
                            // isBold and isItalic were captured when the load began, so unlike the
                            // primary fallback no preference is read again here.
                            int fontStyle;
                            if (isBold && isItalic) {
                                fontStyle = Typeface.BOLD_ITALIC;
                            } else if (isBold) {
                                fontStyle = Typeface.BOLD;
                            } else if (isItalic) {
                                fontStyle = Typeface.ITALIC;
                            } else {
                                fontStyle = Typeface.NORMAL;
                            }
                            secondaryTypeface = Typeface.create(Typeface.SANS_SERIF, fontStyle);
                            callback.onTypefaceLoaded(secondaryTypeface);
                            }
                        };
                    FontLoader.load(
                            App.instance,
                            fontToLoad,
                            fontRequestCallback,
                            null
                    );
                }
            } else {
                callback.onTypefaceLoaded(secondaryTypeface);
            }
    }

    /**
     * Fixed names in the app's files directory; the loaders build these same paths inline, so a
     * rename must change both places.
     */
    public final File primaryFontFile() {
        return new File(App.instance.getFilesDir(), "primary_font.ttf");
    }

    public final File secondaryFontFile() {
        return new File(App.instance.getFilesDir(), "secondary_font.ttf");
    }

    public final File smartspaceFontFile() {
        return new File(App.instance.getFilesDir(), "smartspace_font.ttf");
    }

    public final File[] fontFiles() {
        return new File[] { this.primaryFontFile(), this.secondaryFontFile(), this.smartspaceFontFile() };
    }

    /**
     * Replaces the primary font file with the stream's bytes, or only deletes it when font is
     * null, so the next load falls back to the bundled Roboto resource.
     */
    public final void writePrimaryFont(InputStream font) {
        try {
            // Deleting first means the old font is gone even if opening or copying below throws.
            this.primaryFontFile().delete();
            if (font != null) {
                File file = this.primaryFontFile();
                FileOutputStream output = new FileOutputStream(file);
                // error holds what the copy threw, so closeFinally can close output and add any
                // close failure as suppressed instead of masking it.
                Throwable error = null;

                try {
                    // copyTo moves 8192-byte chunks until end of stream and does not close font,
                    // which stays the caller's to close.
                    ByteStreamsKt.copyTo(font, output, 8192);
                } catch (Throwable e) {
                    error = e;
                    throw e;
                } finally {
                    CloseableKt.closeFinally(output, error);
                }
            }
            // Clearing both fields makes the next loadPrimaryTypeface read the new file rather
            // than return the old cached face.
            this.primaryTypeface = null;
            this.primaryFallback = null;
            LauncherPreferences prefs = App.getPrefs();
            SharedPreferences.Editor editor = prefs.prefs.edit();
            // The counter starts at 0 when unset and rises by one per write (0, then 1, then 2);
            // apply updates memory at once and writes to disk in the background.
            int id = prefs.prefs.getInt("primary_font_id", 0);
            editor.putInt("primary_font_id", id + 1);
            editor.apply();
        } catch (Throwable e) {
            // rethrow passes checked exceptions such as IOException up unwrapped, even though this
            // method declares none.
            throw rethrow(e);
        }
    }

    public final void writeSecondaryFont(InputStream font) {
        try {
            this.secondaryFontFile().delete();
            if (font != null) {
                File file = this.secondaryFontFile();
                FileOutputStream output = new FileOutputStream(file);
                Throwable error = null;

                try {
                    ByteStreamsKt.copyTo(font, output, 8192);
                } catch (Throwable e) {
                    error = e;
                    throw e;
                } finally {
                    CloseableKt.closeFinally(output, error);
                }
            }
            this.secondaryFallback = null;
            this.secondaryTypeface = null;
            LauncherPreferences prefs = App.getPrefs();
            SharedPreferences.Editor editor = prefs.prefs.edit();
            int prefInt = prefs.prefs.getInt("secondary_font_id", 0);
            editor.putInt("secondary_font_id", prefInt + 1);
            editor.apply();
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * Same steps as writePrimaryFont for the smartspace file and smartspace_font_id; only
     * smartspaceTypeface is cleared, as there is no smartspace fallback field.
     */
    public final void writeSmartspaceFont(InputStream font) {
        try {
            this.smartspaceFontFile().delete();
            if (font != null) {
                File file = this.smartspaceFontFile();
                FileOutputStream output = new FileOutputStream(file);
                Throwable error = null;

                try {
                    ByteStreamsKt.copyTo(font, output, 8192);
                } catch (Throwable e) {
                    error = e;
                    throw e;
                } finally {
                    CloseableKt.closeFinally(output, error);
                }
            }
            this.smartspaceTypeface = null;
            LauncherPreferences prefs = App.getPrefs();
            SharedPreferences.Editor editor = prefs.prefs.edit();
            int prefInt = prefs.prefs.getInt("smartspace_font_id", 0);
            editor.putInt("smartspace_font_id", prefInt + 1);
            editor.apply();
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Implemented by callers of the two loaders, who receive the cached, file, resource or
     * fallback typeface through it.
     */
    public interface TypefaceCallback {
        void onTypefaceLoaded(Typeface typeface);
    }

}
