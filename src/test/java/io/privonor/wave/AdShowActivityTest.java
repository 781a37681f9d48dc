package io.privonor.wave;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import io.privonor.wave.ad.AdType;
import io.privonor.wave.dsp.domain.fullscreen.show.ui.WaveAdViewActivity;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

// Landscape, like BaseActivityTest: WaveServices.serviceContainer keeps the screen of the first
// Application that opens an ad screen in this test run.
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
public class AdShowActivityTest {
    private final Application before = WaveServices.application;

    @After
    public void restore() {
        WaveServices.application = before;
    }

    @Test
    public void itsIntentOpensTheAdScreenOnTheMainPageAndTheFinishListenerClosesIt() {
        Application app = RuntimeEnvironment.getApplication();
        WaveServices.application = app;
        WaveServices.adRepository.getValue().ads.put("ad-1", new MraidAd("ad-1", AdType.INTERSTITIAL, "p", null, null, null,
                new ArrayList(), null, null, false, null, null, null, new ArrayList(), "<html/>", true, null, null, null, null));
        Intent intent = WaveAdViewActivity.newIntent(app, "ad-1", AdMarkupType.MRAID);
        WaveAdViewActivity screen = Robolectric.buildActivity(WaveAdViewActivity.class, intent).setup().get();

        assertFalse(screen.isFinishing());
        assertSame(AdMarkupType.MRAID, WaveAdViewActivity.viewTypeOf(screen));
        assertTrue(screen.binding.playerContainer.isAttachedToWindow());

        new ActivityFinishListener(screen).invoke(false);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void anIntentWithoutAnAdClosesTheScreen() {
        WaveServices.application = RuntimeEnvironment.getApplication();
        assertTrue(Robolectric.buildActivity(WaveAdViewActivity.class).setup().get().isFinishing());
    }
}
