package app.ui;

import android.widget.TextView;

import app.databinding.PostListItemBinding;
import com.drabetec.tiktak.view.PostListItemFragment;

import java.util.Arrays;

import androidx.lifecycle.Observer;

/**
 * Shows a remaining time, given in milliseconds, on the post's timer text.
 */
public final class TimerObserver<T> implements Observer {
    public final PostListItemFragment fragment;

    public TimerObserver(PostListItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object o) {
        Long time = (Long) o;
        TextView textView;
        String timeText;
        PostListItemBinding binding = fragment.binding;
        TextView textView2 = binding.timerValueTv;
        textView2.setText(String.valueOf(time.longValue()));
        // Zero or negative time shows the fixed expiry text instead of a countdown.
        if (time <= 0L) {
            timeText = "Süresi Bitiyor";
            textView = fragment.binding.timerValueTv;
        } else {
            textView = fragment.binding.timerValueTv;
            // For example, 90061000 ms is 90061 s, giving 1 day, 1 h, 1 min and 1 s, shown as "01
            // Gün 01:01:01".
            long timeInSeconds = time / 1000;
            long secondsLeft = timeInSeconds;
            long days = secondsLeft / ((long) 86400);
            long secondsLeft2 = secondsLeft % ((long) 86400);
            long hours = secondsLeft2 / ((long) 3600);
            long secondsLeft3 = secondsLeft2 % ((long) 3600);
            long minutes = secondsLeft3 / ((long) 60);
            long seconds = secondsLeft3 % ((long) 60);
            // The day part is shown only when at least one whole day remains.
            if (days > 0) {
                timeText = String.format("%02d Gün %02d:%02d:%02d", Arrays.copyOf(new Object[]{Long.valueOf(days), Long.valueOf(hours), Long.valueOf(minutes), Long.valueOf(seconds)}, 4));
            } else {
                timeText = String.format("%02d:%02d:%02d", Arrays.copyOf(new Object[]{Long.valueOf(hours), Long.valueOf(minutes), Long.valueOf(seconds)}, 3));
            }
        }
        textView.setText(timeText);
    }
}
