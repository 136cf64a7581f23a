/*
 * Checks that the builder files camera as a normal permission and files the overlay and
 * background-location permissions as special ones.
 */
package permission;

import static org.junit.Assert.assertEquals;

import android.Manifest;

import com.brivirix.func.web.TestWebActivity;
import com.permissionx.guolindev.request.PermissionBuilder;

import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PermissionBuilderTest {

    @Test
    public void specialPermissionsAreRequestedApartFromTheNormalOnes() {
        TestWebActivity activity = Robolectric.buildActivity(TestWebActivity.class).setup().get();
        // The package's own PermissionBuilder is built, and the language requires it to be the
        // library's PermissionBuilder type or a subclass of it, since it is assigned to that type.
        PermissionBuilder request = new permission.PermissionBuilder(activity).request(
                Manifest.permission.CAMERA, Manifest.permission.SYSTEM_ALERT_WINDOW,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        // The two sets are public fields read directly; Set.of compares as an unordered set.
        assertEquals(Set.of(Manifest.permission.CAMERA), request.normalPermissions);
        // On Android 15 background location stays special.
        assertEquals(Set.of(Manifest.permission.SYSTEM_ALERT_WINDOW, Manifest.permission.ACCESS_BACKGROUND_LOCATION),
                request.specialPermissions);
    }
}
