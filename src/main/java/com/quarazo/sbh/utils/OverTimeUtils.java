/*
 * Runs one countdown at a time that ticks every second, and splits a span in milliseconds into
 * day, hour, minute and second strings. setTimeView cancels any timer still running, then starts a
 * new SendTime and relays its callbacks to the caller's listener. The field holds the current
 * timer, so a second call replaces the first. The four ToString helpers do not depend on the timer
 * and can format any span, such as the millisUntilFinished a tick reports.
 */
package com.quarazo.sbh.utils;

import android.os.CountDownTimer;

public class OverTimeUtils {

    SendTime sendTime;

    public void setTimeView(long countDownMills, final TimeListener listener) {
        if (sendTime != null) {
            sendTime.cancel();
        }
        // The extra 500 ms keeps each tick just above a whole second. For 10,000 ms the ticks read
        // about 10,500, 9,500 and so on, which divide down to 10, 9 and so on.
        sendTime = new SendTime(countDownMills + 500, 1000, new TimeListener() {
            @Override
            public void onTick(long millisUntilFinished) {
                if (listener != null) {
                    listener.onTick(millisUntilFinished);
                }
            }

            @Override
            public void onFinish() {
                sendTime.cancel();
                if (listener!=null){
                    listener.onFinish();
                }
            }
        });
        sendTime.start();
    }


    public String dayToString(Long millis) {
        // A null Long throws NullPointerException when it is unboxed, and the same holds for the
        // three helpers below.
        long days = millis / (1000 * 60 * 60 * 24);
        return "" + days;
    }

    public String hourToString(Long millis) {
        // The remainder removes whole days first: 90,061,000 ms, which is 1 d 1 h 1 min 1 s,
        // leaves 3,661,000 ms, and dividing by 3,600,000 gives 1 hour.
        long hours = (millis % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
        return "" + hours;
    }

    public String minuteToString(Long millis) {
        long minutes = (millis % (1000 * 60 * 60)) / (1000 * 60);
        return "" + minutes;
    }

    public String secondToString(Long millis) {
        long seconds = (millis % (1000 * 60)) / 1000;
        return "" + seconds;
    }


    public interface TimeListener {
        void onTick(long millisUntilFinished);

        void onFinish();
    }

    /**
     * An inner class, so each SendTime is tied to its OverTimeUtils. It passes each CountDownTimer
     * callback on to the wrapped listener and skips the callback when that listener is null.
     */
    public class SendTime extends CountDownTimer {

        TimeListener timeListener;


        public SendTime(long millisInFuture, long countDownInterval, TimeListener timeListener) {
            super(millisInFuture, countDownInterval);
            this.timeListener = timeListener;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (timeListener!=null){
                timeListener.onTick(millisUntilFinished);
            }
        }

        @Override
        public void onFinish() {
            if (timeListener!=null){
                timeListener.onFinish();
            }
        }
    }
}
