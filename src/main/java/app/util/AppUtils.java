/*
 * Static helpers around Android services and files, with no state shared between calls. Sharing
 * goes through a FileProvider URI and ACTION_SEND, and two launch helpers catch a failed
 * startActivity and fall back to a toast or a clipboard copy. The directory helpers recurse over
 * the tree to delete it or total its size. formatFileSize scales a byte count to B, KB, MB or GB
 * and rounds it with the significant-digit helpers. The remaining methods are independent
 * conversions and lookups.
 */
package app.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

public class AppUtils {
    private static final String[] chineseUnits = new String[]{
            "分", "角", "元",
            "拾", "佰", "仟", "万", "拾", "佰", "仟",
            "亿", "拾", "佰", "仟", "兆", "拾", "佰", "仟"
    };

    private static final String[] chineseDigits = new String[]{
            "零", "壹", "贰", "叁", "肆", "伍", "陆", "柒", "捌", "玖"
    };

    /**
     * 通过系统分享发送文件
     *
     * @param file    分享文件
     */
    public static void shareFile(@NonNull Context context, @NonNull File file) {
        // The type comes only from the file name's extension, via the JDK file-name map; an
        // unknown extension falls back to the wildcard type so any receiver may match.
        String mimeType = URLConnection.getFileNameMap().getContentTypeFor(file.getName());
        shareFileWithType(context, file, mimeType == null ? "*/*" : mimeType);
    }


    /**
     * 通过系统分享发送文件
     *
     * @param file    分享文件
     * @param type    文件类型
     */
    public static void shareFileWithType(@NonNull Context context, @NonNull File file, @NonNull String type) {
        Intent share = new Intent(Intent.ACTION_SEND);
        // The authority is the package name plus .fileprovider, so a provider with that authority
        // must be declared and must cover the file's directory. getUriForFile throws otherwise,
        // and that exception reaches the caller because it runs before the try.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        share.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        share.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        share.setType(type);
        share.putExtra(android.content.Intent.EXTRA_STREAM, uri);
        // This fails, for example, when no installed app accepts ACTION_SEND for this type; the
        // error is logged and shown as a toast, never rethrown.
        try {
            context.startActivity(share);
        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.showToast(context, "无法发送此文件");
        }
    }

    /**
     * 获取圆整后的浮点数
     *
     * @param d      需要圆整的 double 值
     * @param digits 需要保留的有效位数
     * @return 圆整后的 double 值
     */
    public static double roundSignificant(double d, int digits) {
        // Zero returns early because log10(0) is negative infinity and would give no usable scale.
        if (d == 0) {
            return 0.0;
        }
        // The scale is the number of decimal places that keeps the requested significant digits.
        // For 3.14159 and 3 digits, ceil(log10 3.14159) = 1, so scale = 2 and round(314.159) =
        // 314, giving 3.14. For 0.012345, ceil(log10) = -1, so scale = 4, giving 0.0123.
        int scale = digits - (int) Math.ceil(Math.log10(d < 0 ? -d : d));
        double factor = Math.pow(10, scale);
        return Math.round(d * factor) / factor;
    }

    /**
     * 获取圆整后的浮点数
     *
     * @param f      需要圆整的 float 值
     * @param digits 需要保留的有效位数
     * @return 圆整后的 float 值
     */
    public static float roundSignificantFloat(float f, int digits) {
        if (f == 0) {
            return 0.0f;
        }
        // Uses the same scaling as roundSignificant; f is widened to double for the product, and
        // only the quotient is narrowed back to float.
        int scale = digits - (int) Math.ceil(Math.log10(f < 0 ? -f : f));
        double factor = Math.pow(10, scale);
        return (float) (Math.round(f * factor) / factor);
    }

    /**
     * 删除文件，或删除文件夹及其所有内容
     *
     * @param folder 需要删除的文件夹
     */
    public static void deleteRecursively(@NonNull File folder) {
        if (folder.exists() && folder.isFile()) {
            folder.delete();
        } else if (folder.exists() && folder.isDirectory()) {
            File[] listFiles = folder.listFiles();
            // A missing path matches neither branch and nothing happens. Entries are deleted first
            // because File.delete does not remove a non-empty directory. A null listing skips
            // straight to the directory delete, and the results of delete are ignored.
            if (listFiles != null) for (File file : listFiles) deleteRecursively(file);
            folder.delete();
        }
    }

    /**
     * 读取asset目录下文件
     *
     * @param context  上下文
     * @param filename 文件名称
     * @return 读取到的文件内容，utf-8
     */
    public static String readAssetFile(@NonNull Context context, @NonNull String filename) {
        return readAssetFileWithCharset(context, filename, "utf-8");
    }

    /**
     * 读取asset目录下文件
     *
     * @param context  上下文
     * @param filename 文件名称
     * @param charset  文件字符集
     * @return 读取到的内容
     */
    public static String readAssetFileWithCharset(@NonNull Context context, @NonNull String filename, @NonNull String charset) {
        InputStream is = null;
        try {
            is = context.getAssets().open(filename);
            int length = is.available();
            byte[] buffer = new byte[length];
            is.read(buffer);
            is.close();
            return new String(buffer, charset);
        } catch (IOException e) {
            e.printStackTrace();
            try {
                if (null != is) is.close();
            } catch (IOException e1) {
                e1.printStackTrace();
            }
            return null;
        }
    }

