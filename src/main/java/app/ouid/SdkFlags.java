package app.ouid;

/**
 * Sdk 的状态
 */
public class SdkFlags {
    public static boolean initialized;
    // 已有本机编号
    public static boolean ouid;
}
