/*
 * Calls the ticker every 250 ms through the main-thread handler while not paused. resume restarts
 * the loop after a first 250 ms delay, removing any queued run so only one stays pending; pause
 * stops rescheduling but ticks once immediately.
 */
package unnamed;

public final class PeriodicRefresher implements Runnable {
    public boolean paused;
    public Ticker ticker;

    public PeriodicRefresher(Ticker ticker) {
        this.paused = false;
        this.ticker = ticker;
    }

    public final void pause() {
        this.paused = true;
        this.ticker.tick();
    }

    public final void resume() {
        this.paused = false;
        MainThreadUtil.handler.removeCallbacks(this);
        MainThreadUtil.handler.postDelayed(this, 250);
    }

    @Override // java.lang.Runnable
    public final void run() {
        if (!this.paused) {
            this.ticker.tick();
            MainThreadUtil.handler.removeCallbacks(this);
            MainThreadUtil.handler.postDelayed(this, 250);
        }
    }
}
