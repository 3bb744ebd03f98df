/*
 * Feeds synthetic accelerometer readings, with y fixed at 0, to OrientationListener and counts its
 * correct and skip callbacks. The tests check three things: tilting face down from upright fires
 * correct only once until the device returns upright, tilting face up fires skip, and a shallow
 * tilt fires nothing.
 */
package device;

import static org.junit.Assert.assertEquals;

import android.hardware.Sensor;
import android.hardware.SensorEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

@RunWith(RobolectricTestRunner.class)
public class OrientationListenerTest {

    /**
     * JUnit makes a fresh instance for each test, so both counters start at 0 in every test.
     */
    private int corrects;
    private int skips;

    private final OrientationListener listener = new OrientationListener(new OrientationListener.OrientationCallback() {
        @Override
        public void onCorrect() {
            corrects++;
        }

        @Override
        public void onSkip() {
            skips++;
        }
    });

    private void tilt(float x, float z) {
        SensorEvent event = SensorEventBuilder.newBuilder(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER),
                new float[]{x, 0f, z}).build();
        listener.onSensorChanged(event);
    }

    // 横屏举在额前：竖直时 x≈g，朝下 z<0，朝上 z>0
    @Test
    public void faceDownCorrectOncePerTilt() {
        tilt(9.8f, 0f);
        tilt(0.5f, -9.7f);
        // Still face down, so this reading must not count a second time.
        tilt(0.3f, -9.8f);
        assertEquals(1, corrects);
        // Returning near upright re-arms the listener for the next face-down tilt.
        tilt(9.8f, 0.2f);
        tilt(0.5f, -9.7f);
        assertEquals(2, corrects);
        assertEquals(0, skips);
    }

    @Test
    public void faceUpSkips() {
        tilt(9.8f, 0f);
        tilt(0.5f, 9.7f);
        assertEquals(1, skips);
        assertEquals(0, corrects);
    }

    @Test
    public void smallTiltIgnored() {
        // 约 20°，默认灵敏度要 45°
        tilt(9.2f, -3.3f);
        assertEquals(0, corrects);
    }
}
