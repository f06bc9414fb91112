// Placeholder for a class that Robolectric's WallpaperManager shadow names and the SDK 35 jar lacks.
package android.app.wallpaper;

public final class WallpaperDescription {
}
