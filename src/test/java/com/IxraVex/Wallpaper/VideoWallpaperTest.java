/*
 * Robolectric tests for the video live wallpaper. They cover reaching it from the dashboard's live
 * tile, and the engine playing the bundled video muted and looped, pausing when hidden and
 * releasing with its surface. They also cover a broadcast that switches its volume. The engine
 * comes from the set-up service and is driven by calling its WallpaperService.Engine callbacks
 * directly, in the order the system would.
 */
package com.IxraVex.Wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class VideoWallpaperTest {
    /**
     * A plain SurfaceView supplies a SurfaceHolder to pass to the engine callbacks.
     */
    private final SurfaceView surface = new SurfaceView(RuntimeEnvironment.getApplication());
    private final VideoWallpaper.VideoEngine engine = (VideoWallpaper.VideoEngine) Robolectric.setupService(VideoWallpaper.class).onCreateEngine();
    private DataSource played;

    /** The engine, started by the system on a new surface, with a decoder that knows the video. */
    private ShadowMediaPlayer start() {
        // Robolectric's media player needs info for each data source before it can prepare. This
        // provider records the source the engine chose and reports a 2000 ms duration with no
        // preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played = source;
            return new ShadowMediaPlayer.MediaInfo(2000, 0);
        });
        // Calls onCreate and then onSurfaceCreated, as the system does. The player must exist and
        // be started once the surface callback returns.
        engine.onCreate(surface.getHolder());
        engine.onSurfaceCreated(surface.getHolder());
        return shadowOf(engine.mediaPlayer);
    }

    private void sendVolume(int action) {
        // Volume changes arrive as an app-wide broadcast. Idling the main looper delivers it to
        // the engine's receiver before the caller checks volumes.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("com.wallpaper.videowallpager").putExtra("action", action));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void liveWallpaperTileHandsVideoWallpaperToSystemChooser() {
        DashBoardActivity dashboard = Robolectric.setupActivity(DashBoardActivity.class);
        dashboard.liveWallpaperLayout.performClick();
        assertEquals(R.anim.slide_up, shadowOf(dashboard).getPendingTransitionEnterAnimationResourceId());
        LiveGridWallpaperActivity live = Robolectric.buildActivity(LiveGridWallpaperActivity.class,
                shadowOf(dashboard).getNextStartedActivity()).setup().get();

        live.findViewById(R.id.liveVideoWallpaper).performClick();
        Intent chooser = shadowOf(live).getNextStartedActivity();
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, chooser.getAction());
        ComponentName wallpaper = chooser.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT);
        assertEquals(new ComponentName(live, VideoWallpaper.class), wallpaper);
        // Resolving the service with GET_META_DATA checks the manifest entry carries the wallpaper
        // meta-data key the system needs to list it.
        Intent service = new Intent(WallpaperService.SERVICE_INTERFACE).setComponent(wallpaper);
        assertTrue(live.getPackageManager().resolveService(service, PackageManager.GET_META_DATA)
                .serviceInfo.metaData.containsKey(WallpaperService.SERVICE_META_DATA));
    }

    @Test
    public void enginePlaysVideoLoopedMutedPausesWhenHiddenAndReleasesWithSurface() throws Exception {
        ShadowMediaPlayer player = start();
        AssetFileDescriptor video = VideoWallpaper.wallpaperAsset;
        // The player must receive the descriptor, offset and length of the static wallpaperAsset,
        // and that length must equal opening 1.mp4 directly.
        assertEquals(DataSource.toDataSource(video.getFileDescriptor(), video.getStartOffset(), video.getLength()), played);
        assertEquals(RuntimeEnvironment.getApplication().getAssets().openFd("1.mp4").getLength(), video.getLength());
        assertEquals(State.STARTED, player.getState());
        assertTrue(engine.mediaPlayer.isLooping());
        assertEquals(0f, player.getLeftVolume(), 0f);
        // Hiding must pause playback and showing must resume it.
        engine.onVisibilityChanged(false);
        assertEquals(State.PAUSED, player.getState());
        engine.onVisibilityChanged(true);
        assertEquals(State.STARTED, player.getState());
        // Destroying the surface must release the player, reaching END, and clear the mediaPlayer
        // field.
        engine.onSurfaceDestroyed(surface.getHolder());
        assertEquals(State.END, player.getState());
        assertNull(engine.mediaPlayer);
    }

    @Test
    public void volumeBroadcastUnmutesAndMutesUntilEngineIsDestroyed() {
        ShadowMediaPlayer player = start();
        // Per the assertions, 258 sets the volume to 1 and 1 leaves it unchanged. 257 sets it back
        // to 0.
        sendVolume(258);
        assertEquals(1f, player.getLeftVolume(), 0f);
        sendVolume(1);
        assertEquals(1f, player.getRightVolume(), 0f);
        sendVolume(257);
        assertEquals(0f, player.getLeftVolume(), 0f);
        // After onDestroy a further 258 broadcast must have no effect, so the volume stays 0.
        engine.onDestroy();
        sendVolume(258);
        assertEquals(0f, player.getLeftVolume(), 0f);
    }
}
