/*
 * Test host stand-in: Robolectric 4.18.1's wallpaper shadow names this class of a newer Android, which
 * SDK 35's android-all lacks, so the shadow (and WallpaperManager) could not load without it.
 */
package android.app.wallpaper;

public final class WallpaperDescription {
}
