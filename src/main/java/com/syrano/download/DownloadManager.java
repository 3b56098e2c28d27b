/*
 * Runs app downloads as a process-wide singleton: startDownload or resumeDownload records the task
 * in DownloadDbHelper and starts a DownloadWorker thread, which streams the HTTP body into the
 * task's file and reports back through the listeners registered for that url. The task list,
 * listener map and worker map are shared between UI callers and worker threads, and the url is the
 * key that ties a task to its listeners and its running worker. pause, cancelTask and removeTask
 * first take the worker out of the map and stop it, then change state. restoreTasks rebuilds the
 * list from the database at startup.
 */
package com.syrano.download;

import com.syrano.commom.CommonUtil;
import com.syrano.wifi.activity.UILApplication;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 应用下载管理：任务列表、下载线程、监听器，任务状态存入 DownloadDbHelper。
 */
public class DownloadManager {
	private static final String TAG = "DownloadManager";
	private static final String DB_NAME = "download.db";

	/**
	 * These are stored in DownloadWorker.stopReason; run() only checks whether the value differs
	 * from STOP_NONE, so a pause and a cancel both end the thread without any callback from it.
	 */
	private static final int STOP_NONE = 0;
	private static final int STOP_PAUSE = 1;
	private static final int STOP_CANCEL = 2;

	private static DownloadManager instance;

	private final DownloadDbHelper dbHelper;
	// 新任务在前
	private final List<DownloadTask> tasks = new ArrayList<DownloadTask>();
	// 按 url 保存监听器和正在运行的下载线程
	private final Map<String, List<DownloadListener>> listeners = new ConcurrentHashMap<String, List<DownloadListener>>();
	private final Map<String, DownloadWorker> workers = new ConcurrentHashMap<String, DownloadWorker>();

	private DownloadManager() {
		dbHelper = new DownloadDbHelper(UILApplication.getInstance(), DB_NAME);
	}

	/**
	 * Synchronized so two threads calling it at once cannot build two managers with separate task
	 * lists.
	 */
	public static synchronized DownloadManager getInstance() {
		if (instance == null) {
			instance = new DownloadManager();
		}
		return instance;
	}

	/**
	 * 没有该 url 的任务时返回 null
	 */
	public DownloadTask getTask(String url) {
		synchronized (tasks) {
			for (DownloadTask task : tasks) {
				if (task.getUrl().equals(url)) {
					return task;
				}
			}
		}
		return null;
	}

	public List<DownloadTask> getDownloadTasks() {
		synchronized (tasks) {
			return new ArrayList<DownloadTask>(tasks);
		}
	}

	public void addListener(DownloadTask task, DownloadListener listener) {
		List<DownloadListener> list = listeners.get(task.getUrl());
		if (list == null) {
			list = new CopyOnWriteArrayList<DownloadListener>();
			listeners.put(task.getUrl(), list);
		}
		list.add(listener);
	}

	public void removeListeners(DownloadTask task) {
		listeners.remove(task.getUrl());
	}

	private List<DownloadListener> getListeners(DownloadTask task) {
		List<DownloadListener> list = listeners.get(task.getUrl());
		// An empty list lets callers loop without a null check when no listener is registered for
		// the url.
		return list != null ? list : new ArrayList<DownloadListener>();
	}

	/**
	 * 新任务：加入列表、入库并开始下载
	 */
	public void startDownload(DownloadTask task) {
		task.setState(DownloadState.DOWNLOADING);
		synchronized (tasks) {
			// Inserting at index 0 keeps the newest task first.
			tasks.add(0, task);
		}
		dbHelper.insertTask(task);
		startWorker(task);
	}

	/**
	 * 继续暂停或失败的任务；已完成且文件还在的任务直接回调 onFinished 打开安装
	 */
	public void resumeDownload(DownloadTask task) {
		// A worker is already registered for this url, so the download is running and a second
		// thread would write the same file.
		if (workers.containsKey(task.getUrl())) {
			return;
		}
		File file = new File(task.getFilePath(), task.getFileName());
		if (task.getState() == DownloadState.FINISHED) {
			if (file.exists()) {
				for (DownloadListener listener : getListeners(task)) {
					listener.onFinished(file.getAbsolutePath());
				}
				return;
			}
			// The finished file is gone, so the download restarts from byte zero instead of from
			// the recorded size.
			task.setFinishedSize(0);
		}
		task.setState(DownloadState.DOWNLOADING);
		dbHelper.updateTask(task);
		startWorker(task);
	}

