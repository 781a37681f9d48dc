/*
 * Base for activities whose lifecycle work runs only when a lazily read enabled flag is true.
 * onCreate finishes at once when the flag is false. Otherwise it keeps the screen on, fixes the
 * orientation from the display rotation and AdOptions, and applies window defaults. It then asks
 * the subclass through shouldContinueCreation whether to stay open. The lifecycle methods are
 * final and forward to the onEnabled hooks only while enabled, so subclasses override those hooks
 * instead.
 */
package io.privonor.wave;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.hardware.display.DisplayManager;
import android.os.Bundle;
import android.view.Display;
import android.view.Surface;
import android.view.WindowManager;

import androidx.activity.ComponentActivity;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class BaseActivity extends ComponentActivity {

    /**
     * Read on first use from ActivityEnabledProvider.INSTANCE and cached, so every lifecycle check
     * sees the same answer for this activity.
     */
    private final Lazy<Boolean> enabled;

    public BaseActivity() {
        WaveServices services = WaveServices.INSTANCE;
        this.enabled = LazyKt.lazy(ActivityEnabledProvider.INSTANCE);
    }

    /**
     * Locks the orientation to match the current display rotation, falling back to a sensor orientation.
     */
    private void applyRequestedOrientation() {
        // adOptions.reversed swaps the landscape results for portrait ones in the mapping below.
        final AdOptions adOptions = ((ServiceContainer) WaveServices.serviceContainer.getValue()).getAdOptions();

        Display display;
        try {
            final Object systemService = getSystemService(DISPLAY_SERVICE);
            final DisplayManager displayManager = systemService instanceof DisplayManager
                    ? (DisplayManager) systemService
                    : null;
            // Display 0 is the default display; any failure here leaves display null and is only
            // logged.
            display = displayManager != null ? displayManager.getDisplay(0) : null;
        } catch (Exception e) {
            display = null;
            AppLogger.instance.logError(LogTag.Unknown, "Unknown error happened", e);
        }

        final Integer rotation = display != null ? display.getRotation() : null;
        final Integer requestedOrientation;
        if (rotation == null) {
            requestedOrientation = null;
        } else if (rotation == Surface.ROTATION_0) {
            // Rotation 0 gives landscape, or portrait when reversed; rotation 180 gives the
            // reverse forms of those two.
            requestedOrientation = adOptions.reversed
                    ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        } else if (rotation == Surface.ROTATION_180) {
            requestedOrientation = adOptions.reversed
                    ? ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT
                    : ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
        } else if (rotation == Surface.ROTATION_270) {
            requestedOrientation = adOptions.reversed
                    ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    : ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
        } else if (rotation == Surface.ROTATION_90) {
            // Example: rotation 90 with reversed false maps to SCREEN_ORIENTATION_LANDSCAPE, and
            // with reversed true to SCREEN_ORIENTATION_REVERSE_PORTRAIT.
            requestedOrientation = adOptions.reversed
                    ? ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT
                    : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        } else {
            requestedOrientation = null;
        }

        // With no display or an unexpected rotation, the current configuration decides: landscape
        // gives SENSOR_LANDSCAPE, anything else SENSOR_PORTRAIT.
        final int resolvedOrientation = requestedOrientation != null
                ? (int) requestedOrientation
                : (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
                        ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                        : ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);

        //noinspection WrongConstant
        setRequestedOrientation(resolvedOrientation);
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A disabled activity closes before any window setup.
        if (!enabled.getValue()) {
            finish();
            return;
        }

        try {
            // Make all activities stay awake
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

            // Set the requested orientation from the current display rotation
            applyRequestedOrientation();

            WindowStyleUtils.applyDefaults(getWindow());

            // Returning here keeps the activity open; a false result or any exception from the
            // steps above falls through to finish().
            if (shouldContinueCreation()) {
                return;
            }
        } catch (Exception e) {
            AppLogger.instance.logError(LogTag.Show, "Base Activity creation failed", e);
        }

        finish();
    }

    /**
     * @return true if this activity can continue it's {@link #onCreate} logic, false if it should {@link #finish()}
     */
    abstract protected boolean shouldContinueCreation();

    @Override
    protected final void onDestroy() {
        if (enabled.getValue()) {
            // The hook runs before super.onDestroy, while the other hooks run after their super
            // calls.
            onEnabledDestroy();
        }
        super.onDestroy();
    }

    @Override
    protected final void onPause() {
        super.onPause();
        if (enabled.getValue()) {
            onEnabledPause();
        }
    }

    @Override
    protected final void onResume() {
        super.onResume();
        if (enabled.getValue()) {
            onEnabledResume();
        }
    }

    protected void onEnabledDestroy() {
    }

    protected void onEnabledPause() {
    }

    protected void onEnabledResume() {
    }

    @Override
    protected final void onStart() {
        super.onStart();
        if (enabled.getValue()) {
            onEnabledStart();
        }
    }

    @Override
    protected final void onStop() {
        super.onStop();
        if (enabled.getValue()) {
            onEnabledStop();
        }
    }

    protected void onEnabledStart() {
    }

    protected void onEnabledStop() {
    }
}
