/*
 * Builds watermarked copies of bitmaps and publishes images and videos to the device media store.
 * Each overlay method works out a top-left corner from the base size, the overlay size and dp
 * margins converted by dpToPx, then hands it to overlayBitmap, which paints both onto a new
 * bitmap. Each text method sizes a Paint from a dp text size and measures the string with
 * getTextBounds. It then derives a baseline position and passes it to drawTextAt or drawTiledText,
 * which draw onto a mutable copy of the base. The gallery methods fill ContentValues under keys
 * produced by StringDecoder, insert them through the ContentResolver, and then either update the
 * new row or send a broadcast. No state is kept between calls.
 */
package app.watermark;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import app.common.StringDecoder;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * 图像合成类(图像合成、保存、转换、添加水印)
 */
public class WatermarkUtils {
    /**
     * 重叠合成图像
     *
     * @param src 底图
     * @param bmp 上层图像
     * @param x   上层图像x坐标
     * @param y   上层图像y坐标
     * @return Bitmap 合成后的图像
     */
    private static Bitmap overlayBitmap(Bitmap src, Bitmap bmp, int x, int y) {
        // A null base gives a null result. Parts of the overlay that fall outside the base,
        // including at negative coordinates, are clipped, so the result always has exactly the
        // base's size.
        if (null == src) {
            return null;
        }
        // The output is always ARGB_8888 whatever the base's config, so it has an alpha channel,
        // and src itself is never drawn on.
        Bitmap bitmap = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // 画制底图
        canvas.drawBitmap(src, 0, 0, null);
        // 画制上层图像
        canvas.drawBitmap(bmp, x, y, null);
        canvas.save();
        canvas.restore();
        return bitmap;
    }

    /**
     * 重叠合成图像于底图的右下角
     * @param context
     *            Context
     * @param src
     *            底图
     * @param bmp
     *            上层图像
     * @param spaceX
     *            距右边像素
     * @param spaceY
     *            距底部像素
     * @return Bitmap 合成后的图像
     */
    public static Bitmap overlayBottomRight(Context context, Bitmap src,
                                            Bitmap bmp, int spaceX, int spaceY) {
        // Example: a base 1080 px wide, an overlay 200 px wide and spaceX 10 dp at density 3 (30
        // px) give x = 1080 - 200 - 30 = 850, so the overlay's right edge sits 30 px inside the
        // base's right edge.
        int x = src.getWidth() - bmp.getWidth() - dpToPx(context, spaceX);
        int y = src.getHeight() - bmp.getHeight() - dpToPx(context, spaceY);
        return overlayBitmap(src, bmp, x, y);
    }

    /**
     * 按指定宽高缩放图像
     *
     * @param src    源图像
     * @param width  指定的宽度
     * @param height 指定的高度
     * @return 图像
     */
    public static Bitmap scaleBitmap(Bitmap src, double width, double height) {
        // Zero width or height, or a null source, returns the same instance unscaled, so callers
        // cannot rely on getting a new bitmap back.
        if (width == 0 || height == 0 || src == null) {
            return src;
        } else {
            int bWidth = src.getWidth();
            int bHeight = src.getHeight();
            // 计算缩放比例
            float sx = (float) (width / bWidth);
            float sy = (float) (height / bHeight);
            // 取得想要缩放的matrix参数
            Matrix matrix = new Matrix();
            matrix.postScale(sx, sy);
            // 得到新的图片
            return Bitmap.createBitmap(src, 0, 0, bWidth, bHeight, matrix, true);
        }
    }

    /**
     * 重叠合成图像于底图的右上角
     * @param context
     *            Context
     * @param src
     *            底图
     * @param bmp
     *            上层图像
     * @param marginRight
     *            距右边像素
     * @param marginTop
     *            距顶部像素
     * @return Bitmap 合成后的图像
     */
    public static Bitmap overlayTopRight(Context context, Bitmap src, Bitmap bmp, int marginRight, int marginTop) {
        int x = src.getWidth() - bmp.getWidth() - dpToPx(context, marginRight);
        // The overlay's top edge sits at the margin itself, so only the dp conversion is needed
        // for y.
        int y = dpToPx(context, marginTop);
        return overlayBitmap(src, bmp, x, y);
    }