	public void pause(DownloadTask task) {
		DownloadWorker worker = workers.remove(task.getUrl());
		if (worker != null) {
			worker.stop(STOP_PAUSE);
		}
		// A worker that completed just before the pause has already set FINISHED; returning here
		// keeps a finished task from being shown as paused.
		if (task.getState() == DownloadState.FINISHED) {
			return;
		}
		task.setState(DownloadState.PAUSE);
		dbHelper.updateTask(task);
		for (DownloadListener listener : getListeners(task)) {
			listener.onPause();
		}
	}

	/**
	 * 停止下载并从列表中去掉，数据库记录和文件留给 removeTask
	 */
	public void cancelTask(DownloadTask task) {
		DownloadWorker worker = workers.remove(task.getUrl());
		if (worker != null) {
			worker.stop(STOP_CANCEL);
		}
		synchronized (tasks) {
			// getTask finds the stored instance by url, which matters when the caller passes a
			// different object with the same url.
			tasks.remove(getTask(task.getUrl()));
		}
		for (DownloadListener listener : getListeners(task)) {
			listener.onCancel();
		}
		// Listeners are dropped after onCancel, so a later task for the same url starts with none.
		removeListeners(task);
	}

	/**
	 * 删除任务、数据库记录和已下载的文件
	 */
	public void removeTask(DownloadTask task) {
		DownloadWorker worker = workers.remove(task.getUrl());
		if (worker != null) {
			worker.stop(STOP_CANCEL);
		}
		synchronized (tasks) {
			tasks.remove(getTask(task.getUrl()));
		}
		removeListeners(task);
		dbHelper.deleteTask(task);
		// 线程已标记停止，之后不会再建这个文件
		new File(task.getFilePath(), task.getFileName()).delete();
	}

	/**
	 * 启动时从数据库读回任务。退出时还在下载（DOWNLOADING/INITIALIZE）的任务继续下载，
	 * 暂停、失败和已完成的只回到列表里。
	 */
	public void restoreTasks() {
		List<DownloadTask> stored = dbHelper.queryUnfinishedTasks();
		// Unfinished tasks come first, and add (not add(0)) keeps this read order after any tasks
		// already in the list; a url that is already present is skipped.
		stored.addAll(dbHelper.queryFinishedTasks());
		for (DownloadTask task : stored) {
			if (getTask(task.getUrl()) != null) {
				continue;
			}
			// type 不入库，库里的任务都是 downloadApp(..., 1, ...) 加入的
			task.setType(1);
			synchronized (tasks) {
				tasks.add(task);
			}
			if (task.getState() == DownloadState.DOWNLOADING || task.getState() == DownloadState.INITIALIZE) {
				addListener(task, new DownloadNotifier(task));
				resumeDownload(task);
			}
		}
		CommonUtil.logDebug(TAG, "====restoreTasks===" + stored.size());
	}

	private void startWorker(DownloadTask task) {
		DownloadWorker worker = new DownloadWorker(task);
		// The worker is put in the map before the thread starts, so resumeDownload's guard sees it
		// at once.
		workers.put(task.getUrl(), worker);
		new Thread(worker, "DownloadThread").start();
	}

	/**
	 * 一个任务一个线程：HTTP 下载到 filePath + fileName，有旧文件时用 Range 续传
	 */
	private class DownloadWorker implements Runnable {
		final DownloadTask task;
		/**
		 * Both are volatile because stop() runs on the caller's thread while run() reads them on
		 * the download thread.
		 */
		volatile int stopReason = STOP_NONE;
		volatile HttpURLConnection conn;

		DownloadWorker(DownloadTask task) {
			this.task = task;
		}

		/**
		 * The reason is set under the lock and then the connection is closed, so a blocked connect
		 * or read can end early; run() then sees the reason and exits without callbacks.
		 */
		void stop(int reason) {
			synchronized (this) {
				stopReason = reason;
			}
			HttpURLConnection c = conn;
			if (c != null) {
				c.disconnect();
			}
		}