    /**
     * 获取文件夹大小
     *
     * @param folder 需要计算大小的文件夹
     * @return 文件夹大小，单位字节
     */
    public static long getFolderSize(@NonNull File folder) {
        long size = 0;
        // A missing path counts as 0 and a file as its length. A directory sums its entries
        // recursively, and a null listing adds nothing.
        if (!folder.exists()) {
            return 0;
        }
        if (folder.isFile()) {
            return folder.length();
        }
        if (folder.isDirectory()) {
            File[] listFiles = folder.listFiles();
            if (listFiles != null) for (File f : listFiles) size += getFolderSize(f);
        }
        return size;
    }

    /**
     * 获取文件夹大小
     *
     * @param folder 需要计算大小的文件夹
     * @return 格式化后的文件夹大小，单位KB/MB/GB
     */
    public static String getFormattedFileSize(@NonNull File folder) {
        return formatFileSize(getFolderSize(folder));
    }

    /**
     * 文件大小按单位格式化
     *
     * @param size 需要格式化的文件大小
     * @return 格式化后的文件大小，单位KB/MB/GB
     */
    public static String formatFileSize(long size) {
        String fileSizeString;

        // The thresholds are 1024^3, 1024^2 and 1024. For example, 1536 bytes scales to 1.5, which
        // roundSignificant keeps, giving 1.5KB, and 1572864 gives 1.5MB.
        if (size >= 1073741824) {
            fileSizeString = AppUtils.roundSignificant(size / 1024.0 / 1024.0 / 1024.0, 3) + "GB";
        } else if (size >= 1048576) {
            fileSizeString = AppUtils.roundSignificant(size / 1024.0 / 1024.0, 3) + "MB";
        } else if (size >= 1024) {
            fileSizeString = AppUtils.roundSignificant(size / 1024.0, 3) + "KB";
        } else {
            // Below 1024 the float variant is used, so the text keeps a decimal part: 500 gives
            // 500.0B and 0 gives 0.0B. Negative sizes also land here.
            fileSizeString = AppUtils.roundSignificantFloat(size, 3) + "B";
        }
        return fileSizeString;
    }

    /**
     * 把时间戳格式化为指定格式的时间
     *
     * @param timestamp 需要格式化的时间戳
     * @param pattern   需要输出的格式
     * @return 转换后的内容
     */
    public static String formatDate(long timestamp, @NonNull String pattern) {
        // A new SimpleDateFormat is built on each call because instances are not thread-safe. The
        // timestamp is read as epoch milliseconds and printed in the default locale and time zone.
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.getDefault());
        return sdf.format(new Date(timestamp));
    }

    /**
     * 复制文本到剪切板
     *
     * @param label   描述
     * @param content 需要复制的内容
     */
    public static void copyToClipboard(@NonNull Context context, @NonNull String label, @NonNull String content) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData mClipData = ClipData.newPlainText(label, content);
        cm.setPrimaryClip(mClipData);
        showToast(context, "已复制到剪切板");
    }

    /**
     * 显示吐丝
     *
     * @param message 需要显示的内容
     */
    public static void showToast(@NonNull Context context, @NonNull String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * 随机生成只包含字母和数字的字符串
     */
    public static String randomString(int count) {
        String str = "zxcvbnmlkjhgfdsaqwertyuiopQWERTYUIOPASDFGHJKLZXCVBNM1234567890";
        Random random = new Random();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < count; i++) {
            // Each character is drawn independently from the 62-character alphabet above; a count
            // of 0 or less gives a string of length zero.
            sb.append(str.charAt(random.nextInt(str.length())));
        }
        return sb.toString();
    }

    /**
     * 获取屏幕宽度
     */
    public static int getScreenWidth(@NonNull Context context) {
        WindowManager wm = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    /**
     * 获取屏幕高度
     */
    public static int getScreenHeight(@NonNull Context context) {
        WindowManager wm = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }

    /**
     * 将字符串转成MD5值
     */
    public static String md5(@NonNull String input) {
        // 创建并实例化MessageDigest对象
        byte[] bytes = new byte[0];
        try {
            // If MD5 is unavailable, the exception is only logged and bytes stays at length zero,
            // so the result is a string of length zero rather than an exception.
            bytes = MessageDigest.getInstance("MD5").digest(input.getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        // 转换为16进制
        StringBuilder builder = new StringBuilder(bytes.length * 2);
        // Bytes widen to int with sign extension, so the 0xFF mask maps byte -1 to 255 (ff). With
        // the padding, each byte gives two lowercase hex digits, 32 in all for the 16-byte digest.
        for (int b : bytes) {
            int value = b & 0xFF;
            if (value < 16) {
                // 如果值小于16，说明只能用一位表示，需要在前面加0来保持两位的一致性
                builder.append('0');
            }
            builder.append(Integer.toHexString(value));
        }
        return builder.toString();
    }

    /**
     * dp单位转像素单位
     */
    public static int dpToPx(@NonNull Context context, float dpValue) {
        // applyDimension multiplies by the display density and the int cast truncates: 10dp at
        // density 2.625 is 26.25, returned as 26.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, context.getResources().getDisplayMetrics());
    }

    /**
     * 按群号打开QQ加群；未装QQ时复制群号
     */
    public static void joinQqGroup(@NonNull Context context, @NonNull String key, @NonNull String qq) {
        // The qq value is appended to a fixed mqqapi URI. If no installed app handles that scheme,
        // startActivity throws and the number is copied to the clipboard instead, with its toast.
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("mqqapi://card/show_pslcard?src_type=internal&version=1&card_type=group&source=qrcode&uin=" + qq));
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            copyToClipboard(context, "QQ群", qq);
        }
    }

    /**
     * 检测网络状态
     */
    public static boolean isNetworkConnected(@NonNull Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (null != connectivityManager) {
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            if (null != activeNetworkInfo) return activeNetworkInfo.isConnected();
        }
        return false;
    }
}
