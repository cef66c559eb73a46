package com.pelvalix.mirroring.casting.tv.sharing.internals;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

import compat.PermissionHelper;

/** The permission request the media screens make goes through PermissionHelper.run. */
@RunWith(RobolectricTestRunner.class)
public class PermissionHelperTest {

    public static class AwareActivity extends Activity implements PermissionHelper.PermissionAware {
        final List<String> calls = new ArrayList<>();

        @Override
        public void prepare() {
            calls.add("prepare:" + (shadowOf(this).getLastRequestedPermission() == null));
        }
    }

    @Test
    public void requestsThePermissionsWithTheCallersCode() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        PermissionHelper.run(activity, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 101);

        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(101, request.requestCode);
        assertArrayEquals(new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, request.requestedPermissions);
    }

    @Test
    public void preparesAPermissionAwareActivityBeforeTheRequest() {
        AwareActivity activity = Robolectric.buildActivity(AwareActivity.class).setup().get();

        PermissionHelper.run(activity, new String[]{"android.permission.READ_MEDIA_IMAGES"}, 7);

        assertEquals(List.of("prepare:true"), activity.calls);
        assertEquals(7, shadowOf(activity).getLastRequestedPermission().requestCode);
    }

    @Test
    public void rejectsAnEmptyPermissionNameBeforeRequestingAnything() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        try {
            PermissionHelper.run(activity, new String[]{"android.permission.READ_MEDIA_AUDIO", ""}, 3);
            fail("an empty permission name must be rejected");
        } catch (IllegalArgumentException e) {
            assertTrue(e.getMessage().contains("must not contain null or empty values"));
        }
        assertNull(shadowOf(activity).getLastRequestedPermission());
    }
}
