/*
 * Runs a Wi-Fi speed test page. Three SpeedFileThreads each download into their own SpeedStats
 * sample, while a SpeedMonitorThread polls the samples once a second. The monitor posts message 1
 * to monitorHandler per pass and message 0 when the test completes or times out. The samples, the
 * byte counters and the volatile stopped flag are shared between these threads and the fragment.
 * speedToAngle turns speed readings into gauge needle angles.
 */
package com.syrano.wifi.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syrano.commom.CommonUtil;
import com.syrano.speed.SpeedDownloader;
import com.syrano.speed.SpeedStats;
import com.syrano.wifi.R;

import java.util.ArrayList;
import java.util.List;

public class WifiSpeedTestFragment extends Fragment implements View.OnTouchListener {
	TextView countdownText;
	/**
	 * Read in onCreateView to decide whether the countdown text is shown and started.
	 */
	private Boolean showCountdown = false;
	private final int firstIndex = 1;
	private final int zeroValue = 0;
	private TextView disconnectText;
	Button startButton;
	Button stopButton;
	TextView averageSpeedText;
	private ImageView needleImage;
	private ImageView slideImage;
	private Button closeButton;

	private View includeView;
	/**
	 * The angle the next animateNeedle rotation starts from; it is updated after each rotation and
	 * zeroed on restart.
	 */
	private long currentAngle = 0;
	int needleAngle;
	private TextView statusText;
	long startTime;
	long maxSampleTime;
	long elapsedTime;
	static private String TAG = "WifiSpeedTestFragment";
	private LinearLayout resultLayout;
	private LinearLayout containerLayout;
	long lastSpeed;
	long averageSpeed = 0;
	long bytesBase;
	long tempCount = 0;
	List<Long> speedHistory = new ArrayList<Long>();
	/**
	 * One sample per download thread, indexed like fileThreads; the monitor thread reads the
	 * fields the downloads fill.
	 */
	SpeedStats[] samples = new SpeedStats[3];
	SpeedStats netWorkSpeedInfo = new SpeedStats();
	volatile boolean stopped = false;
	SpeedMonitorThread monitorThread;
	private SpeedFileThread[] fileThreads = new SpeedFileThread[3];
	private long hadFinishedBytes = 0;
	private long totalBytes = 1024;
	private long sumOfSamples = 0;
	public WifiSpeedTestFragment() {
		super();
		showCountdown = false;
		monitorHandler = new SpeedTestResultHandler(WifiSpeedTestFragment.this);
	}
	
	/**
	 * showCountdown takes the caller's value, and both constructors create monitorHandler, which
	 * the monitor thread posts to.
	 */
	public WifiSpeedTestFragment(Boolean showCountdown) {
		super();
		this.showCountdown = false;
		monitorHandler = new SpeedTestResultHandler(WifiSpeedTestFragment.this);
		this.showCountdown = showCountdown;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View speedTestPage = inflater.inflate(R.layout.layout_speed_test,
				container, false);
		includeView = speedTestPage.findViewById(R.id.include_view);
		countdownText = (TextView) includeView.findViewById(R.id.tv_countdowm);
		disconnectText = (TextView) includeView
				.findViewById(R.id.tv_disconnect);
		if (showCountdown) {
			countdownText.setVisibility(View.VISIBLE);
			startCountdown();
		}
		closeButton = (Button) speedTestPage.findViewById(R.id.btn_close);
		needleImage = (ImageView) speedTestPage.findViewById(R.id.iv_needle);
		startButton = (Button) speedTestPage.findViewById(R.id.start_button);
		averageSpeedText = (TextView) speedTestPage
				.findViewById(R.id.average_speed);
		stopButton = (Button) speedTestPage.findViewById(R.id.btn_stop);
		slideImage = (ImageView) speedTestPage.findViewById(R.id.slide);
		speedTestPage.setOnTouchListener(this);
		bindClickListeners();

		// Fresh samples must exist before any download thread runs; startSpeedTest does not create
		// them and relies on this step.
		for (int i = 0; i < 3; i++) {
			samples[i] = new SpeedStats();
		}
		// With no restored speed and not stopped, the needle rests at 0. Otherwise a restored
		// result is replayed from 0, and its formatted speed is shown with the start button.
		if (lastSpeed == 0 && !stopped) {
			currentAngle = 0;
		} else {
			startNeedleAnimation(lastSpeed);
			averageSpeedText.setVisibility(View.VISIBLE);
			startButton.setVisibility(View.VISIBLE);
			averageSpeedText.setText(CommonUtil.formatSpeed(lastSpeed));
		}

		return speedTestPage;
	}

