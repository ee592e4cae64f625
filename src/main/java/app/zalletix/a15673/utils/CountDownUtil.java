package app.zalletix.a15673.utils;

import android.os.CountDownTimer;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * A countdown that tells its listener the time left on every tick.
 */
public class CountDownUtil {
    private CountdownListener listener;

    public interface CountdownListener {
        /** The time left as HH:MM:SS. */
        void onTick(CharSequence time);

        void onTick(String d, String h, String m, String s);

        void onFinish();
    }

    /** The time left in ms from now to end, both "yyyy-MM-dd HH:mm:ss"; 0 when past or unreadable. */
    public long getTimeLeft(String now, String end) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        try {
            return Math.max(0, format.parse(end).getTime() - format.parse(now).getTime());
        } catch (ParseException e) {
            return 0;
        }
    }

    public void setCountdownListener(CountdownListener listener) {
        this.listener = listener;
    }

    /** Counts the time left down, ticking every interval ms; type 3, the one format used, is hours, minutes and seconds. */
    public void start(long timeLeft, long interval, int type) {
        new CountDownTimer(timeLeft, interval) {
            @Override
            public void onTick(long millisUntilFinished) {
                long s = (millisUntilFinished + 999) / 1000;
                String minutes = two(s / 60 % 60), seconds = two(s % 60);
                listener.onTick(two(s / 86400), two(s / 3600 % 24), minutes, seconds);
                listener.onTick(two(s / 3600) + ":" + minutes + ":" + seconds);
            }

            @Override
            public void onFinish() {
                listener.onFinish();
            }
        }.start();
    }

    private static String two(long value) {
        return value < 10 ? "0" + value : String.valueOf(value);
    }
}