    /**
     * 向图像添加右上角文字
     * @param context
     *            Context
     * @param src
     *            底图
     * @param text
     *            文字
     * @param textSize
     *            文字大小
     * @param textColor
     *            文字颜色
     * @param marginRight
     *            距右边像素
     * @param marginTop
     *            距顶部像素
     * @return Bitmap
     */
    public static Bitmap addTextTopRight(Context context, Bitmap src,
                                         final String text, int textSize, int textColor, int marginRight, int marginTop) {
        // Anti-aliasing smooths glyph edges on the copied bitmap.
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(textColor);
        // The text size is taken as dp and turned into pixels, so the watermark keeps the same
        // physical size across screen densities.
        paint.setTextSize(dpToPx(context, textSize));
        Rect bounds = new Rect();
        // The bounds give the tight glyph box of the whole string. Its width is used for right
        // alignment and its height to move the baseline.
        paint.getTextBounds(text, 0, text.length(), bounds);
        int x = src.getWidth() - bounds.width() - dpToPx(context, marginRight);
        // drawText treats y as the baseline. Adding the glyph height puts the top of the text
        // about marginTop below the top edge. Example: a height of 40 px and an 8 dp margin at
        // density 2 give a baseline at 56.
        int y = bounds.height() + dpToPx(context, marginTop);
        return drawTextAt(context, src, text, paint, bounds, x, y);
    }