	/**
	 * Unlike restartTest, it resets no counters, samples, start time or buttons, and leaves
	 * stopped as it is.
	 */
	public void startSpeedTest() {
		for (int i = 0; i < 3; i++) {
			fileThreads[i] = new SpeedFileThread(i);
			fileThreads[i].start();
		}
		monitorThread = new SpeedMonitorThread();
		monitorThread.start();
	}

	void bindClickListeners() {
		startButton.setOnClickListener(new SpeedTestStartClickListener(
				WifiSpeedTestFragment.this));
		stopButton.setOnClickListener(new SpeedTestStopClickListener(
				WifiSpeedTestFragment.this));
		disconnectText.setOnClickListener(new SpeedTestBackClickListener(
				WifiSpeedTestFragment.this));
		closeButton.setOnClickListener(new SpeedTestExitClickListener(
				WifiSpeedTestFragment.this));
	}

	/**
	 * Rotates about the image centre from currentAngle to the speed's angle over 1 s, holds it
	 * with fillAfter and saves it as the next start. Successive readings therefore chain: 112 then
	 * 202 moves the needle from 112 to 202.
	 */
	protected void animateNeedle(double i) {
		AnimationSet needleFunction = new AnimationSet(true);
		needleAngle = speedToAngle(i);
		RotateAnimation rotate = new RotateAnimation(currentAngle, needleAngle,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		rotate.setDuration(1000);
		needleFunction.addAnimation(rotate);
		needleFunction.setFillAfter(true);
		needleImage.setVisibility(View.VISIBLE);
		needleImage.startAnimation(needleFunction);
		Log.i("helll", "********************begin:" + currentAngle + "***end:"
				+ needleAngle);

		currentAngle = needleAngle;
	}

	/**
	 * Always sweeps from 0 over 2 s and leaves currentAngle unchanged; it is used for showing a
	 * restored final result.
	 */
	protected void startNeedleAnimation(double resultKbps) {
		AnimationSet needleFunction = new AnimationSet(true);
		needleAngle = speedToAngle(resultKbps);
		Log.i("", "********************kaishi:" + currentAngle + "***end:"
				+ needleAngle);
		RotateAnimation rotate = new RotateAnimation(0, needleAngle,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		rotate.setDuration(2000);
		needleFunction.addAnimation(rotate);
		needleFunction.setFillAfter(true);
		needleImage.startAnimation(needleFunction);
	}

	protected void resetNeedle(int angle) throws InterruptedException {
		AnimationSet needleFunction = new AnimationSet(true);
		RotateAnimation rotate = new RotateAnimation(angle, 0,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		rotate.setDuration(500);
		needleFunction.addAnimation(rotate);
		needleImage.startAnimation(needleFunction);
	}

	/**
	 * Each band adds 45 degrees, except 0 to 256, which spans 90. For example, 384 gives
	 * (128/256)*45+90 = 112.5, cut to 112, and 1536 gives 202. Above 3072 the needle pins at 270,
	 * and negative values give 0.
	 */
	public int speedToAngle(double kbps) {
		double angle = 0;
		if (kbps >= 0 && kbps <= 256) {
			angle = (kbps / 128) * 45;
		} else if (kbps > 256 && kbps <= 512) {
			angle = ((kbps - 256) / 256) * 45 + 90;
		} else if (kbps > 512 && kbps <= 1024) {
			angle = ((kbps - 512) / 512) * 45 + 135;
		} else if (kbps > 1024 && kbps <= 2048) {
			angle = ((kbps - 1024) / 1024) * 45 + 180;
		} else if (kbps > 2048 && kbps <= 3072) {
			angle = ((kbps - 2048) / 1024) * 45 + 225;
		} else if (kbps > 3072) {
			angle = 270;
		}
		return (int) angle;
	}

	/**
	 * Starts the countdown, ticking once per second.
	 */
	private void startCountdown() {
		Handler handler = new SpeedTestTimerHandler(this);
		SpeedTestTickRunnable runnable = new SpeedTestTickRunnable(this,
				handler);
		handler.postDelayed(runnable, 1000);
	}

	/**
	 * Only stores the values; they take effect when onCreateView next builds the view.
	 */
	public void restoreState(boolean stopped, long speed) {
		this.stopped = stopped;
		this.lastSpeed = speed;
	}

	/**
	 * Returning true consumes every touch on the page root, so touches don't fall through to views
	 * beneath.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return true;
	}

	/**
	 * Order matters here. Counters and samples are reset before the download threads start, and
	 * stopped is cleared before the monitor starts, or its loop would exit on the first check.
	 */
	final void restartTest() {
		speedHistory.clear();
		bytesBase = 0;
		averageSpeed = 0;
		tempCount = 0;
		sumOfSamples = 0;
		hadFinishedBytes = 0;
		totalBytes = 1024;
		startButton.setVisibility(View.GONE);
		stopButton.setVisibility(View.VISIBLE);
		averageSpeedText.setVisibility(View.GONE);
		for (int i = 0; i < 3; i++) {
			samples[i] = new SpeedStats();
		}
		startTime = System.currentTimeMillis();
		for (int i = 0; i < 3; i++) {
			fileThreads[i] = new SpeedFileThread(i);
			fileThreads[i].start();
		}
		monitorThread = new SpeedMonitorThread();
		stopped = false;
		try {
			resetNeedle(needleAngle);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		currentAngle = 0;
		monitorThread.start();
	}

	/**
	 * Each thread downloads the same file into samples[index]; the index is fixed at construction.
	 */
	class SpeedFileThread extends Thread {
		private int index;

		public SpeedFileThread(int index) {
			this.index = index;
		}

		@Override
		public void run() {
			Log.i("开始", "**********开始  ReadFile*******");
			String fileName = "http://cdn.speedfile.example/app/speedtest.txt";
			Log.i("run", "netWorkSpeedInfo= "
					+ String.valueOf(samples[index]));
			SpeedDownloader.download(fileName, samples[index]);
		}
	}

	class SpeedMonitorThread extends Thread {

		@Override
		public void run() {
			// maxSampleTime is the longest elapsedMillis among the three samples; the loop ends
			// when either it or wall-clock time reaches 10 s.
			maxSampleTime = 0;
			elapsedTime = 0;
			// This local start shadows the startTime field, so the 10 s wall-clock limit is
			// measured from when the monitor thread begins.
			long startTime = System.currentTimeMillis();
			CommonUtil.logDebug("===", "==netWorkSpeedInfo==" + netWorkSpeedInfo);
			// totalBytes starts each run at 1024 so the first pass is entered with 0 bytes read. After
			// that it is the sum of the samples' totals: 10 KB each until a download reports its
			// length, and what it read once it has ended or failed. The loop ends when all have.
			while (hadFinishedBytes < totalBytes && !stopped
					&& maxSampleTime <= 10000 && elapsedTime < 10000) {
				elapsedTime = System.currentTimeMillis() - startTime;
				sumOfSamples = 0;
				hadFinishedBytes = 0;
				maxSampleTime = samples[0].elapsedMillis;
				for (int i = 0; i < 3; i++) {
					hadFinishedBytes += samples[i].bytesRead;
					sumOfSamples += samples[i].totalBytes;
					if (samples[i].elapsedMillis > maxSampleTime) {
						maxSampleTime = samples[i].elapsedMillis;
					}
				}
				totalBytes = sumOfSamples;
				Log.i("totalBytes====", "totalBytes=" + totalBytes);
				Log.i("hadFinishedBytes", "hadFinishedBytes="
						+ hadFinishedBytes);

				try {
					// The sleep paces the passes to roughly one per second, each followed by
					// message 1.
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				Log.i("intervalTime", "" + elapsedTime);
				monitorHandler.sendEmptyMessage(1);
			}

			// Message 0 follows one more second only when all bytes have arrived or a 10 s limit
			// was reached; leaving the loop only because stopped was set sends nothing.
			if (hadFinishedBytes == totalBytes 
					|| (maxSampleTime >= 10000)
					|| (elapsedTime >= 10000)) {
				Log.i("jieshu", "**********jieshu  netWorkSpeedInfo1*******");
				try {
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				monitorHandler.sendEmptyMessage(0);
				hadFinishedBytes = 0;
			}
		}

	}

	Handler monitorHandler;
}
