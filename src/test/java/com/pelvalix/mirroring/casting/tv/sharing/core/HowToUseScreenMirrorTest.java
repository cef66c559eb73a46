/*
 * Checks that the screen-mirroring tutorial finishes when either its got-it button or its back
 * image is clicked.
 */
package com.pelvalix.mirroring.casting.tv.sharing.core;

import static org.junit.Assert.assertTrue;

import com.pelvalix.mirroring.casting.tv.sharing.Activities.HowToUseScreenMirror;
import com.pelvalix.mirroring.casting.tv.sharing.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HowToUseScreenMirrorTest {

    @Test
    public void gotItAndBackCloseTheTutorial() {
        HowToUseScreenMirror screen = Robolectric.buildActivity(HowToUseScreenMirror.class).setup().get();
        screen.findViewById(R.id.btn_i_gotIt).performClick();
        assertTrue(screen.isFinishing());

        // A new activity is built because the first is already finishing, so the back image is
        // tested on its own instance.
        HowToUseScreenMirror again = Robolectric.buildActivity(HowToUseScreenMirror.class).setup().get();
        again.findViewById(R.id.imgBack).performClick();
        assertTrue(again.isFinishing());
    }
}
