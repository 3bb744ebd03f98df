/*
 * Runs a timed word-guessing game: the word list comes from saved state, the intent or a server
 * request, is shuffled into a queue, and is shown one word at a time while the player marks each
 * word correct or skipped through an accelerometer-driven listener or the volume keys. Each round
 * runs in stages: a loading animation, an interstitial ad one second later, a short countdown once
 * the ad closes, then a per-second game timer. When the timer reaches zero a result dialog opens,
 * which leads to the next player's round, a new round, or a diamond check before one. When both
 * camera and microphone are enabled, the front camera is previewed and recorded to a video file
 * during play. Every timer is an RxJava subscription kept in its own field, so each stage can be
 * cancelled, restarted, and torn down in onDestroy.
 */
package com.draromex.caicilib;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonObject;
import com.draromex.caicilib.databinding.CaiciActivityBinding;
import com.draromex.caicilib.dialog.CheckZuanDialog;
import com.draromex.caicilib.dialog.MultipleGameOverDialog;
import com.draromex.caicilib.dialog.MultiplePlayerAnswerDialog;
import com.draromex.caicilib.dialog.SinglePlayerAnswerDialog;
import com.draromex.userlib.activity.ZuanActivity;
import com.draromex.utillib.activity.BaseActivity;

import ads.AdManager;
import app.api.MemberApi;
import app.api.RetrofitClient;
import app.config.ConfigManager;
import device.CameraHelper;
import device.OrientationListener;
import device.StorageHelper;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import com.draromex.utillib.entity.MyPermission;
import io.reactivex.schedulers.Schedulers;
import com.draromex.userlib.activity.VipActivity;
import settings.AppSettings;
import app.user.UserSession;
import app.util.AppUtils;
import wordapi.WordApi;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class CaiciActivity extends BaseActivity {
    private final int version = 1;
    private CaiciActivityBinding binding;
    /**
     * Server word-list id; when null, VIP marks are neither read nor written, and words must come
     * from the intent or saved state.
     */
    private String gameId;
    /**
     * Round length in seconds; it is also the progress bar's maximum, set once in onCreate.
     */
    private int seconds;
    private ArrayList<String> words;
    private int players;
    private int playerIndex;
    /**
     * Word to result (true means correct) for the current round. It keeps insertion order for the
     * result dialogs, and a word answered twice keeps its first position but takes the latest
     * value.
     */
    private Map<String, Boolean> answers;
    /**
     * Bit flags from the server response, read in proceedAfterResult; bit 1 decides whether a
     * diamond check comes before a new round.
     */
    private int position;
    private int price;
    /**
     * Shuffled copy of words for this round; wordIndex points at the word on screen and wraps to a
     * fresh shuffle at the end.
     */
    private ArrayList<String> wordQueue;
    private int wordIndex;
    /**
     * One correct-count per finished player, appended in showMultiplayerResult; it is cleared only
     * by resetRound, so it accumulates across players.
     */
    private List<Integer> scores;
    private Disposable gameTimer;
    /**
     * Counts down from seconds + 1 so the first immediate tick shows the full length.
     */
    private int remainingSeconds;
    private int prepareCountdown;
    private Disposable prepareCountdownTimer;
    private String loadingDots;
    private Disposable loadingDotsTimer;
    private SensorManager sensorManager;
    private Camera camera;
    private Camera.Size previewSize;
    /**
     * Last TextureView size, set by the surface callbacks before openCamera uses it to pick a
     * preview size.
     */
    private int surfaceWidth, surfaceHeight;
    private MediaRecorder recorder;
    /**
     * True only between a successful recorder.start() and stopRecording; it guards against double
     * start and stop.
     */
    private boolean recording;
    /**
     * Time of the last handled volume key, used for the one-second debounce.
     */
    private long lastKeyTime;
    private SoundPool soundPool;
    /**
     * Pool ids in load order; play calls rely on index 0 correct, 1 skip, 2 final-seconds tick, 3
     * time up, 4 countdown, 5 game start.
     */
    private List<Integer> soundIds;
    private Disposable prepareTimer;
    private Disposable rightDelayTimer;
    private Disposable skipDelayTimer;

    /**
     * Sensor gestures count only while the game timer is live, so tilting during loading, the
     * countdown or a dialog does nothing.
     */
    private final OrientationListener orientationListener = new OrientationListener(new OrientationListener.OrientationCallback() {
        @Override public void onCorrect() { if (isGameRunning()) CaiciActivity.this.onCorrect(); }
        @Override public void onSkip() { if (isGameRunning()) CaiciActivity.this.onSkip(); }
    });

    private static void onRecordingFocus(boolean success, Camera camera) {}
    private static void onPreviewFocus(boolean success, Camera camera) {}

    /**
     * Builds the permission list from the camera and microphone settings and passes startGame as
     * the callback, so the activity opens only through checkAndRequestPermissions.
     */
    public static void launch(BaseActivity activity, String id, int time, int players) {
        List<MyPermission> permissions = new ArrayList<>();
        if (AppSettings.needsCamera()) permissions.add(new MyPermission(Manifest.permission.CAMERA, R.mipmap.permission_camera, "摄像头", "我们需要摄像头权限，以便给伙伴提供镜子"));
        if (AppSettings.needsMicrophone()) permissions.add(new MyPermission(Manifest.permission.RECORD_AUDIO, R.mipmap.permission_record_audio, "麦克风", "我们需要麦克风权限，以便录制伙伴的表演"));
        activity.checkAndRequestPermissions(permissions, () -> startGame(activity, id, time, players));
    }

    /**
     * The extras written here are the ones onCreate reads; "data" is not set, so this path always
     * fetches words from the server by id.
     */
    private static void startGame(BaseActivity activity, String id, int time, int players) {
        Intent intent = new Intent(activity, CaiciActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("seconds", time);
        intent.putExtra("players", players);
        activity.startActivity(intent);
    }

    /**
     * Replaces any pending trigger so a restarted round gets exactly one ad one second after the
     * loading animation starts.
     */
    private void scheduleAdTrigger() {
        disposePrepareTimer();
        prepareTimer = Observable.timer(1000, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(this::onAdDelayTick);
    }

    /**
     * Emitted on the main thread, so it can touch the UI directly.
     */
    private void onAdDelayTick(Long elapsed) throws Exception {
        showInterstitialAd();
    }

    /**
     * Full reset for a new game: player index and scores go back to zero, unlike restartRound,
     * which keeps them between players.
     */
    private void resetRound() {
        playerIndex = 0;
        scores.clear();
        answers.clear();
        wordQueue.clear();
        // VIP players skip words already marked correct for this game; if every word is marked,
        // the queue ends up empty.
        if (UserSession.isVip() && gameId != null) {
            for (int i = 0; i < words.size(); i++) {
                String word = words.get(i);
                if (!AppSettings.isMarked(gameId, word)) wordQueue.add(word);
            }
        } else {
            wordQueue.addAll(words);
        }
        // Shuffling here and resetting wordIndex to 0 means the first word shown is random each
        // round.
        Collections.shuffle(wordQueue);
        wordIndex = 0;
        binding.tvTime.setText(seconds + "秒");
        binding.pbTime.setProgress(seconds);
        // The loading text keeps animating until the ad closes; the ad listener then stops it and
        // starts the countdown.
        startLoadingAnimation();
        scheduleAdTrigger();
    }

    /**
     * Plays the start sound and restarts the per-second timer; isGameRunning becomes true once the
     * subscription exists.
     */
    private void startGameTimer() {
        soundPool.play(soundIds.get(5), 1f, 1f, 1, 0, 1f);
        // With seconds = 60, the tick at time 0 shows 60 and the tick at 60 s reaches 0 and ends
        // the round, so the round lasts exactly 60 seconds.
        remainingSeconds = seconds + 1;
        disposeGameTimer();
        gameTimer = Observable.interval(0, 1, TimeUnit.SECONDS).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(this::onGameTick);
    }

    private void onGameTick(Long elapsed) throws Exception {
        remainingSeconds--;
        // The timer is disposed before onTimeUp, so isGameRunning is already false and sensor and
        // key input stop before the dialog shows.
        if (remainingSeconds == 0) {
            disposeGameTimer();
            onTimeUp();
            clearFeedback();
        } else {
            binding.tvTime.setText(remainingSeconds + "秒");
            binding.pbTime.setProgress(remainingSeconds);
            // Beeps on each of the last 14 displayed values (14 down to 1), not on the final zero
            // tick.
            if (remainingSeconds < 15) {
                soundPool.play(soundIds.get(2), 1f, 1f, 1, 0, 1f);
            }
        }
    }

    /**
     * Clears the dot suffix and restarts a 500 ms interval; it is called both while loading words
     * and at the start of each round.
     */
    private void startLoadingAnimation() {
        loadingDots = "";
        disposeLoadingTimer();
        loadingDotsTimer = Observable.interval(0, 500, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(this::onLoadingTick);
    }

    /**
     * Shows the current suffix and then advances it, cycling through empty, one, two and three
     * dots, so each state lasts 500 ms.
     */
    private void onLoadingTick(Long elapsed) {
        binding.tvInfo.setText("载词中" + loadingDots);
        if (loadingDots.equals("")) {
            loadingDots = ".";
        } else if (loadingDots.equals(".")) {
            loadingDots = "..";
        } else if (loadingDots.equals("..")) {
            loadingDots = "...";
        } else {
            loadingDots = "";
        }
    }

    /**
     * Starts at 4 because the first tick fires at once and decrements first: ticks at 0, 1 and 2 s
     * show 3, 2, 1, and the tick at 3 s starts the game.
     */
    private void startPrepareCountdown() {
        prepareCountdown = 4;
        disposePrepareCountdown();
        prepareCountdownTimer = Observable.interval(0, 1, TimeUnit.SECONDS).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(this::onPrepareTick);
    }

    /**
     * In multiplayer the prompt names the current player (playerIndex + 1); in single player it
     * tells the player to point the screen at the partner.
     */
    private void onPrepareTick(Long elapsed) {
        prepareCountdown--;
        if (prepareCountdown == 0) {
            binding.tvInfo.setText("");
            disposePrepareCountdown();
            // The game timer starts before the first word appears, so isGameRunning is true by the
            // time the word is visible.
            startGameTimer();
            showCurrentWord();
        } else {
            if (players > 1) {
                binding.tvInfo.setText("玩家" + (playerIndex + 1) + "准备" + "\n" + prepareCountdown);
            } else {
                binding.tvInfo.setText("屏幕对准小伙伴" + "\n" + prepareCountdown);
            }
            soundPool.play(soundIds.get(4), 1f, 1f, 1, 0, 1f);
        }
    }

    private void clearFeedback() {
        binding.tvSingleText1.setText("");
        binding.tvSingleText2.setText("");
        binding.tvText.setText("");
    }

    /**
     * Does nothing without an open camera or while already recording. The camera is reused:
     * preview stops and the camera is unlocked so MediaRecorder can take it over.
     */
    private void startRecording() {
        if (!recording) {
            if (camera != null) {
                camera.stopPreview();
                camera.unlock();
                if (recorder == null) recorder = new MediaRecorder();
                recorder.setCamera(camera);
                // Audio and video sources are set before setProfile, which sets the output format
                // and encoders; setVideoSize then overrides the profile's size with the chosen
                // preview size.
                recorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
                recorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
                recorder.setProfile(CamcorderProfile.get(CamcorderProfile.QUALITY_1080P));
                recorder.setVideoSize(previewSize.width, previewSize.height);
                // The 270 degree hint is stored in the file so players show it upright, matching
                // the front camera's rotation.
                recorder.setOrientationHint(270);
                recorder.setPreviewDisplay(new Surface(binding.textureView.getSurfaceTexture()));
                // The file name holds a month-day-time stamp, so recordings within the same second
                // share a name.
                File videoFile = new File(StorageHelper.getRecordDir(this), "录像-" + AppUtils.formatDate(System.currentTimeMillis(), "MMdd-HH:mm:ss") + ".mp4");
                recorder.setOutputFile(videoFile.getAbsolutePath());
                try {
                    recorder.prepare();
                    recorder.start();
                    recording = true;
                } catch (IOException e) {
                    e.printStackTrace();
                    // 准备失败：录像机复位，相机收回并恢复预览
                    recorder.reset();
                    camera.lock();
                    camera.startPreview();
                }
            }
        }
    }

    /**
     * Stops only a recording that actually started; the recorder is released and nulled so the
     * next recording builds a new one.
     */
    private void stopRecording() {
        if (recording) {
            if (recorder != null && camera != null) {
                recorder.stop();
                recorder.release();
                recorder = null;
                recording = false;
                try {
                    // The preview texture is bound again after the recorder released the camera,
                    // then preview and autofocus restart.
                    camera.setPreviewTexture(binding.textureView.getSurfaceTexture());
                    camera.startPreview();
                    camera.autoFocus(CaiciActivity::onRecordingFocus);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Opens camera id 1 only once; toggleOrientation and onDestroy release it and set it to null
     * so it can be opened again.
     */
    private void openCamera() {
        if (camera == null) {
            camera = Camera.open(1);
            CameraHelper.setDisplayOrientation(this, 1, camera);
            Camera.Parameters params = camera.getParameters();
            // The surface size must be known first, which is why only the TextureView callbacks
            // call this.
            previewSize = CameraHelper.chooseSize(params.getSupportedPreviewSizes(), surfaceWidth, surfaceHeight, AppSettings.isPortrait());
            params.setPreviewSize(previewSize.width, previewSize.height);
            params.setPictureFormat(ImageFormat.JPEG);
            camera.setParameters(params);
            try {
                camera.setPreviewTexture(binding.textureView.getSurfaceTexture());
                camera.startPreview();
                camera.autoFocus(CaiciActivity::onPreviewFocus);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Records the word on screen as correct, plays the correct sound and tints the background; the
     * next word follows after 500 ms.
     */
    private void onCorrect() {
        clearFeedback();
        soundPool.play(soundIds.get(0), 1f, 1f, 1, 0, 1f);
        String word = wordQueue.get(wordIndex);
        answers.put(word, true);
        // For VIPs the mark persists per game, so resetRound and restartRound leave this word out
        // next time.
        if (UserSession.isVip() && gameId != null) {
            AppSettings.markCorrect(gameId, word);
        }
        binding.tvInfo.setText("正确");
        binding.vBg.setBackgroundResource(R.drawable.caici_bg_right);
        // A second correct within the delay cancels the pending advance, so the same word is
        // written again and the queue moves on only once.
        disposeRightDelay();
        rightDelayTimer = Observable.timer(500, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(this::onRightDelayEnd);
    }

    /**
     * Restores the normal look and moves to the next word; past the end the queue refills with
     * every word and a fresh shuffle.
     */
    private void onRightDelayEnd(Long elapsed) throws Exception {
        binding.tvInfo.setText("");
        binding.vBg.setBackgroundResource(R.drawable.caici_bg_normal);
        wordIndex++;
        if (wordIndex > wordQueue.size() - 1) {
            wordIndex = 0;
            wordQueue.clear();
            wordQueue.addAll(words);
            Collections.shuffle(wordQueue);
            // Clearing the marks after a full pass lets the next filtered round include every word
            // again.
            if (gameId != null) AppSettings.resetMarks(gameId);
        }
        showCurrentWord();
    }

    /**
     * Mirrors onCorrect but stores false and sets no VIP mark, so skipped words stay in later VIP
     * rounds.
     */
    private void onSkip() {
        clearFeedback();
        soundPool.play(soundIds.get(1), 1f, 1f, 1, 0, 1f);
        String word = wordQueue.get(wordIndex);
        answers.put(word, false);
        binding.tvInfo.setText("跳过");
        binding.vBg.setBackgroundResource(R.drawable.caici_bg_skip);
        disposeSkipDelay();
        skipDelayTimer = Observable.timer(500, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(this::onSkipDelayEnd);
    }

    /**
     * Same advance and wrap as onRightDelayEnd, including clearing the marks when the queue runs
     * out.
     */
    private void onSkipDelayEnd(Long elapsed) throws Exception {
        binding.tvInfo.setText("");
        binding.vBg.setBackgroundResource(R.drawable.caici_bg_normal);
        wordIndex++;
        if (wordIndex > wordQueue.size() - 1) {
            wordIndex = 0;
            wordQueue.clear();
            wordQueue.addAll(words);
            Collections.shuffle(wordQueue);
            if (gameId != null) AppSettings.resetMarks(gameId);
        }
        showCurrentWord();
    }

    /**
     * Does nothing when the queue is empty or the index is past its end.
     */
    private void showCurrentWord() {
        if (wordIndex <= wordQueue.size() - 1) {
            String text = wordQueue.get(wordIndex);
            // A word containing "#" is split into two text views, for example "a#b" shows "a" and
            // "b"; otherwise the word goes into the single centre view.
            if (text.contains("#")) {
                String[] parts = text.split("#");
                binding.tvSingleText1.setText(parts[0]);
                binding.tvSingleText2.setText(parts[1]);
                binding.tvText.setText("");
            } else {
                binding.tvSingleText1.setText("");
                binding.tvSingleText2.setText("");
                binding.tvText.setText(text);
            }
        }
    }

    /**
     * Stops recording before any dialog opens, so the video file ends with the round.
     */
    private void onTimeUp() {
        soundPool.play(soundIds.get(3), 1f, 1f, 1, 0, 1f);
        stopRecording();
        if (players == 1) {
            showSinglePlayerResult();
        } else {
            showMultiplayerResult();
        }
    }

    /**
     * Starts the next player's round: answers and the queue are rebuilt, while playerIndex and
     * scores are kept for the final comparison.
     */
    private void restartRound() {
        answers.clear();
        wordQueue.clear();
        if (UserSession.isVip() && gameId != null) {
            for (int i = 0; i < words.size(); i++) {
                String word = words.get(i);
                if (!AppSettings.isMarked(gameId, word)) wordQueue.add(word);
            }
        } else {
            wordQueue.addAll(words);
        }
        Collections.shuffle(wordQueue);
        wordIndex = 0;
        binding.tvTime.setText(seconds + "秒");
        binding.pbTime.setProgress(seconds);
        startLoadingAnimation();
        scheduleAdTrigger();
        // Recording restarts only when both camera and microphone are enabled, matching the
        // surface callbacks.
        if (AppSettings.needsCamera() && AppSettings.needsMicrophone()) {
            startRecording();
        }
    }

    /**
     * Counts true entries in answers; a word answered several times counts once, with its latest
     * result.
     */
    private void showMultiplayerResult() {
        int correctCount = 0;
        for (Map.Entry<String, Boolean> entry : answers.entrySet()) {
            if (entry.getValue()) correctCount++;
        }
        scores.add(correctCount);
        String title = "玩家" + (playerIndex + 1) + "，答对" + correctCount + "词";
        // The last player's button says "end", and nextPlayer then shows the game-over dialog
        // instead of another round.
        String buttonText = playerIndex == players - 1 ? "结束" : "下一人";
        new MultiplePlayerAnswerDialog(this, this::nextPlayer).showResults(answers, title, buttonText);
    }

    /**
     * Decides what happens after a result dialog: a diamond check for non-VIPs when bit 1 of
     * position survives masking, otherwise a fresh round.
     */
    private void proceedAfterResult() {
        int value = position;
        // Masking with 5 clears bit 1: position 6 (binary 110) becomes 4 without free ad credits,
        // so no check; with credits it stays 6 and (6 >> 1) & 1 is 1.
        if (!ConfigManager.hasFreeAdCredits()) value &= 5;
        // When not logged in or registered, the value becomes 0, so no check is needed.
        if (!ConfigManager.isLoginOrRegister()) value &= 0;
        // position 的第 2 位为 1 且非会员时需先确认钻石
        boolean need = (value >> 1 & 1) == 1;
        if (need && !UserSession.isVip()) {
            new CheckZuanDialog(this, new CheckZuanDialog.CheckZuanDialogListener() {
                @Override public void onBack() { VipActivity.start(CaiciActivity.this); onBackPressed(); }
                @Override public void onAgain() { requestRewardData(); }
                @Override public void onClose() { onBackPressed(); }
            }).showCount(price);
        } else {
            // A new round starts with recording again if both devices are enabled.
            resetRound();
            if (AppSettings.needsCamera() && AppSettings.needsMicrophone()) startRecording();
        }
    }

    /**
     * Both the back button and the close button lead out of the single-player result; only back
     * continues into proceedAfterResult.
     */
    private void showSinglePlayerResult() {
        new SinglePlayerAnswerDialog(this, new SinglePlayerAnswerDialog.SinglePlayerAnswerDialogListener() {
            @Override public void onBack() { proceedAfterResult(); }
            @Override public void onClose() { onBackPressed(); }
        }).showResults(answers);
    }

    /**
     * playerIndex is zero-based, so players - 1 is the last player.
     */
    private void nextPlayer() {
        if (playerIndex == players - 1) {
            showGameOver();
        } else {
            playerIndex++;
            restartRound();
        }
    }

    /**
     * The dialog gets the per-player scores list in player order.
     */
    private void showGameOver() {
        new MultipleGameOverDialog(this, new MultipleGameOverDialog.MultipleGameOverDialogListener() {
            @Override public void onBack() { proceedAfterResult(); }
            @Override public void onClose() { onBackPressed(); }
        }).showWinner(scores);
    }

    /**
     * Only closing the ad moves the round on, by stopping the loading text and starting the
     * countdown; onFinish does nothing.
     */
    private void showInterstitialAd() {
        AdManager.getInstance().showFuncAd(this, 1, new AdManager.FuncAdListener() {
            @Override public void onAdClose() { disposeLoadingTimer(); startPrepareCountdown(); }
            @Override public void onFinish() {}
        });
    }

    /**
     * Charges price through the member API after the diamond check; a progress dialog covers the
     * call and is hidden on both the result and the error path.
     */
    private void requestRewardData() {
        RetrofitClient.getInstance()
                .getApiRetrofit().create(MemberApi.class)
                .rechargeMember(2, price, "", "Int")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JsonObject>() {
                    @Override
                    public void onNext(JsonObject json) {
                        hideProgressDialog();
                        // Reads code and message before branching, so every response needs both
                        // fields.
                        int code = json.get("code").getAsInt();
                        String message = json.get("message").getAsString();
                        if (code == 200) {
                            int award = json.get("data").getAsInt();
                            // On success the awarded amount is added to the cached diamond count
                            // and a new round starts.
                            UserSession.diamonds += award;
                            resetRound();
                            if (AppSettings.needsCamera() && AppSettings.needsMicrophone()) startRecording();
                        } else if (code == 422) {
                            if (message.equals("钻石不足")) {
                                ZuanActivity.start(CaiciActivity.this);
                            } else {
                                showToast(message);
                            }
                            onBackPressed();
                        } else {
                            showToast(message);
                            onBackPressed();
                        }
                    }
                    // Adding to the base class's disposables ties the request to the activity's
                    // lifetime.
                    @Override public void onSubscribe(Disposable disposable) { disposables.add(disposable); showProgressDialog(); }
                    // A network failure closes the game rather than leaving it waiting.
                    @Override public void onError(Throwable throwable) { hideProgressDialog(); showToast("网络连接错误，请重试！"); onBackPressed(); }
                    @Override public void onComplete() {}
                });
    }

    /**
     * Fetches the word list for gameId; the loading animation runs while the request is in flight.
     */
    private void loadWords() {
        RetrofitClient.getInstance()
                .getApiRetrofit().create(WordApi.class)
                .getWords(gameId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JsonObject>() {
                    @Override
                    public void onNext(JsonObject json) {
                        int code = json.get("code").getAsInt();
                        if (code == 200) {
                            JsonObject data = json.get("data").getAsJsonObject();
                            // position and price are kept for proceedAfterResult and the diamond
                            // check.
                            position = data.get("position").getAsInt();
                            price = data.get("price").getAsInt();
                            String content = data.get("content").getAsString();
                            // Words are separated by single spaces after trimming, so "a b c"
                            // gives three words; two spaces in a row would give an empty entry.
                            String[] parts = content.trim().split(" ");
                            words = new ArrayList<>(Arrays.asList(parts));
                            resetRound();
                        } else {
                            String message = json.get("message").getAsString();
                            showToast(message);
                        }
                    }
                    @Override public void onSubscribe(Disposable disposable) { disposables.add(disposable); startLoadingAnimation(); }
                    // On failure the loading text stops and the screen stays without words.
                    @Override public void onError(Throwable throwable) { disposeLoadingTimer(); showToast("网络连接错误，请重试！"); }
                    @Override public void onComplete() {}
                });
    }

    private void onBackClick(View v) { onBackPressed(); }

    /**
     * Flips the requested orientation and persists it so onCreate reapplies it.
     */
    private void toggleOrientation(View v) {
        int orientation = getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            AppSettings.setPortrait(true);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            AppSettings.setPortrait(false);
        }
        // Recording, recorder and camera are torn down so the surface callbacks can reopen the
        // camera with a preview size for the new shape.
        stopRecording();
        if (recorder != null) { recorder.release(); recorder = null; }
        if (camera != null) { camera.stopPreview(); camera.release(); camera = null; }
        binding.textureView.requestLayout();
    }

    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // The saved orientation is applied before inflating so the layout starts in the right
        // shape.
        if (AppSettings.isPortrait()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        // Keeps the screen on, since play relies on gestures and the volume keys rather than
        // touches.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        binding = CaiciActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        applyStatusBarMargin(binding.ivClose);
        binding.ivClose.setOnClickListener(this::onBackClick);
        binding.ivOrientation.setOnClickListener(this::toggleOrientation);
        // Both availability and resize open the camera and start recording, so after a rotation
        // the camera comes back once the surface has its new size.
        binding.textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
                // Without camera need the surface size is never stored and the camera never opens.
                if (AppSettings.needsCamera()) {
                    surfaceWidth = width;
                    surfaceHeight = height;
                    openCamera();
                    if (AppSettings.needsMicrophone()) startRecording();
                }
            }
            @Override public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
                if (AppSettings.needsCamera()) {
                    surfaceWidth = width;
                    surfaceHeight = height;
                    openCamera();
                    if (AppSettings.needsMicrophone()) startRecording();
                }
            }
            // Returning false leaves the SurfaceTexture to the caller instead of releasing it
            // here.
            @Override public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) { return false; }
            @Override public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {}
        });
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        // Registered for the activity's whole life and removed in onDestroy; its callbacks are
        // gated by isGameRunning.
        sensorManager.registerListener(orientationListener, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);

        // Restored state wins; the intent is read only when the bundle gave neither words nor an
        // id.
        if (bundle != null) {
            gameId = bundle.getString("id");
            words = bundle.getStringArrayList("data");
            seconds = bundle.getInt("seconds");
            players = bundle.getInt("players");
        }
        if (words == null && gameId == null) {
            gameId = getIntent().getStringExtra("id");
            words = getIntent().getStringArrayListExtra("data");
            // Defaults are 60 seconds and one player when the extras are missing.
            seconds = getIntent().getIntExtra("seconds", 60);
            players = getIntent().getIntExtra("players", 1);
        }
        // The progress bar's maximum equals seconds, so progress counts down from full.
        binding.pbTime.setMax(seconds);

        // Up to 6 sounds can play at once, one per loaded clip.
        soundPool = new SoundPool(6, AudioManager.STREAM_MUSIC, 0);
        soundIds = new ArrayList<>();
        soundIds.add(soundPool.load(this, R.raw.caici_right, 1));
        soundIds.add(soundPool.load(this, R.raw.caici_skip, 1));
        soundIds.add(soundPool.load(this, R.raw.caici_di, 1));
        soundIds.add(soundPool.load(this, R.raw.caici_finish, 1));
        soundIds.add(soundPool.load(this, R.raw.caici_prepare, 1));
        soundIds.add(soundPool.load(this, R.raw.caici_start, 1));

        // Collections are created before loading words, because resetRound clears them.
        answers = new LinkedHashMap<>();
        wordQueue = new ArrayList<>();
        scores = new ArrayList<>();

        // With only an id the words come from the server; with a word list the round starts at
        // once.
        if (words == null && gameId != null) {
            loadWords();
        } else {
            resetRound();
        }
    }

    /**
     * Only the game timer counts; loading, countdown and result dialogs all read as not running.
     */
    public boolean isGameRunning() {
        return gameTimer != null && !gameTimer.isDisposed();
    }

    @Override
    protected void onDestroy() {
        // The recorder is stopped and released before the camera, which it uses, is released.
        disposePrepareTimer();
        stopRecording();
        if (recorder != null) { recorder.release(); recorder = null; }
        // Timers are disposed before the sound pool is released, so no tick plays on a released
        // pool.
        sensorManager.unregisterListener(orientationListener);
        if (camera != null) { camera.stopPreview(); camera.release(); camera = null; }
        disposeRightDelay();
        disposeSkipDelay();
        disposePrepareCountdown();
        disposeGameTimer();
        disposeLoadingTimer();
        if (soundPool != null) { soundPool.release(); soundPool = null; }
        super.onDestroy();
    }

    /**
     * Each dispose helper can be called any number of times: it disposes only a live subscription
     * and always clears the field.
     */
    private void disposePrepareTimer() {
        if (prepareTimer != null && !prepareTimer.isDisposed()) prepareTimer.dispose();
        prepareTimer = null;
    }
    private void disposeLoadingTimer() {
        if (loadingDotsTimer != null && !loadingDotsTimer.isDisposed()) loadingDotsTimer.dispose();
        loadingDotsTimer = null;
    }
    private void disposePrepareCountdown() {
        if (prepareCountdownTimer != null && !prepareCountdownTimer.isDisposed()) prepareCountdownTimer.dispose();
        prepareCountdownTimer = null;
    }
    private void disposeGameTimer() {
        if (gameTimer != null && !gameTimer.isDisposed()) gameTimer.dispose();
        gameTimer = null;
    }
    private void disposeRightDelay() {
        if (rightDelayTimer != null && !rightDelayTimer.isDisposed()) rightDelayTimer.dispose();
        rightDelayTimer = null;
    }
    private void disposeSkipDelay() {
        if (skipDelayTimer != null && !skipDelayTimer.isDisposed()) skipDelayTimer.dispose();
        skipDelayTimer = null;
    }

    // 音量加键判为正确，音量减键判为跳过，1 秒内的重复按键不处理
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP: {
                long now = System.currentTimeMillis();
                // A repeat within one second returns false, so the system handles it as a normal
                // volume change.
                if (now - lastKeyTime < 1000) return false;
                lastKeyTime = now;
                // Outside a running game the key is still consumed and the debounce time still
                // moves.
                if (isGameRunning()) onCorrect();
                return true;
            }
            case KeyEvent.KEYCODE_VOLUME_DOWN: {
                long now = System.currentTimeMillis();
                if (now - lastKeyTime < 1000) return false;
                lastKeyTime = now;
                if (isGameRunning()) onSkip();
                return true;
            }
            default:
                return false;
        }
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle bundle) {
        super.onSaveInstanceState(bundle);
        bundle.putString("id", gameId);
        bundle.putStringArrayList("data", words);
        bundle.putInt("seconds", seconds);
        bundle.putInt("players", players);
    }
}