    /**
     * 向图像添加左下角文字
     * @param context
     *            Context
     * @param src
     *            底图
     * @param text
     *            文字
     * @param textSize
     *            文字大小
     * @param textColor
     *            文字颜色
     * @param marginLeft
     *            距左边像素
     * @param marginBottom
     *            距底部像素
     * @return Bitmap
     */
    public static Bitmap addTextBottomLeft(Context context, Bitmap src, final String text,
                                           int textSize, int textColor, int marginLeft, int marginBottom) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(textColor);
        // font size
        paint.setTextSize(dpToPx(context, textSize));
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        int x = dpToPx(context, marginLeft);
        // The baseline sits marginBottom above the bottom edge, so descenders such as g or y reach
        // down into the margin.
        int y = src.getHeight() - dpToPx(context, marginBottom);
        return drawTextAt(context, src, text, paint, bounds, x, y);
    }

    /**
     * 向图像添加文字至中央
     * @param context
     *         Context
     * @param src
     *            底图
     * @param text
     *            文字
     * @param textSize
     *            文字大小
     * @param textColor
     *            文字颜色
     * @return Bitmap
     */
    public static Bitmap addTextCenter(Context context, Bitmap src, final String text,
                                       int textSize, int textColor) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(textColor);
        paint.setTextSize(dpToPx(context, textSize));
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        // Example: a 1000x600 base with 300x40 bounds gives x = 350 and a baseline at y = 320. The
        // glyph box then spans about 280 to 320, centred on 300.
        int x = (src.getWidth() - bounds.width()) / 2;
        int y = (src.getHeight() + bounds.height()) / 2;
        return drawTextAt(context, src, text, paint, bounds, x, y);
    }

    /**
     * 向图像添加居中平铺文字
     * @param context
     *         Context
     * @param src
     *            底图
     * @param text
     *            文字
     * @param textSize
     *            文字大小
     * @param textColor
     *            文字颜色
     * @return Bitmap
     */
    public static Bitmap addTiledTextCenter(Context context, Bitmap src,
                                            final String text, int textSize, int textColor) {

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(textColor);
        paint.setTextSize(dpToPx(context, textSize));

        Rect bounds = new Rect();
        // Only the bounds drive the spacing of the tiled copies drawn below.
        paint.getTextBounds(text, 0, text.length(), bounds);
        int stepX = bounds.width();
        int stepY = (src.getHeight() + bounds.height()) / 2;

        return drawTiledText(context, src, text, paint, bounds, stepX, stepY);
    }

    /**
     * 绘制平铺文字效果,每次按文字边界的宽高偏移
     * @param context
     *           Context
     * @param src
     *            底图
     * @param text
     *            文字
     * @return Bitmap
     */
    private static Bitmap drawTiledText(Context context, Bitmap src, final String text,
                                        Paint paint, Rect bounds, int stepX, int stepY) {
        // getConfig can return null for bitmaps whose format has no public config. Falling back to
        // ARGB_8888 keeps the copy below valid.
        Bitmap.Config bitmapConfig = src.getConfig();
        // set default bitmap config if none
        if (bitmapConfig == null) {
            bitmapConfig = Bitmap.Config.ARGB_8888;
        }

        paint.setDither(true); // 获取跟清晰的图像采样
        // A skew of -1 shears glyph tops sharply to the right, much further than a normal italic.
        paint.setTextSkewX(-1);//用于添加文字输出
        paint.setFilterBitmap(true);// 过滤一些
        // Canvas needs a mutable bitmap, so text is drawn on a mutable copy. Only the local
        // reference is replaced, and the caller's bitmap is left unchanged.
        src = src.copy(bitmapConfig, true);
        Canvas canvas = new Canvas(src);

        // 坐标原点(x,y)设置偏移,从原点开始绘制
        int offsetX = 10;
        // The start offsets are raw pixels and are not scaled by density.
        int offsetY = 20;
        // 根据宽度与长度生成平铺图像
        for (int i = 0; i < 40; i++) {
            // Adding the text size puts the first baseline one text size below offsetY, so the
            // first glyphs start inside the image instead of above it.
            canvas.drawText(text, offsetX, paint.getTextSize() + offsetY, paint);
            offsetX += bounds.width();
            offsetY += bounds.height();
        }
        return src;
    }

    /**
     * 坐标上绘制文字
     * @param context
     *            Context
     * @param src
     *            底图
     * @param text
     *            文字
     * @param paint
     *            Paint
     * @param bounds
     *            边界
     * @param x
     *            x坐标
     * @param y
     *            y坐标
     * @return Bitmap
     */
    private static Bitmap drawTextAt(Context context, Bitmap src, final String text,
                                     Paint paint, Rect bounds, int x, int y) {
        Bitmap.Config bitmapConfig = src.getConfig();
        // set default bitmap config if none
        if (bitmapConfig == null) {
            bitmapConfig = Bitmap.Config.ARGB_8888;
        }
        // The caller's Paint is changed here, so each public method builds a fresh Paint per call.
        paint.setDither(true); // 获取跟清晰的图像采样
        paint.setTextSkewX(-1); //用于添加文字输出
        paint.setFilterBitmap(true);// 过滤一些
        // 坐标原点(x,y)
        src = src.copy(bitmapConfig, true);
        Canvas canvas = new Canvas(src);
        // Text that runs past the bitmap edges is clipped, and nothing wraps.
        canvas.drawText(text, x, y, paint);
        return src;
    }

    /**
     * 重叠合成图像于中间
     *
     * @param src 底图
     * @param bmp 上层图像
     * @return Bitmap 合成后的图像
     */
    public static Bitmap overlayCenter(Bitmap src, Bitmap bmp) {
        // An overlay larger than the base gets negative coordinates and is cropped equally on both
        // sides.
        int x = (src.getWidth() - bmp.getWidth()) / 2;
        int y = (src.getHeight() - bmp.getHeight()) / 2;
        return overlayBitmap(src, bmp, x, y);
    }

    /**
     * 重叠合成图像于底图的左下角
     *
     * @param context      Context
     * @param src          底图
     * @param bmp          上层图像
     * @param marginLeft   距左边像素
     * @param marginBottom 距底部像素
     * @return Bitmap 合成后的图像
     */
    public static Bitmap overlayBottomLeft(Context context, Bitmap src,
                                           Bitmap bmp, int marginLeft, int marginBottom) {
        int x = dpToPx(context, marginLeft);
        // The overlay's bottom edge ends marginBottom (in dp) above the base's bottom edge.
        int y = src.getHeight() - bmp.getHeight() - dpToPx(context, marginBottom);
        return overlayBitmap(src, bmp, x, y);
    }

    /**
     * 重叠合成图像于坐标处
     *
     * @param context Context
     * @param src     底图
     * @param bmp     上层图像
     * @param x       x坐标
     * @param y       y坐标
     */
    public static Bitmap overlayAtDp(Context context, Bitmap src,
                                     Bitmap bmp, int x, int y) {
        // Both coordinates are treated as dp, unlike overlayBitmap, which takes pixels.
        return overlayBitmap(src, bmp, dpToPx(context, x), dpToPx(context, y));
    }

    /**
     * 向图像添加左上角文字
     */
    public static Bitmap addTextTopLeft(Context context, Bitmap src, final String text,
                                        int textSize, int textColor, int marginLeft, int marginTop) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(textColor);
        paint.setTextSize(dpToPx(context, textSize));
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        int x = dpToPx(context, marginLeft);
        // The glyph height is added for the same baseline reason as in addTextTopRight, so the
        // text's top sits marginTop below the edge.
        int y = bounds.height() + dpToPx(context, marginTop);
        return drawTextAt(context, src, text, paint, bounds, x, y);
    }

    /**
     * 向图像添加底部右边文字
     */
    public static Bitmap addTextBottomRight(Context context, Bitmap src, final String text,
                                            int textSize, int textColor, int marginRight, int marginBottom) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(textColor);
        paint.setTextSize(dpToPx(context, textSize));
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        // The right alignment uses the measured text width, and the baseline is placed as in
        // addTextBottomLeft.
        int x = src.getWidth() - bounds.width() - dpToPx(context, marginRight);
        int y = src.getHeight() - dpToPx(context, marginBottom);
        return drawTextAt(context, src, text, paint, bounds, x, y);
    }

    /**
     * 构建视频文件信息
     *
     * @param context  Context
     * @param mFile    文件信息
     * @param timeOnly 时间
     */
    public static ContentValues createVideoValues(Context context, File mFile, long timeOnly) {
        // All keys and one value are produced at run time by StringDecoder. The file name goes in
        // under two keys, and the same timestamp under three, so those entries always agree.
        ContentValues values = new ContentValues();
        values.put(StringDecoder.decode("", ""), mFile
                .getName());
        values.put(StringDecoder.decode("", ""), mFile.getName());
        values.put(StringDecoder.decode("", ""),
                StringDecoder.decode("", ""));
        values.put(StringDecoder.decode("", ""), timeOnly);
        values.put(StringDecoder.decode("", ""),
                timeOnly);
        values.put(StringDecoder.decode("", ""), timeOnly);
        values.put(StringDecoder.decode("", ""), mFile.getAbsolutePath());
        // File.length gives 0 for a file that does not exist, so that entry then holds 0.
        values.put(StringDecoder.decode("", ""), mFile.length());
        return values;
    }

    /**
     * 将图片插入到系统图库
     *
     * @param context Context
     * @param fileUri 文件地址
     */
    public static void insertImageToGallery(Context context, String fileUri) {
        // 将图片插入到系统图库
        ContentValues values = new ContentValues();
        ContentResolver resolver = context.getContentResolver();
        values.put(StringDecoder.decode("", ""), fileUri);

        // The name is the text after the last separator. If the separator is absent, lastIndexOf
        // gives -1, the +1 makes the start 0, and the whole string is used.
        values.put(StringDecoder.decode("", ""),
                fileUri.substring(fileUri.lastIndexOf(StringDecoder.decode("", "")) + 1));
        values.put(StringDecoder.decode("", ""),
                System.currentTimeMillis());
        values.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));

        // The Uri returned by insert is not kept, so callers get no result to check.
        resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    /**
     * 将视频插入到系统图库
     * @param mFile 文件信息
     */
    public static void insertVideoToGallery(Context context, File mFile) {
        ContentResolver resolver = context.getContentResolver();
        // A single current-time reading fills every timestamp entry.
        ContentValues values = createVideoValues(context, mFile, System.currentTimeMillis());
        Uri storeUri = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
        // The broadcast carries the Uri of the row just inserted.
        context.sendBroadcast(new Intent(StringDecoder.decode("", ""), storeUri));
    }

    /**
     * 按屏幕密度将dp值转换为像素
     * @return 像素值
     */
    public static int dpToPx(Context context, float dip) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel. Example: 10
        // dp at density 2.625 gives 26.25 + 0.5 = 26.75, which becomes 26.
        return (int) (dip * density + 0.5f);
    }

    /**
     * 复制文件到DCIM 使用copy方式而不改变源文件的位置
     *
     * @param sourcePath 来源文件路径
     * @return 复制到目标路径下文件目录
     */
    public static String copyToDcim(Context context, String sourcePath) {
        // The target directory lies under external storage DCIM, with a decoded suffix appended.
        String path = Environment.getExternalStorageDirectory().getPath()
                + File.separator + Environment.DIRECTORY_DCIM + StringDecoder.decode("", "");
        try {
            File fileDir = new File(path);
            // An empty string is returned when the directory is missing and cannot be created, and
            // also after any exception below, so callers treat an empty result as failure.
            if ((!fileDir.exists()) && !fileDir.mkdirs())
                return "";
            File fileInput = new File(sourcePath);
            FileInputStream input = new FileInputStream(fileInput);
            // Prefixing the current milliseconds lets repeated copies of one source file get
            // distinct names, such as <millis>photo.jpg, and the source file stays where it is.
            String target = path + File.separator + System.currentTimeMillis()
                    + fileInput.getName();
            FileOutputStream out = new FileOutputStream(target);
            byte[] ch = new byte[1024];
            int len;
            // read returns -1 at end of file and may fill less than the 1024-byte buffer, so only
            // len bytes are written each time.
            while ((len = input.read(ch)) != -1) {
                out.write(ch, 0, len);
            }
            input.close();
            out.flush();
            out.close();
            return target;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 保存Bitmap,註冊Broadcast
     *
     * @param context Context
     * @param bitmap  圖像
     */
    public static boolean saveBitmapToGallery(Context context, Bitmap bitmap) {
        // The display name is the current time in milliseconds as a string.
        final String displayName = System.currentTimeMillis() + "";
        final String savePath = Environment.DIRECTORY_DCIM + File.separator + StringDecoder.decode("", "");

        ContentValues values = new ContentValues();
        values.put(StringDecoder.decode("", ""), displayName);
        values.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));

        ContentResolver resolver = context.getContentResolver();
        // insert returns null when the provider refuses the row, and that is reported as false
        // before any bytes are written.
        Uri insertUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (insertUri == null) {
            return false;
        }
        try {
            OutputStream os = context.getContentResolver().openOutputStream(insertUri);
            if (os == null) {
                return false;
            }
            // The bitmap is written as JPEG at quality 100. JPEG has no alpha channel, so any
            // transparency is lost.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
            os.close();

            // From Android Q onward, one decoded key is set to false and the row is updated after
            // the bytes are written. Older versions announce the Uri with a broadcast instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
                values.put(StringDecoder.decode("", ""), false);
                resolver.update(insertUri, values, null, null);
            } else {
                Intent intent = new Intent(StringDecoder.decode("", ""));
                intent.setData(insertUri);
                context.sendBroadcast(intent);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        // true is reached only after the stream is opened, written and closed, and the row is
        // updated or announced, without an IOException.
        return true;
    }
}
