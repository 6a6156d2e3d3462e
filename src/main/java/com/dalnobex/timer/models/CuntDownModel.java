package com.dalnobex.timer.models;

import java.util.concurrent.ScheduledFuture;

/** One scheduled task of PersianTimer: its future and the tag it was scheduled under. */
public class CuntDownModel {
    private ScheduledFuture<?> future;
    private String tag;

    public ScheduledFuture<?> getFuture() { return future; }
    public void setFuture(ScheduledFuture<?> future) { this.future = future; }
    public void setTag(String tag) { this.tag = tag; }
}
