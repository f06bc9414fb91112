/*
 * Live wallpaper that plays the bundled asset 1.mp4 in a silent loop on the wallpaper surface.
 * Each engine creates a MediaPlayer when its surface appears, releases it when the surface goes,
 * and pauses or resumes it with visibility. It also listens for a broadcast that turns the sound
 * on or off. The asset descriptor is static, so it is opened once and reused by every engine of
 * this service in the process.
 */
package com.IxraVex.Wallpaper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import java.io.IOException;

public class VideoWallpaper extends WallpaperService {
    /**
     * Opened lazily by the first surface. Later engines reuse the same descriptor with its offset
     * and length.
     */
    public static AssetFileDescriptor wallpaperAsset;

    @Override
    public Engine onCreateEngine() {
        return new VideoEngine();
    }

    public class VideoEngine extends Engine {
        public BroadcastReceiver volumeReceiver;
        public MediaPlayer mediaPlayer;

        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);
            // Registered here and unregistered in onDestroy, so the receiver lives exactly as long
            // as the engine and the two calls must stay paired.
            IntentFilter intentFilter = new IntentFilter("com.wallpaper.videowallpager");
            volumeReceiver = new VolumeReceiver();
            registerReceiver(volumeReceiver, intentFilter);
        }

        @Override
        public void onDestroy() {
            unregisterReceiver(volumeReceiver);
            super.onDestroy();
        }

        @Override
        public void onSurfaceChanged(SurfaceHolder surfaceHolder, int width, int height, int format) {
            super.onSurfaceChanged(surfaceHolder, width, height, format);
        }

        @Override
        public void onSurfaceCreated(SurfaceHolder surfaceHolder) {
            super.onSurfaceCreated(surfaceHolder);
            // A new player is made for each surface and bound to it before any data source is set.
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setSurface(surfaceHolder.getSurface());
            if (wallpaperAsset == null) {
                try {
                    wallpaperAsset = getApplicationContext().getAssets()
                            .openFd("1.mp4");
                } catch (IOException ioException) {
                    ioException.printStackTrace();
                }
            }

            try {
                // Offset and length select the video's bytes within the asset descriptor.
                mediaPlayer.setDataSource(wallpaperAsset.getFileDescriptor(), wallpaperAsset.getStartOffset(), wallpaperAsset.getLength());
                mediaPlayer.setLooping(true);
                // Playback starts muted; only an action 258 broadcast raises the volume.
                mediaPlayer.setVolume(0, 0);
                mediaPlayer.prepare();
                mediaPlayer.start();
            } catch (IOException ioException) {
                ioException.printStackTrace();
            }
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder surfaceHolder) {
            super.onSurfaceDestroyed(surfaceHolder);
            if (mediaPlayer != null) {
                mediaPlayer.release();
                // Null marks the gap until the next surface, which the volume receiver checks
                // before touching the player.
                mediaPlayer = null;
            }
        }

        @Override
        public void onVisibilityChanged(boolean visibility) {
            if (visibility) {
                mediaPlayer.start();
                return;
            }
            mediaPlayer.pause();
        }

        // Mutes (257) or unmutes (258) the video on broadcast
        public class VolumeReceiver extends BroadcastReceiver {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A missing extra gives -1, which matches neither code and leaves the volume
                // unchanged.
                int mode = intent.getIntExtra("action", -1);
                // No player between onSurfaceDestroyed and onDestroy.
                if (mediaPlayer == null) {
                    return;
                }
                if (mode == 257) {
                    mediaPlayer.setVolume(0, 0);
                    return;
                } else if (mode == 258) {
                    mediaPlayer.setVolume(1, 1);
                    return;
                }
            }
        }


    }

}
