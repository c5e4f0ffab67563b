/*
 * run() does not call the wrapped runnable itself. It wraps the runnable with the dispatcher in a
 * new ExecutorTask and passes that task to ThreadPools.executor.
 */
package unnamed;

/**
 * Hands the runnable to the shared executor.
 */
public final class ExecutorRunnable implements Runnable {
  public final Dispatcher dispatcher;
  public final Runnable runnable;

  public ExecutorRunnable(Dispatcher dispatcher, Runnable runnable) {
    this.dispatcher = dispatcher;
    this.runnable = runnable;
  }

  @Override
  public final void run() {
    ThreadPools.executor.execute(new ExecutorTask(dispatcher, runnable));
  }
}