		@Override
		public void run() {
			for (DownloadListener listener : getListeners(task)) {
				listener.onStart();
			}
			InputStream in = null;
			RandomAccessFile out = null;
			try {
				File file = new File(task.getFilePath(), task.getFileName());
				// The resume point is the smaller of the recorded size and the bytes on disk; a
				// start at or past a known total restarts from zero. Example: recorded 5000 and
				// file length 3000 give start 3000 and the header bytes=3000-.
				long start = Math.min(task.getFinishedSize(), file.length());
				if (task.getTotalSize() > 0 && start >= task.getTotalSize()) {
					start = 0;
				}
				conn = (HttpURLConnection) new URL(task.getUrl()).openConnection();
				conn.setConnectTimeout(15000);
				conn.setReadTimeout(30000);
				if (start > 0) {
					conn.setRequestProperty("Range", "bytes=" + start + "-");
				}
				// 200 means the whole body is coming, so start drops to 0; 206 keeps the offset;
				// any other code is treated as a failure.
				int code = conn.getResponseCode();
				if (code == HttpURLConnection.HTTP_OK) {
					// 服务器不支持 Range，从头下载
					start = 0;
				} else if (code != HttpURLConnection.HTTP_PARTIAL) {
					throw new IOException("HTTP " + code);
				}
				int length = conn.getContentLength();
				// total is the full file size: with start 3000 and a 206 body of 7000 bytes it is
				// 10000; without a Content-Length it is -1 and is stored as 0.
				int total = length < 0 ? -1 : (int) (start + length);
				in = conn.getInputStream();
				// Checking stopReason and opening the file under the same lock as stop() means a
				// worker stopped before this point never creates the file, which removeTask relies
				// on when it deletes it.
				synchronized (this) {
					if (stopReason != STOP_NONE) {
						return;
					}
					out = new RandomAccessFile(file, "rw");
				}
				// Truncating to start drops any bytes past the resume point, so no stale data is
				// left after the new body.
				out.setLength(start);
				out.seek(start);
				int finished = (int) start;
				task.setFinishedSize(finished);
				task.setTotalSize(Math.max(total, 0));
				dbHelper.updateTask(task);

				byte[] buffer = new byte[8192];
				long lastTime = System.currentTimeMillis();
				int lastFinished = finished;
				int count;
				while ((count = in.read(buffer)) != -1) {
					if (stopReason != STOP_NONE) {
						return;
					}
					out.write(buffer, 0, count);
					finished += count;
					task.setFinishedSize(finished);
					long now = System.currentTimeMillis();
					// Progress is saved and reported at most every 500 ms; speed is bytes per
					// second, e.g. 400000 bytes in 500 ms gives 800000.
					if (now - lastTime >= 500) {
						int speed = (int) ((finished - lastFinished) * 1000L / (now - lastTime));
						lastTime = now;
						lastFinished = finished;
						dbHelper.updateTask(task);
						notifyProgress(finished, total, speed);
					}
				}
				if (stopReason != STOP_NONE) {
					return;
				}
				// A known total that was not reached means the body ended early, so it is treated
				// as a failure instead of a finished file.
				if (total > 0 && finished < total) {
					throw new IOException("incomplete " + finished + "/" + total);
				}
				// Setting the total to the bytes written covers the unknown-length case, so the
				// final progress call reports a full download.
				task.setTotalSize(finished);
				notifyProgress(finished, finished, 0);
				task.setState(DownloadState.FINISHED);
				// The two-argument remove drops the entry only while it still maps to this worker,
				// so a newer worker for the same url is left in place; removing it before
				// onFinished means the url no longer counts as running when listeners react.
				workers.remove(task.getUrl(), this);
				dbHelper.updateTask(task);
				for (DownloadListener listener : getListeners(task)) {
					listener.onFinished(file.getAbsolutePath());
				}
			} catch (IOException e) {
				// An IOException after a stop is the expected result of disconnect(), not a
				// download failure, so no state change or callback follows.
				if (stopReason != STOP_NONE) {
					return;
				}
				CommonUtil.logDebug(TAG, "====download failed===" + task.getUrl() + " " + e);
				task.setState(DownloadState.FAILED);
				workers.remove(task.getUrl(), this);
				dbHelper.updateTask(task);
				for (DownloadListener listener : getListeners(task)) {
					listener.onFailed();
				}
			} finally {
				// finally covers every exit, including the returns after a stop, and releases the
				// stream, file and connection.
				workers.remove(task.getUrl(), this);
				closeQuietly(in);
				closeQuietly(out);
				if (conn != null) {
					conn.disconnect();
				}
			}
		}

		private void notifyProgress(int finished, int total, int speed) {
			// 总大小未知时不回调，监听器里会除以 total
			if (total <= 0) {
				return;
			}
			for (DownloadListener listener : getListeners(task)) {
				listener.onProgress(finished, total, speed);
			}
		}
	}

	/**
	 * Close errors are swallowed so the remaining cleanup in finally still runs.
	 */
	private static void closeQuietly(java.io.Closeable closeable) {
		if (closeable != null) {
			try {
				closeable.close();
			} catch (IOException e) {
				// 忽略
			}
		}
	}
}
