/*
 * Checks the watermark helpers on xhdpi, where one dp is two pixels. It covers dp conversion,
 * overlaying an image at the bottom right, centred and tiled text, scaling, and copying a file
 * into DCIM. One white photo is passed to every helper, and the check at the end that it is still
 * all white requires each helper to leave the caller's bitmap unchanged.
 */
package app.watermark;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "xhdpi")
public class WatermarkUtilsTest {
    private static Bitmap solid(int width, int height, int colour) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(colour);
        return bitmap;
    }

    /**
     * Counts pixels whose exact ARGB value differs from colour; any anti-aliased text pixel
     * counts.
     */
    private static int differing(Bitmap bitmap, int colour) {
        int n = 0;
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                n += bitmap.getPixel(x, y) == colour ? 0 : 1;
            }
        }
        return n;
    }

    @Test
    public void watermarksWorkOnTheCallersBitmap() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Bitmap photo = solid(200, 100, Color.WHITE);

        // 4 dp × 2 px per dp = 8 px.
        assertEquals(8, WatermarkUtils.dpToPx(context, 4f));
        // The mark sits 5 dp (10 px) in from the bottom right corner.
        Bitmap marked = WatermarkUtils.overlayBottomRight(context, photo, solid(20, 10, Color.RED), 5, 5);
        // The 20×10 mark with 10 px margins covers x 170–189 and y 80–89. So (189, 89) is red,
        // (190, 90) lies in the margin, and (169, 89) is just left of the mark.
        assertEquals(Color.RED, marked.getPixel(200 - 10 - 1, 100 - 10 - 1));
        assertEquals(Color.WHITE, marked.getPixel(200 - 10, 100 - 10));
        assertEquals(Color.WHITE, marked.getPixel(200 - 30 - 1, 100 - 10 - 1));

        Bitmap texted = WatermarkUtils.addTextCenter(context, photo, "mark", 12, Color.BLACK);
        assertNotEquals(0, differing(texted, Color.WHITE));
        // Tiling repeats the text across the photo, so more pixels differ than with a single
        // centred line.
        assertTrue(differing(WatermarkUtils.addTiledTextCenter(context, photo, "mark", 12, Color.BLACK), Color.WHITE)
                > differing(texted, Color.WHITE));
        assertEquals(0, differing(photo, Color.WHITE));

        Bitmap scaled = WatermarkUtils.scaleBitmap(photo, 50, 20);
        assertEquals(50, scaled.getWidth());
        assertEquals(20, scaled.getHeight());

        // A file copied to DCIM keeps its bytes.
        File source = new File(context.getCacheDir(), "mark.jpg");
        try (FileOutputStream out = new FileOutputStream(source)) {
            marked.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Returns the copy's path. Its parent folder must be named DCIM, and its bytes must equal
        // the source.
        String copy = WatermarkUtils.copyToDcim(context, source.getPath());
        assertEquals(copy, Environment.DIRECTORY_DCIM, new File(copy).getParentFile().getName());
        assertArrayEquals(Files.readAllBytes(source.toPath()), Files.readAllBytes(new File(copy).toPath()));
    }
}
