/*
 * Checks under Robolectric that the TV remote help screen finishes itself once its got-it button
 * is clicked.
 */
package com.pelvalix.mirroring.casting.tv.sharing.androidtv;

import static org.junit.Assert.assertTrue;

import com.pelvalix.mirroring.casting.tv.sharing.AndroidTvRemote.Activities.HowToUseTv;
import com.pelvalix.mirroring.casting.tv.sharing.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HowToUseTvTest {
    @Test
    public void gotItClosesTheHelpScreen() {
        // setup() takes the activity from create through resume, so the view tree exists before
        // the click.
        HowToUseTv activity = Robolectric.buildActivity(HowToUseTv.class).setup().get();
        activity.findViewById(R.id.btn_i_gotIt).performClick();
        assertTrue(activity.isFinishing());
    }
}
