/*
 * Two helpers for the legacy Camera API: one rotates the preview to match the display, the other
 * picks the supported preview size nearest to a view's size.
 */
package device;

import android.app.Activity;
import android.hardware.Camera;

import java.util.List;

/**
 * 摄像头预览的方向与尺寸
 */
public class CameraHelper {

    // 前置摄像头按屏幕方向旋转预览（含镜像补偿）
    public static void setDisplayOrientation(Activity activity, int cameraId, Camera camera) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        int degrees = activity.getWindowManager().getDefaultDisplay().getRotation() * 90;
        // getRotation gives 0 to 3, so degrees is a multiple of 90; for example, sensor
        // orientation 270 with rotation 0 gives result 270 and preview rotation 90.
        int result = (info.orientation + degrees) % 360;
        camera.setDisplayOrientation((360 - result) % 360);
    }

    // 与预览控件尺寸最接近的预览尺寸；预览尺寸按横向给出，竖屏时控件宽高对调
    public static Camera.Size chooseSize(List<Camera.Size> sizes, int width, int height, boolean portrait) {
        int w = portrait ? height : width;
        int h = portrait ? width : height;
        // sizes must not be empty, or get(0) throws.
        Camera.Size best = sizes.get(0);
        for (Camera.Size size : sizes) {
            // The distance is the sum of the width and height gaps, and a strict less-than keeps
            // the earlier size on a tie.
            if (Math.abs(size.width - w) + Math.abs(size.height - h) < Math.abs(best.width - w) + Math.abs(best.height - h)) {
                best = size;
            }
        }
        return best;
    }
}
