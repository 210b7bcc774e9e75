/*
 * Static helpers for screen sizing, image loading and caching, hashing, date text, storage checks
 * and app version lookup. Image loading and saving share one cache layout on external storage: a
 * file under cncnews/cache named EVIMG plus md5 of the URL plus the image suffix, so an image
 * stored by saveImageToCache is later read back by loadCachedDrawable. When the cache cannot be
 * used or reading it fails, loadCachedDrawable falls back to loadDrawableFromUrl, which fetches
 * again without touching the cache. Many methods catch their own exceptions and return 0, null, an
 * empty string or a default instead of throwing.
 */
package com.renvavan.cncnews.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.util.TypedValue;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.renvavan.cncnews.common.PrefKeys;
import com.renvavan.cncnews.entity.Ad;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class AppUtils {

    /**
     * Scales the ad's height to the full screen width, keeping its aspect ratio; with integer
     * division a 640x100 ad on a 1080-pixel screen gives 100*1080/640 = 168. A null ad, a zero
     * width or height, or any exception gives 0.
     */
    public static int calcAdHeight(Context context, Ad ad) {
        int height = 0;
        try {
            if (ad != null) {
                WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                int screenWidth = wm.getDefaultDisplay().getWidth();
                int adHeight = ad.getHeight();
                int adWidth = ad.getWidth();
                if (adWidth != 0 && adHeight != 0) {
                    height = adHeight * screenWidth / adWidth;
                }
            }
            return height;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Multiplies dp by the display density and truncates: 10 dp at density 1.5 gives 15, and 3 dp
     * at 1.5 gives 4 (4.5 cut down).
     */
    public static int dpToPx(Resources r, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics());
    }

    /**
     * 优先先从磁盘缓存中加载，如果没有再从网络加载
     */
    public static Drawable loadCachedDrawable(Context ctx, String imageUrl, int sampleSize) {
        // A null or empty URL returns null. A cache hit decodes the stored file at full size,
        // while a miss decodes the new download with the caller's sampleSize, so the same image
        // can come back at different scales. Any exception or OutOfMemoryError, even on a cache
        // hit, falls back to a direct download that is not cached.
        Drawable drawable = null;
        try {
            if (imageUrl == null || imageUrl.length() == 0) {
                return drawable;
            }
            if (isSdCardAvailable()) {

                String path = getSdCardPath() + "/cncnews/cache/";
                StorageUtils.ensureDirectory(path);

                // Same name scheme as saveImageToCache; md5 yields 32 hex characters whatever the
                // URL length, so the name stays short and file-system friendly.
                String filename = path + "EVIMG"
                        + md5(imageUrl)
                        + PrefKeys.IMAGE_SUFFIX;
                File file = new File(filename);
                if (file.exists() && !file.isDirectory()) {
                    LogUtil.debug("AppUtils", "---- 从SD卡中读取图片 ----");
                    Bitmap bitImage = BitmapFactory.decodeFile(file.toString());
                    drawable = new BitmapDrawable(bitImage);
                } else {
                    LogUtil.debug("AppUtils", "---- 从网上中读取图片 ----");
                    BitmapFactory.Options opts = new BitmapFactory.Options();
                    opts.inSampleSize = sampleSize;
                    // Written under a part name, and cached under its own only once complete.
                    File part = new File(filename + ".part");
                    FileOutputStream outputStream = new FileOutputStream(part);
                    InputStream in = new java.net.URL(imageUrl).openStream();
                    int c;
                    // Copies the response body one byte per read call until end of stream.
                    while ((c = in.read()) != -1) {
                        outputStream.write(c);
                    }
                    part.renameTo(file);
                    Bitmap bitImage = BitmapFactory.decodeFile(file.toString(), opts);
                    drawable = new BitmapDrawable(bitImage);
                    outputStream.close();
                    in.close();
                }
            } else {
                LogUtil.debug("AppUtils", "************  存储卡不可用    ************");
                // Without mounted external storage nothing is cached, so the image is fetched on
                // every call.
                drawable = loadDrawableFromUrl(imageUrl, sampleSize);
            }
        } catch (OutOfMemoryError e) {
            drawable = loadDrawableFromUrl(imageUrl, sampleSize);
        } catch (Exception e) {
            drawable = loadDrawableFromUrl(imageUrl, sampleSize);
        }
        return drawable;
    }

    /**
     * Downloads and decodes in one pass with the given sampleSize, where 2 halves each dimension
     * and 1 or less keeps full size. Returns null on any exception; an IOException is dropped
     * silently while others are logged with the URL.
     */
    public static Drawable loadDrawableFromUrl(String imageUrl, int sampleSize) {
        Drawable bitmapDrawable = null;
        try {
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inSampleSize = sampleSize;
            java.net.URL url = new java.net.URL(imageUrl);
            URLConnection con = url.openConnection();
            InputStream inStream = con.getInputStream();
            bitmapDrawable = new BitmapDrawable(BitmapFactory.decodeStream(inStream, null, opts));
            inStream.close();
        } catch (IOException ioException) {
            bitmapDrawable = null;
        } catch (Exception e) {
            LogUtil.error("ERROR", "urlImage2Drawable方法发生异常，imageUrl：" + imageUrl, e);
            bitmapDrawable = null;
        }
        return bitmapDrawable;
    }

    /**
     * Thin wrapper over AnimationUtils; an unknown resource id throws Resources.NotFoundException.
     */
    public static Animation loadAnimation(Context ctx, int animationId) {
        return AnimationUtils.loadAnimation(ctx, animationId);
    }

    /**
     * Builds local time text from Calendar fields with no zero padding; MONTH is zero-based, hence
     * the +1, and minute 5 prints as 5分, not 05分.
     */
    public static String getChineseDateTime(Context context) {
        Calendar c = Calendar.getInstance();
        return Integer.toString(c.get(Calendar.YEAR))
                + "年" +
                Integer.toString(c.get(Calendar.MONTH) + 1)
                + "月" +
                Integer.toString(c.get(Calendar.DAY_OF_MONTH))
                + "日" +
                Integer.toString(c.get(Calendar.HOUR_OF_DAY))
                + "时" +
                Integer.toString(c.get(Calendar.MINUTE))
                + "分";
    }

    /**
     * Prefixes the input with a fixed string, hashes it, and writes each of the 16 digest bytes as
     * two lowercase hex digits: byte -1 becomes 255, "ff", and byte 10 gets a leading zero, "0a".
     * The 32-character substring keeps the whole result. Bytes come from the platform default
     * charset; an empty string is returned only if the algorithm is unavailable.
     */
    public static String md5(String string) {
        String hashed = "";
        try {
            string = "cncnewsapp" + string;
            MessageDigest digest = MessageDigest.getInstance("md5");
            digest.update(string.getBytes());
            StringBuffer buf = new StringBuffer();
            byte[] bits = digest.digest();
            for (int i = 0; i < bits.length; i++) {
                int a = bits[i];
                if (a < 0) a += 256;
                if (a < 16) buf.append("0");
                buf.append(Integer.toHexString(a));
            }
            hashed = buf.toString().substring(0, 32);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return hashed;
    }

    /**
     * Returns an empty string for a null date or for a pattern SimpleDateFormat rejects, such as
     * one holding an unquoted letter it does not know.
     */
    public static String formatDate(String formater, Date date) {
        if (date != null) {
            try {
                SimpleDateFormat sdFormat = new SimpleDateFormat(formater);
                return sdFormat.format(date);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    /**
     * True only for the MEDIA_MOUNTED state; read-only or removed storage, or an exception, gives
     * false.
     */
    public static boolean isSdCardAvailable() {
        boolean sdCardExist = false;
        try {
            if (Environment.getExternalStorageState().equals(
                    Environment.MEDIA_MOUNTED)) {// 判断sd卡是否存在
                sdCardExist = true;// 检查是否有存储卡
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sdCardExist;
    }

    /**
     * Reads the whole stream into memory in 4 KB chunks and closes the given stream before
     * returning; an IOException propagates before either close, leaving the stream to the caller.
     */
    public static byte[] readStream(InputStream inStream) throws IOException {
        byte[] buffer = new byte[1024 * 4];
        int len = -1;
        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
        while ((len = inStream.read(buffer)) != -1) {
            outStream.write(buffer, 0, len);
        }
        outStream.close();
        inStream.close();
        return outStream.toByteArray();
    }

    /**
     * Returns the external storage root as a path string whether or not it is mounted, so callers
     * check isSdCardAvailable first.
     */
    public static String getSdCardPath() {
        File sdDir = null;
        sdDir = Environment.getExternalStorageDirectory();// 获取根目录
        return sdDir.toString();
    }

    /**
     * Falls back to "1.0.0" when the package lookup throws.
     */
    public static String getAppVersion(Context ctx) {
        String version = "1.0.0";
        PackageManager packMgr = ctx.getPackageManager();
        try {
            version = packMgr.getPackageInfo(ctx.getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return version;
    }

    /**
     * Downloads the whole image into memory, decodes it and re-encodes it as JPEG at quality 100
     * into the file loadCachedDrawable looks for, replacing any existing file. Does nothing for a
     * null or empty URL or without mounted storage; every failure is only logged, so callers
     * cannot tell whether the image was saved.
     */
    public static void saveImageToCache(Context context, String imageUrl, int sampleSize) {
        if (imageUrl == null || imageUrl.length() == 0) {
            return;
        }
        try {
            if (isSdCardAvailable()) {

                String path = getSdCardPath() + "/cncnews/cache/";
                StorageUtils.ensureDirectory(path);

                String filename = path + "EVIMG"
                        + md5(imageUrl)
                        + PrefKeys.IMAGE_SUFFIX;
                File file = new File(filename);

                URL url = new java.net.URL(imageUrl);
                InputStream bitmapIs = url.openStream();
                byte[] bitmapByte = readStream(bitmapIs);

                Bitmap bitmap = BitmapFactory.decodeByteArray(bitmapByte, 0, bitmapByte.length);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, new FileOutputStream(file));
                LogUtil.debug("AppUtils", "************  SD卡不存在图片    ************");
            } else {
                LogUtil.debug("AppUtils", "************  存储卡不可用    ************");
            }
        } catch (OutOfMemoryError e) {
            LogUtil.debug("AppUtils", "************  OutOfMemoryError    ************");
        } catch (IOException e) {
            LogUtil.debug("AppUtils", "************  IOException    ************");
        } catch (Exception e) {
            LogUtil.debug("AppUtils", "************  Exception    ************");
        }
    }

    /**
     * matches() needs the whole string to consist of word characters, so an empty string returns
     * false, and so does "a-b".
     */
    public static boolean isAlphanumeric(String str) {
        java.util.regex.Pattern p = java.util.regex.Pattern.compile("\\w+");
        java.util.regex.Matcher m = p.matcher(str);
        return m.matches();
    }

    /**
     * @return 返回当前时间（默认格式）
     */
    public static String getCurrentDateTime() {
        return formatDate("yyyy-MM-dd HH:mm:ss", new Date());
    }

    /**
     * 支持特定的格式化日期当前日期时间
     */
    public static String formatNow(String patternKey) {
        // patternKey is used directly as a SimpleDateFormat pattern; a pattern it rejects yields
        // an empty string.
        return formatDate(patternKey, new Date());
    }

    /**
     * 日期格式转换(08-06 08:58)
     */
    public static String formatShortDateTime(String input) {
        // Expects a date with two hyphens, one space, then a time; keeps the month and day parts
        // as given and the first five time characters, so "YYYY-MM-DD hh:mm:ss" becomes "MM月DD日
        // hh:mm". Null or empty input gives an empty string; input with no space, fewer than two
        // hyphens or under five time characters throws.
        String result = "";
        if (StringUtils.isBlank(input)) return result;
        String[] dates = input.split(" ");
        String date = dates[0];
        String time = dates[1].substring(0, 5);
        String[] lists = date.split("-");
        String month = lists[1];
        String day = lists[2];
        result = month + "月" + day + "日" + " " + time;
        return result;
    }
}
