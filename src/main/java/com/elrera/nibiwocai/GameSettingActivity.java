/*
 * Edits persistent game options in AppSettings: camera and microphone switches, X and Z
 * sensitivity sliders from 0 to 100, and portrait versus landscape. Each widget is first loaded
 * from the stored value and then wired to write back on every change, so there is no separate save
 * step. A banner ad is loaded into the bottom layout.
 */
package com.elrera.nibiwocai;

import android.os.Bundle;
import android.widget.SeekBar;

import androidx.annotation.Nullable;

import com.draromex.utillib.activity.BaseActivity;
import com.elrera.nibiwocai.databinding.GameSettingActivityBinding;

import ads.AdManager;
import app.util.AppUtils;
import settings.AppSettings;

public class GameSettingActivity extends BaseActivity {
    private GameSettingActivityBinding binding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = GameSettingActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        applyStatusBarMargin(binding.toolbar);

        binding.camera.setChecked(AppSettings.needsCamera());
        // The stored flag is updated as soon as the switch toggles.
        binding.camera.setOnCheckedChangeListener((view, checked) -> AppSettings.setNeedsCamera(checked));
        binding.record.setChecked(AppSettings.needsMicrophone());
        binding.record.setOnCheckedChangeListener((view, checked) -> AppSettings.setNeedsMicrophone(checked));

        binding.seekBarX.setMax(100);
        // The progress is restored before the listener is attached, so restoring the saved value
        // does not write it back.
        binding.seekBarX.setProgress(AppSettings.getSensitivityX());
        binding.seekBarX.setOnSeekBarChangeListener(new Sensitivity(true));
        binding.seekBarZ.setMax(100);
        binding.seekBarZ.setProgress(AppSettings.getSensitivityZ());
        binding.seekBarZ.setOnSeekBarChangeListener(new Sensitivity(false));

        showOrientation();
        // Each tap flips the stored orientation and then re-reads it to update the label.
        binding.orientation.setOnClickListener(v -> { AppSettings.setPortrait(!AppSettings.isPortrait()); showOrientation(); });
        // Taps on the value text are forwarded to the orientation row, so both behave the same.
        binding.orientationValue.setOnClickListener(v -> binding.orientation.performClick());

        AdManager.getInstance().loadBannerAd(this, binding.adLayout, AppUtils.getScreenWidth(this), 0, "game_setting", ad -> {});
    }

    private void showOrientation() {
        binding.orientationValue.setText(AppSettings.isPortrait() ? "竖屏" : "横屏");
    }

    /**
     * One listener type serves both bars: x decides whether progress goes to the X or the Z
     * sensitivity. Every change is saved, whether or not it came from the user.
     */
    private static class Sensitivity implements SeekBar.OnSeekBarChangeListener {
        private final boolean x;

        Sensitivity(boolean x) {
            this.x = x;
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (x) {
                AppSettings.setSensitivityX(progress);
            } else {
                AppSettings.setSensitivityZ(progress);
            }
        }

        @Override public void onStartTrackingTouch(SeekBar seekBar) {}
        @Override public void onStopTrackingTouch(SeekBar seekBar) {}
    }
}
