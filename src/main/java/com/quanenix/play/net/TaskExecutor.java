/*
 * Runs background work on a shared thread pool and reports results on the main thread. executeTask
 * calls the task's onPreExecute on the calling thread, then runs doInBackground in the pool
 * through a FutureTask. When the work ends, it posts the result or the exception in a TaskResult
 * to a main-looper handler, which calls onSuccess or onFailure.
 */
package com.quanenix.play.net;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class TaskExecutor {

    /**
     * Holds at most 15 waiting jobs; the pool starts threads beyond the 5 core ones only once this
     * queue is full.
     */
    private static final BlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<>(15);

    private static final ThreadFactory threadFactory = new ThreadFactory() {
        private final AtomicInteger threadNumber = new AtomicInteger(1);

        @Override
        public Thread newThread(Runnable r) {
            return new Thread(r, "AsyncTask #" + threadNumber.getAndIncrement());
        }
    };

    private static final ThreadPoolExecutor executor;

    private static final InternalHandler handler;

    static {
        // 5 core threads and at most 1024 in total, and extra threads exit after 2 s idle. With 5
        // busy threads and 15 queued jobs, the 21st job gets a new thread; a job that arrives when
        // all 1024 threads are busy and the queue is full is rejected with an exception.
        executor = new ThreadPoolExecutor(5, 1024, 2, TimeUnit.SECONDS, workQueue, threadFactory);
        handler = new InternalHandler(Looper.getMainLooper());
    }

    public static void execute(Runnable runnable) {
        if (executor != null) {
            executor.execute(runnable);
        }
    }

    public static void executeTask(final Task task, final Object... args) {
        // Runs synchronously on the calling thread, before doInBackground is submitted.
        task.onPreExecute();

        Callable<Object> call = new Callable<Object>() {
            @Override
            public Object call() throws Exception {
                return task.doInBackground(args);
            }
        };

        FutureTask<Object> future = new FutureTask<Object>(call) {
            @Override
            protected void done() {
                Object result;
                // get() does not block here because done() runs after completion. An exception
                // from doInBackground arrives wrapped in an ExecutionException and cancellation as
                // a CancellationException; both are sent as failures.
                try {
                    result = get();
                } catch (Exception e) {
                    handler.obtainMessage(MESSAGE_TASK_FAILURE, new TaskResult(task, e)).sendToTarget();
                    return;
                }
                // A null result still reaches onSuccess, as the single element of args.
                handler.obtainMessage(MESSAGE_TASK_RESULT, new TaskResult(task, result)).sendToTarget();
            }
        };
        executor.submit(future);
    }

    public interface Task {
        void onPreExecute();

        Object doInBackground(Object... params);

        void onSuccess(Object result);

        void onFailure(Exception e);
    }

    private static final int MESSAGE_TASK_RESULT = 0x1;
    private static final int MESSAGE_TASK_FAILURE = 0x2;

    /**
     * Packs the task with one value, read back as args[0]: the result on success or the exception
     * on failure.
     */
    private static class TaskResult<T> {
        final Task task;
        final T[] args;

        TaskResult(Task task, T... args) {
            this.task = task;
            this.args = args;
        }
    }

    private static class InternalHandler extends Handler {

        public InternalHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            TaskResult result = (TaskResult) msg.obj;
            switch (msg.what) {
                case MESSAGE_TASK_RESULT:
                    result.task.onSuccess(result.args[0]);
                    break;
                case MESSAGE_TASK_FAILURE:
                    result.task.onFailure((Exception) result.args[0]);
                    break;
            }
        }
    }

}
