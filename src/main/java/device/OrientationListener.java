/*
 * Turns accelerometer readings into one-shot tilt events. A reading with |x| below thresholdX and
 * |z| above thresholdZ fires onCorrect when z is negative and onSkip otherwise, then disarms the
 * listener. It re-arms only once |z| drops below half of thresholdZ. Both thresholds come from the
 * sensitivity settings and are read once in the constructor, so a settings change takes effect
 * only in a new listener.
 */
package device;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import settings.AppSettings;

/**
 * 加速度传感器判断手机翻转：屏幕朝下为答对，朝上为跳过，每次翻转只算一次，回正后再算
 */
public class OrientationListener implements SensorEventListener {
    private static final float GRAVITY = 9.81f;

    private final OrientationCallback callback;
    // 需倾斜的角度：灵敏度 0~100 对应 70°~20°
    private final float thresholdX;
    private final float thresholdZ;
    private boolean armed = true;

    public OrientationListener(OrientationCallback callback) {
        this.callback = callback;
        // 横屏竖直时 x 近 ±g，倾斜后 |x| 变小；z 从 0 变到 ±g
        thresholdX = (float) (GRAVITY * Math.cos(Math.toRadians(70 - AppSettings.getSensitivityX() * 0.5)));
        thresholdZ = (float) (GRAVITY * Math.sin(Math.toRadians(70 - AppSettings.getSensitivityZ() * 0.5)));
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = event.values[0];
        float z = event.values[2];
        if (armed && Math.abs(x) < thresholdX && Math.abs(z) > thresholdZ) {
            armed = false;
            if (z < 0) {
                callback.onCorrect();
            } else {
                callback.onSkip();
            }
        } else if (!armed && Math.abs(z) < thresholdZ / 2) {
            // 回正
            armed = true;
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    public interface OrientationCallback {
        void onCorrect();

        void onSkip();
    }
}
