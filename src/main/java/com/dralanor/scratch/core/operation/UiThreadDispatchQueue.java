package com.dralanor.scratch.core.operation;

import android.os.Handler;
import android.os.Looper;

import javax.annotation.Nonnull;

/**
 * Posts each task to Android's main looper, so it runs on the UI thread, in the order added.
 */
public class UiThreadDispatchQueue implements SCRATCHDispatchQueue {
    private static volatile UiThreadDispatchQueue sharedInstance;

    private volatile Handler handler;

    @Nonnull
    public static UiThreadDispatchQueue newInstance() {
        return new UiThreadDispatchQueue();
    }

    @Nonnull
    public static SCRATCHDispatchQueue getSharedInstance() {
        if (sharedInstance == null) {
            synchronized (UiThreadDispatchQueue.class) {
                if (sharedInstance == null) {
                    sharedInstance = new UiThreadDispatchQueue();
                }
            }
        }
        return sharedInstance;
    }

    @Override
    public void add(@Nonnull SCRATCHQueueTask task) {
        if (handler == null) {
            // The main looper is looked up on first use, not when the queue is made.
            handler = new Handler(Looper.getMainLooper());
        }
        handler.post(task);
    }

    @Override
    public String toString() {
        return "UiThreadDispatchQueue";
    }
}
