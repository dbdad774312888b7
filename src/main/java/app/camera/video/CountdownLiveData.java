/*
 * Publishes the milliseconds left until endTime as LiveData, driven by a CountDownTimer that ticks
 * about once a second. The constructor starts a countdown at once. onInactive schedules
 * stopTimerRunnable two seconds later on the main-thread handler and sets paused. onActive either
 * cancels that pending stop, keeping the running timer, or starts a fresh countdown. The timer
 * field and the paused flag are shared by these three paths.
 */
package app.camera.video;

import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.lifecycle.LiveData;

import java.util.Date;

public final class CountdownLiveData extends LiveData<Long> {
    /**
     * Bound to the main looper, so the delayed stop runs on the same thread as the lifecycle
     * callbacks that change paused and timer.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public boolean paused ;
    public CountDownTimer timer;

    public long endTime;

    /**
     * A running timer is cancelled first, so a restart replaces the countdown rather than adding a
     * second one. For example, an endTime 10 500 ms ahead sets 10500 and then ticks down to 0. An
     * endTime already passed posts 0 and creates no timer.
     */
    public final void startTimer(){

        Log.e("TIMERVALUE", String.valueOf(endTime));
        CountDownTimer currentTimer = timer;
        if (currentTimer != null) {
            currentTimer.cancel();
        }

        timer = null;

        final long timeLeft = endTime - (new Date()).getTime();

        if(timeLeft > 0){
            setValue(timeLeft);
            timer = new CountDownTimer(timeLeft,1000){
                @Override
                public void onFinish() {
                    postValue(0L);
                    setValue(getValue());
                }

                @Override
                public void onTick(long millisUntilFinished) {
                    postValue(millisUntilFinished);
                    setValue(getValue());
                }
            };

            timer.start();
        }else {
            postValue(0L);
        }


    }

    public CountdownLiveData(long endTime){
        this.endTime = endTime;
        startTimer();

    }

    // stops the timer once the data has stayed inactive for a while
    public final Runnable stopTimerRunnable = new Runnable() {
        @Override
        public final void run() {
            CountDownTimer currentTimer = timer;
            if (currentTimer != null) {
                currentTimer.cancel();
            }

            timer = null;
            paused = false;
        }
    };

    @Override
    public void onActive() {
        // paused is true only between onInactive and the delayed stop, because stopTimerRunnable
        // clears it. Returning within two seconds therefore keeps the current timer.
        if (this.paused) {
            this.handler.removeCallbacks(this.stopTimerRunnable);
        } else {
            this.startTimer();
        }

        this.paused = false;
    }

    @Override
    public void onInactive() {
        this.handler.postDelayed(this.stopTimerRunnable, 2000L);
        this.paused = true;
    }
}
