/*
 * Checks that the promotion screen, started with a package_name extra, opens that package's market
 * details page in a view intent when its install button is pressed, and finishes itself
 * afterwards.
 */
package com.pelvalix.mirroring.casting.tv.sharing.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import com.pelvalix.mirroring.casting.tv.sharing.FCM.Promotion_Activity;
import com.pelvalix.mirroring.casting.tv.sharing.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PromotionActivityTest {

    @Test
    public void installOpensTheStorePageOfThePromotedPackage() {
        Intent start = new Intent().putExtra("package_name", "org.example.promoted");
        Promotion_Activity screen = Robolectric.buildActivity(Promotion_Activity.class, start).setup().get();
        screen.findViewById(R.id.btnPromotionInstall).performClick();
        // Pops the intent that the click passed to startActivity; Robolectric returns null when
        // nothing was started, so the asserts below would throw.
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("market://details?id=org.example.promoted", opened.getDataString());
        assertTrue(screen.isFinishing());
    }
}
