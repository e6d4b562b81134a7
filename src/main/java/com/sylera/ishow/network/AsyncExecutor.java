/*
 * Runs work on a shared static thread pool and delivers results through a static Handler.
 * executeWithCallback calls onPreExecute on the caller's thread and runs doInBackground in a
 * FutureTask. When that task finishes it posts message 1 with the result, or message 2 with the
 * exception, to ResultHandler, which then calls onSuccess or onError.
 */
package com.sylera.ishow.network;

import android.os.Handler;
import android.os.Message;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 异步回调执行器
 */
public class AsyncExecutor {
	private final static BlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<Runnable>(15);
	private  final static ThreadFactory threadFactory = new ThreadFactory() {
        private final AtomicInteger count = new AtomicInteger(1);

        @Override
        public Thread newThread(Runnable runnable) {
            return new Thread(runnable, "AsyncTask #" + count.getAndIncrement());
        }
    };
	
    /**
     * Five core threads take tasks first, and the next 15 wait in the queue; only then are extra
     * threads started, up to 128, each idling out after 2 seconds. Past that, submission throws
     * RejectedExecutionException.
     */
    private  final static ThreadPoolExecutor executor = new ThreadPoolExecutor(5, 128, 2L, TimeUnit.SECONDS, workQueue, threadFactory);
    /**
     * Created during class initialization with no explicit looper, so callbacks run on the looper
     * of the thread that first loads this class.
     */
    private final static ResultHandler handler = new ResultHandler();
	
	public static interface TaskCallback {
		void onPreExecute();

		Object doInBackground(Object... args);

		void onSuccess(Object result);

		void onError(Exception e);
	}
	
	private static class TaskResult<T> {
		final TaskCallback callback;
		final T[] args;

		TaskResult(TaskCallback callback, T... args) {
			this.callback = callback;
			this.args = args;
		}
	}

	private static class ResultHandler extends Handler {
		@SuppressWarnings("unchecked")
		@Override
		public void handleMessage(Message msg) {
			TaskResult result = (TaskResult) msg.obj;
			switch (msg.what) {
			case 1:
				result.callback.onSuccess(result.args[0]);
				break;
			case 2:
				result.callback.onError((Exception) result.args[0]);
				break;
			}
		}
	}

	public static void execute(Runnable r) {
		if (executor != null) {
			executor.execute(r);
		}
	}

	public static void executeWithCallback(final TaskCallback callback,
			final Object... args) {
		callback.onPreExecute();

		final Callable<Object> callable = new Callable<Object>() {
			@Override
			public Object call() throws Exception {
				return callback.doInBackground(args);
			}
		};

		final FutureTask<Object> future = new FutureTask<Object>(callable) {
			@Override
			protected void done() {
				Object result = null;
				try {
					// get() wraps a doInBackground failure in ExecutionException and throws
					// CancellationException for a cancelled task; onError receives that outer
					// exception.
					result = get();
				} catch (Exception e) {
					handler.obtainMessage(2, new TaskResult(callback, e))
							.sendToTarget();
					return;
				}
				handler.obtainMessage(1, new TaskResult(callback, result))
						.sendToTarget();
			}
		};

		executor.submit(future);
	}
}
