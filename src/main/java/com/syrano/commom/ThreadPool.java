/*
 * Shared executor for background work, created once and reached through the static execute.
 */
package com.syrano.commom;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadPool {

	private static int CORE_POOL_SIZE = 5;
	private static int MAX_POOL_SIZE = 100;
	private static int KEEP_ALIVE_TIME = 10000;
	private static BlockingQueue<Runnable> workQueue = new ArrayBlockingQueue<Runnable>(10);
	private static ThreadFactory threadFactory = new PoolThreadFactory();
	
	/**
	 * The 5 core threads take tasks first, then up to 10 tasks wait in the queue, then extra
	 * threads are added up to 100. Past that, execute throws RejectedExecutionException. Idle
	 * extra threads live for 10,000 seconds.
	 */
	private static ThreadPoolExecutor executor =new ThreadPoolExecutor(CORE_POOL_SIZE, MAX_POOL_SIZE,
			 KEEP_ALIVE_TIME, TimeUnit.SECONDS, workQueue, threadFactory );
	private ThreadPool() {
	}

	public static void execute(Runnable runnable) {
		executor.execute(runnable);
	}
}
