/*
 * Runs named one-shot, repeating and countdown timers on one background scheduler thread and
 * reports each run to the hosting B4A app as an event on the main thread. Each scheduling method
 * first cancels any task under the same tag. It then stores the new future in a tag-keyed map so
 * that cancelTask can find it later. Countdowns keep their tick count per tag in shared
 * preferences, and that count is reset when each countdown starts. Initialize must run before any
 * other call, since it creates the scheduler, the map and the preferences.
 */
package com.dalnobex.timer;

import android.content.Context;
import android.content.SharedPreferences;

import anywheresoftware.b4a.BA;

import com.dalnobex.timer.models.CuntDownModel;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

@BA.ShortName("PersianTimer")
@BA.Version(1.10f)
public class PersianTimer {
    /**
     * Public static aliases of the TimeUnit constants, which can be passed as the timeUnit
     * argument of the scheduling methods.
     */
    public static TimeUnit TimeUnit_MILLISECONDS=TimeUnit.MILLISECONDS;
    public static TimeUnit TimeUnit_SECONDS=TimeUnit.SECONDS;
    public static TimeUnit TimeUnit_MINUTES=TimeUnit.MINUTES;
    public static TimeUnit TimeUnit_HOURS=TimeUnit.HOURS;
    public static TimeUnit TimeUnit_DAYS=TimeUnit.DAYS;
  private BA ba;
  private String Event;
  private ScheduledExecutorService SCHEDULER;
  private ConcurrentHashMap<String, CuntDownModel> countDownfutures;
  private SharedPreferences sharedPreferences;

  public void Initialize(final BA ba, String EventName) {
    this.ba = ba;
    // Lowercased so that the raised event names are fully lowercase: this prefix plus a lowercased
    // suffix such as "_ontick".
    Event = EventName.toLowerCase(BA.cul);
    // A single worker thread runs the tasks one after another, so a countdown task's
    // read-then-write of its stored position never overlaps itself.
    SCHEDULER = Executors.newSingleThreadScheduledExecutor();
    countDownfutures=new ConcurrentHashMap<String, CuntDownModel>();
      sharedPreferences=ba.context.getSharedPreferences("cound_down", Context.MODE_PRIVATE);

  }

    /**
     * Runs the task once after intertval units and raises one tick with value 0. The map entry
     * stays after it fires, until the tag is cancelled or reused.
     */
    public void schedule(final String tag, TimeUnit timeUnit, long intertval) {
      cancelTask(tag);
        final Runnable task = new Runnable() {
            public void run() {
                Run(tag,0);
            }
        };
        CuntDownModel cuntDownModel;
        ScheduledFuture scheduledFuture= SCHEDULER.schedule(task, intertval, timeUnit);
        cuntDownModel=new CuntDownModel();
        cuntDownModel.setFuture(scheduledFuture);
        cuntDownModel.setTag(tag);
        countDownfutures.put(tag,cuntDownModel);
    }
    public void cancelTask(String tag)
    {
        ScheduledFuture<?> scheduledFuture=getScheduledFuture(tag);
        if (scheduledFuture != null) {
            // true interrupts the task if it is running at that moment. The map entry is removed
            // only when a future was found for the tag.
            scheduledFuture.cancel(true);
            countDownfutures.remove(tag);
        }
    }
    private void Run(String tag, int i) {
      raiseOnMainThread("_onTick", tag, i);
    }
    private void Finish(String tag) {
      raiseOnMainThread("_onFinish", tag);
    }
    // The tasks run on the scheduler's worker thread; their events are raised on the main thread.
    private void raiseOnMainThread(final String event, final Object... params) {
      BA.handler.post(new Runnable() {
        public void run() {
          ba.raiseEvent2(PersianTimer.this, true, Event + event.toLowerCase(BA.cul), false, params);
        }
      });
    }
    /**
     * The first run comes after interval units, then one every timeIntervals units, each raising a
     * tick with 0, until the tag is cancelled or the timer is shut down.
     */
    public void scheduleAtFixedRate(final String tag, TimeUnit unit, Long interval,long timeIntervals) {
        cancelTask(tag);
        final Runnable task = new Runnable() {
            public void run() {
                // Do whatever needs to be done periodically
                Run(tag,0);
            }
        };
        CuntDownModel cuntDownModel;
        ScheduledFuture scheduledFuture= SCHEDULER.scheduleAtFixedRate(task, interval,timeIntervals, unit);
        cuntDownModel=new CuntDownModel();
        cuntDownModel.setFuture(scheduledFuture);
        cuntDownModel.setTag(tag);
        countDownfutures.put(tag,cuntDownModel);
    }

    public void shutdownTimer() {
        if (SCHEDULER != null) {
            // After shutdown the executor rejects new tasks, so a later schedule call throws
            // RejectedExecutionException until Initialize creates a new scheduler.
            SCHEDULER.shutdown();
            countDownfutures.clear();
        }
    }

    private ScheduledFuture<?> getScheduledFuture(String tag) {
        ScheduledFuture<?> scheduledFuture = null;
        CuntDownModel cuntDownModel=countDownfutures.get(tag);
        if (cuntDownModel != null) {
            scheduledFuture = cuntDownModel.getFuture();
        }
        return scheduledFuture;
    }

    public void scheduleCountDown(final String tag, TimeUnit timeUnit, final long totalTime, final long intertval) {
        cancelTask(tag);
        // intertval must be nonzero, because this long division throws on zero. Example: totalTime
        // 10 and intertval 3 give totalRepet 3.
        final int totalRepet = (int) (totalTime / intertval);
        // the number of ticks already done is kept per tag in the shared preferences
        sharedPreferences.edit().remove(tag).apply();
        final Runnable task = new Runnable() {

            public void run() {
                int position=sharedPreferences.getInt(tag,0);
                // Positions 0 through totalRepet each raise a tick, so totalRepet + 1 ticks come
                // before the run that finishes.
                if (position>totalRepet) {
                    ScheduledFuture<?> scheduledFuture=getScheduledFuture(tag);
                    if (scheduledFuture != null) {
                        scheduledFuture.cancel(true);
                        countDownfutures.remove(tag);
                        sharedPreferences.edit().remove(tag).apply();
                        Finish(tag);
                    }
                } else {
                    sharedPreferences.edit().putInt(tag, position+1).apply();
                    // Remaining time, traced with totalTime 10 and intertval 3: positions 0 to 3
                    // give 3*3+1=10, then 7, 4 and 1. The next run, at position 4, cancels the
                    // task and raises onFinish.
                    Run(tag, (int) ((totalRepet-position)*intertval) + (int) (totalTime%intertval));
                }
            }
        };
        CuntDownModel cuntDownModel;
        // The initial delay is 0, so the first tick fires at once and carries the full totalTime.
        ScheduledFuture scheduledFuture= SCHEDULER.scheduleAtFixedRate(task,0,intertval,timeUnit);
        cuntDownModel=new CuntDownModel();
        cuntDownModel.setFuture(scheduledFuture);
        cuntDownModel.setTag(tag);
        countDownfutures.put(tag,cuntDownModel);
    }
}
