package app.wallpaper.ads.anim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.common.text.util.StringUtils;

import org.junit.Test;

public class BounceInterpolatorTest {

    @Test
    public void bounceStartsAtZeroOvershootsAndSettlesAtOne() {
        BounceInterpolator bounce = new BounceInterpolator(0.2, 15.0);
        assertEquals(0f, bounce.getInterpolation(0f), 1e-6f);
        assertTrue(bounce.getInterpolation(0.2f) > 1f);
        assertEquals(1f, bounce.getInterpolation(1f), 0.01f);
    }

    @Test
    public void savedNameGetsExtensionOnce() {
        assertEquals("Wallpaper1.png", StringUtils.withExtension("Wallpaper1", ".png"));
        assertEquals("Wallpaper1.png", StringUtils.withExtension("Wallpaper1.png", ".png"));
    }
}
