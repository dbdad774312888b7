/*
 * Resets a player: it clears the player's runnablePosted flag first, then calls initPlayer.
 */
package app.dialogs;

import com.drabetec.tiktak.customViews.PostPlayer;

public final class PostPlayerResetTask implements Runnable {
    public final PostPlayer player;

    public PostPlayerResetTask(PostPlayer player) {
        this.player = player;
    }

    @Override
    public final void run() {
        this.player.runnablePosted = false;
        this.player.initPlayer();
    }
}
