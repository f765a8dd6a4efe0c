package com.pelnotro.label.gui.screens.splash;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;

import com.pelnotro.label.R;
import com.pelnotro.label.gui.screens.ScreenRunner;
import com.pelnotro.label.gui.screens.intro.IntroScreen;
import com.pelnotro.label.gui.screens.intro.adapter.IntroScreenAdapter;
import com.pelnotro.label.gui.screens.intro.sliders.IntroFavoritesFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import local.backend.LocalBackendServer;

/**
 * The app's start command (README): launches StartScreen with the local back end and the Firebase
 * stand-in on their data files, runs until the UI settles, and prints each screen shown while
 * saving a PNG of it under target/screens/ (or -Dscreens.dir).
 * Run: mvn -q test -Dtest=StartCommand
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartCommand {

    @Test
    public void start() {
        LocalBackendServer server = LocalBackendServer.start();
        File dir = new File(System.getProperty("screens.dir", "target/screens"));
        int[] count = {0};
        try {
            ScreenRunner runner = new ScreenRunner();
            runner.observer = activity -> {
                String name = String.format("%02d_%s", ++count[0], activity.getClass().getSimpleName());
                System.out.println(ScreenRunner.describe(activity));
                try {
                    ScreenRunner.savePng(activity, new File(dir, name + ".png"));
                    System.out.println("  png: " + new File(dir, name + ".png"));
                } catch (Exception e) {
                    System.out.println("  png failed: " + e);
                }
            };
            Activity top = runner.start(StartScreen.class);
            // A first start shows the onboarding: go through it as a user would (Next on each slide,
            // the first choice on a choice slide, location allowed), to reach the main screen.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
            for (int step = 0; step < 12 && top instanceof IntroScreen; step++) {
                IntroScreen intro = (IntroScreen) top;
                Fragment slide = ((IntroScreenAdapter) intro.getBinding().viewPager.getAdapter()).getItem(intro.getBinding().viewPager.getCurrentItem());
                if (slide instanceof IntroFavoritesFragment && ((IntroFavoritesFragment) slide).getBinding().itemRecycler.getChildCount() > 0) {
                    View first = ((IntroFavoritesFragment) slide).getBinding().itemRecycler.getChildAt(0).findViewById(R.id.item_check_box);
                    if (!((CompoundButton) first).isChecked()) first.performClick();
                }
                intro.getBinding().itemNext.performClick();
                top = runner.settle();
            }
        } finally {
            server.stop();
        }
    }
}
