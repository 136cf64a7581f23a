/*
 * Small checks of shared helpers: reflective reads of private fields, a decryption failure
 * reaching the caller, form encoding of query values, and screenshots returning null from an
 * activity that was created but never laid out.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.reflect.ReflectUtils;
import cmn.rcf.ffd.base_api_net.utils.URLEncodedUtils;

@RunWith(RobolectricTestRunner.class)
public class UtilitiesTest {
    /**
     * Its fields are private, so the reads must use declared-field reflection with access checks
     * turned off.
     */
    private static class Holder {
        private int count = 3;
        private String name = "kept";
    }

    @Test
    public void reflectionReadsPrivateDeclaredFields() {
        assertEquals(3, ReflectUtils.getIntField(new Holder(), "count"));
        assertEquals("kept", ReflectUtils.readDeclaredField(new Holder(), "name"));
    }

    @Test
    public void aFailedDecryptionReachesTheCaller() {
        // A 3-byte key is not a valid AES key length (16, 24 or 32 bytes), so decryption fails,
        // and the test requires that failure to come out as an exception.
        assertThrows(Exception.class, () -> AesStreamCipher.decryptStream(
                new ByteArrayInputStream(new byte[16]), new ByteArrayOutputStream(), new byte[3]));
    }

    @Test
    public void queryValuesAreUrlEncoded() throws Exception {
        String query = URLEncodedUtils.format(Collections.singletonMap("q", "a b&c=d"), "UTF-8");
        // Form encoding turns the space into +, & into %26 and = into %3D. endsWith is used
        // because the key and = come first.
        assertTrue(query, query.endsWith("a+b%26c%3Dd"));
    }

    @Test
    public void noScreenshotBeforeTheWindowIsLaidOut() {
        // Only create() runs, with no resume, so the window has no size yet and both captures must
        // return null.
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        assertNull(ScreenUtils.INSTANCE.captureFullScreenshot(activity));
        assertNull(ScreenUtils.INSTANCE.captureScreenshotWithoutStatusBar(activity));
    }
}
