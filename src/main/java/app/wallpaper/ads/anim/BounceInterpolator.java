/*
 * Maps animation time to progress with a cosine damped by an exponential, so progress swings above
 * and below 1 as the damping takes hold.
 */
package app.wallpaper.ads.anim;

import android.view.animation.Interpolator;

/**
 * A damped bounce from 0 that settles at 1: 1 - e^(-t/amplitude) * cos(frequency * t).
 */
public class BounceInterpolator implements Interpolator {
    private final double amplitude;
    private final double frequency;

    public BounceInterpolator(double amplitude, double frequency) {
        this.amplitude = amplitude;
        this.frequency = frequency;
    }

    @Override
    public float getInterpolation(float time) {
        // At time 0 both exp and cos are 1, giving 1 - 1 = 0. A larger amplitude slows the decay,
        // so the swings last longer.
        return (float) (1 - Math.exp(-time / amplitude) * Math.cos(frequency * time));
    }
}
