package android.app.wallpaper;

/**
 * Stand-in for the API 36 class that Robolectric 4.18.1's wallpaper shadow names in its signatures:
 * SDK 35's android-all lacks it, so WallpaperManager could not load in the tests without it.
 */
public final class WallpaperDescription {
}
