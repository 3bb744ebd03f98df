/*
 * Lets the player choose a round length and the number of players before starting a game for the
 * word set whose id arrives in the intent. Two seek bars and the single/multi buttons all funnel
 * into setSeconds and setPlayers, which keep the fields and labels in step. The start buttons pass
 * id, seconds and players to CaiciActivity. The VIP variant first checks membership, and sign-in
 * is offered only when the config asks for it.
 */
package com.elrera.nibiwocai;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.Nullable;

import com.draromex.caicilib.CaiciActivity;
import com.draromex.userlib.activity.SignInActivity;
import com.draromex.userlib.activity.VipActivity;
import com.draromex.utillib.activity.BaseActivity;
import com.elrera.nibiwocai.databinding.CaiciTimeActivityBinding;

import app.config.ConfigManager;
import app.user.UserSession;

public class CaiciTimeActivity extends BaseActivity {
    private CaiciTimeActivityBinding binding;
    private String id;
    private int seconds = 60;
    private int players = 1;

    public static void start(Context context, String id) {
        Intent intent = new Intent(context, CaiciTimeActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CaiciTimeActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        applyStatusBarMargin(binding.toolbar);
        id = getIntent().getStringExtra("id");

        // 时长 30 到 180 秒，多人 2 到 10 人
        binding.seconds.setMax(150);
        // Progress is the offset from 30, so the default 60 seconds sits at 30 of 150, and 150
        // gives 180 seconds.
        binding.seconds.setProgress(seconds - 30);
        binding.seconds.setOnSeekBarChangeListener(new Progress() {
            @Override public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) { setSeconds(progress + 30); }
        });
        // Progress 0 to 8 maps to 2 to 10 players; this bar's progress is never set here, so it
        // starts at 0, which means 2 players.
        binding.ren.setMax(8);
        binding.ren.setOnSeekBarChangeListener(new Progress() {
            @Override public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) { setPlayers(progress + 2); }
        });
        binding.dan.setOnClickListener(v -> setPlayers(1));
        // Switching back to multi-player restores the count the bar currently shows rather than a
        // fixed number.
        binding.duo.setOnClickListener(v -> setPlayers(binding.ren.getProgress() + 2));
        // The seconds bar got its progress before its listener was attached, so these calls are
        // what fill the labels and selection state for the starting values.
        setSeconds(seconds);
        setPlayers(players);

        binding.signIn.setVisibility(ConfigManager.isLoginOrRegister() ? View.VISIBLE : View.GONE);
        binding.signIn.setOnClickListener(v -> SignInActivity.start(this));
        binding.vip.setOnClickListener(v -> VipActivity.start(this));
        binding.start.setOnClickListener(v -> CaiciActivity.launch(this, id, seconds, players));
        binding.vipStart.setOnClickListener(this::onVipStartClick);
    }

    // 会员开局跳过已猜中的词
    private void onVipStartClick(View view) {
        // Only VIP users launch from this button; everyone else is sent to the VIP page.
        if (UserSession.isVip()) {
            CaiciActivity.launch(this, id, seconds, players);
        } else {
            VipActivity.start(this);
        }
    }

    private void setSeconds(int value) {
        seconds = value;
        binding.text1.setText(seconds + "秒");
    }

    /**
     * For example, 3 selects the multi button, shows the player bar and sets the label to "3人",
     * while 1 selects the single button, hides the bar and shows "单人".
     */
    private void setPlayers(int value) {
        players = value;
        binding.dan.setSelected(players == 1);
        binding.duo.setSelected(players > 1);
        binding.layoutRen.setVisibility(players > 1 ? View.VISIBLE : View.GONE);
        binding.text2.setText(players == 1 ? "单人" : players + "人");
    }

    /**
     * Supplies empty touch callbacks so the anonymous listeners only need to implement
     * onProgressChanged.
     */
    private abstract static class Progress implements SeekBar.OnSeekBarChangeListener {
        @Override public void onStartTrackingTouch(SeekBar seekBar) {}
        @Override public void onStopTrackingTouch(SeekBar seekBar) {}
    }
}
