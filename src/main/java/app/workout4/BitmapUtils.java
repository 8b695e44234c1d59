/*
 * Decodes images from content Uris into size-bounded bitmaps and saves bitmaps as JPEG files.
 * decodeSampled drives the main path: a bounds-only decodeUri pass, a power-of-two sample size
 * from calculateInSampleSize, a full decode through decodeWithRetry, then an EXIF turn via
 * readExifRotation, rotate and transform. Failures are logged and reported as null, 0 or false.
 * The one exception is OutOfMemoryError, which reaches decodeSampled and is turned into null
 * there.
 */
package app.workout4;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.ExifInterface;
import android.net.Uri;

import im.StringDecoder;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class BitmapUtils {
    /**
     * Returns 1 when either target side is zero or negative, or when the image already fits.
     * Otherwise it doubles from 1 while either half side, divided by the current value, still
     * exceeds its target. Example: source 4000x3000 with target 1000x1000 gives halves 2000 and
     * 1500; at 1, 2000 > 1000, so it becomes 2; at 2, 1000 and 750 exceed nothing, so 2 is
     * returned.
     */
    public static int calculateInSampleSize(int optWidth, int optHeight, int outWidth, int outHeight) {
        if (optWidth > 0 && optHeight > 0) {
            int inSampleSize = 1;

            if (outHeight > optHeight || outWidth > optWidth) {
                int halfHeight = outHeight / 2;
                int halfWidth = outWidth / 2;

                // Calculate the largest inSampleSize value that is a power of 2 and keeps both
                // height and width larger than the requested height and width.
                while ((halfHeight / inSampleSize > optHeight)
                        || (halfWidth / inSampleSize > optWidth)) {
                    inSampleSize *= 2;
                }
            }

            return inSampleSize;

        } else {
            return 1;
        }
    }

    /**
     * Makes up to three allocation attempts, catching every Throwable including OutOfMemoryError.
     * It asks for garbage collection twice before each retry. Returns null if all three fail, so
     * callers must check the result.
     */
    public static Bitmap createBitmapSafely(int width, int height, Bitmap.Config config) {
        Bitmap bitmap = null;

        boolean isError = false;
        try {
            bitmap = Bitmap.createBitmap(width, height, config);
        } catch (Throwable e) {
            e.printStackTrace();
            isError = true;
        }

        if (bitmap == null || isError) {
            System.gc();
            System.gc();

            try {
                bitmap = Bitmap.createBitmap(width, height, config);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        if (bitmap == null) {
            System.gc();
            System.gc();

            try {
                bitmap = Bitmap.createBitmap(width, height, config);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        return bitmap;
    }

    /**
     * Returns null for a null bitmap or for degrees that are not a multiple of 90. The matrix
     * moves the image centre to the origin, rotates, then moves it to the centre of the output,
     * whose sides swap for odd quarter turns. Example: 400x300 at 90 degrees gives w=300 and
     * h=400, with shifts (-200, -150) then (150, 200).
     */
    public static Bitmap rotate(Bitmap bitmap, int degrees) {
        Matrix matrix;
        Bitmap b2;
        if (bitmap != null && degrees % 90 == 0) {
            int w = 0;
            int h = 0;
            if (degrees % 180 != 0) {
                w = bitmap.getHeight();
                h = bitmap.getWidth();
            } else {
                w = bitmap.getWidth();
                h = bitmap.getHeight();
            }

            matrix = new Matrix();
            matrix.postTranslate(-bitmap.getWidth() / 2.0F, -bitmap.getHeight() / 2.0F);
            matrix.postRotate((float) degrees);
            matrix.postTranslate(w / 2.0F, h / 2.0F);
            b2 = transform(bitmap, matrix);
        } else {
            b2 = null;
        }
        return b2;
    }

    /**
     * The bitmap must be non-null. A null or identity matrix yields a same-sized plain copy.
     */
    public static Bitmap transform(Bitmap bitmap, Matrix m) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        Bitmap b2;
        Rect src = new Rect(0, 0, w, h);
        RectF dst = new RectF(0.0F, 0.0F, (float) w, (float) h);
        Bitmap.Config config = bitmap.getConfig();

        if (config == null) {
            config = Bitmap.Config.ARGB_8888;
        }

        Bitmap.Config newConfig = config;

        Bitmap b3;
        if (m != null && !m.isIdentity()) {
            RectF deviceR = new RectF();
            // mapRect gives the bounding box of the transformed image, which can start at negative
            // coordinates after a rotation; its rounded size becomes the output size.
            m.mapRect(deviceR, dst);
            w = Math.round(deviceR.width());
            h = Math.round(deviceR.height());
            b3 = createBitmapSafely(w, h, newConfig);
            if (b3 != null) {
                Canvas canvas = new Canvas(b3);
                // Shifting by the box's top-left corner places the transformed content at the
                // output origin, so it is not clipped.
                canvas.translate(-deviceR.left, -deviceR.top);
                canvas.concat(m);
                // Flags 3 are Paint.ANTI_ALIAS_FLAG (1) plus Paint.FILTER_BITMAP_FLAG (2), which
                // smooth the resampled pixels.
                Paint paint = new Paint(3);
                canvas.drawBitmap(bitmap, src, dst, paint);
                b2 = b3;
                return b2;
            } else {
                // When allocation fails, the source itself comes back, so callers compare identity
                // before recycling anything.
                return bitmap;
            }
        } else {
            // Uses Bitmap.createBitmap directly, so an OutOfMemoryError here propagates to the
            // caller.
            b3 = Bitmap.createBitmap(w, h, newConfig);
            Canvas canvas2 = new Canvas(b3);
            canvas2.drawBitmap(bitmap, src, dst, null);
            b2 = b3;
            return b2;
        }
    }

    /**
     * 读取图片属性：旋转的角度
     */
    public static int readExifRotation(Context context, Uri uri) {

        // Returns 0 for a null stream, for any thrown error, or for a value other than the three
        // rotation constants. The stream is closed in finally on every path.
        InputStream inputStream = null;

        ExifInterface exif = null;

        try {

            inputStream = context.getContentResolver().openInputStream(uri);
            if (inputStream != null) {
                exif = new ExifInterface(inputStream);

                // A missing attribute defaults to ORIENTATION_NORMAL, which takes the default
                // branch and gives 0.
                switch (exif.getAttributeInt(StringDecoder.decode("",""), ExifInterface.ORIENTATION_NORMAL)) {
                    case ExifInterface.ORIENTATION_ROTATE_90:
                        return 90;
                    case ExifInterface.ORIENTATION_ROTATE_180:
                        return 180;
                    case ExifInterface.ORIENTATION_ROTATE_270:
                        return 270;
                    default:
                        return 0;
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
            return 0;
        }finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return 0;
    }

    /**
     * 从 Uri 解码图片
     */
    public static Bitmap decodeUri(Context context, Uri uri, BitmapFactory.Options options) {

        // With inJustDecodeBounds set, decodeStream returns null but fills options.outWidth and
        // outHeight, and decodeSampled relies on those. OutOfMemoryError is not caught here, so
        // decodeWithRetry can react to it.
        InputStream input = null;

        try {
            input = context.getContentResolver().openInputStream(uri);
            Bitmap bitmap = BitmapFactory.decodeStream(input, null, options);
            input.close();

            return bitmap;
        } catch (FileNotFoundException fne) {
            fne.printStackTrace();
            return null;
        } catch (IOException ioe) {
            ioe.printStackTrace();
            return null;
        } catch (NullPointerException npe) {
            npe.printStackTrace();
            return null;
        } catch (SecurityException se) {
            se.printStackTrace();
            return null;
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * The larger requested side is used for both targets. Example: 800x600 requested for a
     * 4000x3000 image gives 800, and the halves push the sample size from 1 to 2 to 4 (1000 >
     * 800). At 4 they are 500 and 375, so it stops, and the decode is about 1000x750.
     */
    public static Bitmap decodeSampled(Context context, int optWidth, int optHeight, Uri uri, Bitmap.Config config) {
        try {
            final BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            options.inPreferredConfig = config;

            // Decode just the boundaries
            decodeUri(context, uri, options);

            int outHeight = options.outHeight;
            int outWidth = options.outWidth;

            // BitmapFactory reports -1 sizes when the bounds pass could not read the image.
            if (outWidth < 0 || outHeight < 0) {
                return null;
            }

            // Calculate inSampleSize
            int sampleSize = Math.round(Math.max(optWidth, optHeight));
            options.inSampleSize = calculateInSampleSize(sampleSize, sampleSize, outWidth, outHeight);

            // Decode bitmap with inSampleSize set
            options.inJustDecodeBounds = false;

            // Up to three attempts run on the same options, so the preferred config carries over
            // from the bounds pass.
            Bitmap bitmap = decodeWithRetry(context, uri, options, 2);
            if (bitmap == null) {
                return null;
            }

            int degree = readExifRotation(context, uri);
            if (degree != 0) {

                Bitmap rotatebitmap = rotate(bitmap, degree);
                // Only a distinct rotated bitmap replaces the decoded one, and the old one is then
                // recycled. A null or same-object result keeps the unrotated bitmap.
                if (rotatebitmap != null && rotatebitmap != bitmap) {
                    bitmap.recycle();
                    bitmap = rotatebitmap;
                }
            }

            return bitmap;
        } catch (OutOfMemoryError oom1) {
            oom1.printStackTrace();
            return null;
        }
    }

    /**
     * Makes maxRetryCounts + 1 attempts. A null decode returns null at once, since retrying would
     * not help. Each OutOfMemoryError requests garbage collection and doubles the caller's
     * options.inSampleSize, so a starting value of 4 becomes 8 and then 16 after two failures. If
     * every attempt runs out of memory, no bitmap exists and an OutOfMemoryError is thrown.
     */
    public static Bitmap decodeWithRetry(Context context, Uri uri, BitmapFactory.Options options, int maxRetryCounts) {

        // Retry
        Bitmap bitmap = null;
        for (int retry = maxRetryCounts; retry >= 0; retry--) {
            try {
                bitmap = decodeUri(context, uri, options);
                if (bitmap == null) {
                    // Can not decode image
                    return null;
                }

                break;
            } catch (OutOfMemoryError oom) {
                System.gc();

                oom.printStackTrace();

                // Try downsample the image
                options.inSampleSize <<= 1;
            } catch (NullPointerException npe) {
                npe.printStackTrace();
                return null;
            } catch (SecurityException se) {
                se.printStackTrace();
                return null;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        if (bitmap == null) {
            throw new OutOfMemoryError();
        }

        return bitmap;
    }

    /**
     * 保存图片到文件。
     *
     * @return true：保存成功；false：保存失败。
     */
    public static boolean saveToFile(Bitmap bitmap, File file) {

        // Any existing file is deleted and recreated before writing. The image is written as JPEG
        // at quality 100, the highest setting.
        if (bitmap == null || file == null) {
            return false;
        }

        if (file.exists()) {
            file.delete();
        }

        try {
            file.createNewFile();
            FileOutputStream out = new FileOutputStream(file);

            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
            return true;

        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
