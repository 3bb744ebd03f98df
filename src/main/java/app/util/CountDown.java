/*
 * A single shared countdown that reports the whole seconds remaining to whichever TickListener is
 * set. start resets the counter, disposes any running timer and subscribes to a one-second RxJava
 * interval delivered on the main thread. Each tick decrements the counter, and the tick that
 * reaches zero calls finish, which disposes the subscription and reports 0. setListener replays
 * the current count at once, so a listener attached mid-countdown starts in sync.
 */
package app.util;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * 基于 RxJava 的倒计时器，单例模式，全局共用。
 * 60秒倒计时，每秒回调一次剩余时间。
 */
public class CountDown {
    /**
     * Volatile so that the double-checked locking in getInstance cannot publish a partly built
     * instance.
     */
    private static volatile CountDown instance;
    private Disposable subscription;
    private TickListener listener; // 倒计时回调
    private int remaining; // 剩余秒数

    private CountDown() {}

    public static CountDown getInstance() {
        if (instance == null) {
            synchronized (CountDown.class) {
                if (instance == null) {
                    instance = new CountDown();
                }
            }
        }
        return instance;
    }

    public void setListener(TickListener listener) {
        this.listener = listener;
        // 立刻同步一次当前剩余时间
        if (listener != null) {
            listener.onTick(remaining);
        }
    }

    /**
     * 开始倒计时，从 60 开始
     */
    public void start() {
        remaining = 61; // 第一次回调立即到来，减一后为 60
        // RxJava 倒计时
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }

        // The first value arrives at once, so listeners get 60 down to 1, one second apart; the
        // sixty-first tick reaches zero and goes through finish.
        subscription = Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                remaining--;
                if (remaining == 0) {
                    finish();
                } else if (listener != null) {
                    listener.onTick(remaining);
                }
            }
        });
    }

    /**
     * 结束倒计时
     */
    public void finish() {
        // 取消订阅
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
        subscription = null;
        remaining = 0;

        if (listener != null) {
            listener.onTick(remaining); // 剩余 0 表示结束
        }
    }

    /**
     * 倒计时回调接口
     */
    public interface TickListener {
        void onTick(int remainingSeconds);
    }

}
