/*
 * Shows a remaining time in milliseconds in a fragment's timer field. A value of zero or less is
 * shown as fixed text. Any other value is split into days, hours, minutes and seconds, with a day
 * part only when days > 0.
 */
package app.ui;

import android.widget.TextView;

import app.databinding.PostListItemBinding;
import com.drabetec.tiktak.view.PostListItemFragment;

import androidx.lifecycle.Observer;

public final class TimerObserver<T> implements Observer {
    public final PostListItemFragment fragment;

    public TimerObserver(PostListItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object o) {
        Long time = (Long) o;
        TextView timerText;
        String timeText;
        PostListItemBinding binding = fragment.binding;
        TextView timerValueTv = binding.timerValueTv;
        // The raw number written here is always replaced by the formatted text.
        timerValueTv.setText(String.valueOf(time.longValue()));
        if (time <= 0L) {
            timeText = "Süresi Bitiyor";
            timerText = fragment.binding.timerValueTv;
        } else {
            timerText = fragment.binding.timerValueTv;
            // For example, 90061000 ms is 90061 s: 1 day, then 3661 s gives 1 hour, 1 minute and 1
            // second, shown as "01 Gün 01:01:01".
            long timeInSeconds = time / 1000;
            long days = timeInSeconds / 86400;
            long secondsOfDay = timeInSeconds % 86400;
            long hours = secondsOfDay / 3600;
            long secondsOfHour = secondsOfDay % 3600;
            long minutes = secondsOfHour / 60;
            long seconds = secondsOfHour % 60;
            if (days > 0) {
                timeText = String.format("%02d Gün %02d:%02d:%02d", days, hours, minutes, seconds);
            } else {
                timeText = String.format("%02d:%02d:%02d", hours, minutes, seconds);
            }
        }
        timerText.setText(timeText);
    }
}
