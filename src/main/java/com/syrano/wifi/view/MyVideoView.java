package com.syrano.wifi.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceView;

import com.syrano.commom.CommonUtil;

import java.io.IOException;

public class MyVideoView extends SurfaceView {

	/** debug标记 */
	private static final String TAG = "MyVideoView";

	/** 播放器 */
	MediaPlayer mPlayer;

	/** 缓冲进度，-1 表示尚未开始缓冲 */
	int bufferPercent;

	/** 是否出错 */
	boolean isError;

	/** 视频Uri */
	private Uri mUri;

	Context mContext;

	/**
	 * Instantiates a new my video view.
	 *
	 * @param context
	 *            the context
	 */
	public MyVideoView(Context context) {
		super(context);
		this.mContext = context;

		initView();
	}

	/**
	 * Instantiates a new my video view.
	 *
	 * @param context
	 *            the context
	 * @param attrs
	 *            the attrs
	 */
	public MyVideoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.mContext = context;

		initView();
	}

	/**
	 * Instantiates a new my video view.
	 *
	 * @param context
	 *            the context
	 * @param attrs
	 *            the attrs
	 * @param defStyle
	 *            the def style
	 */
	public MyVideoView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.mContext = context;

		initView();
	}

	/**
	 * Inits the view.
	 */
	private void initView() {
		// 设置监听事件
		getHolder().addCallback(new SurfaceHolderCallback(this));
		// 设置Keep screen on，在播放的过程中屏幕不会自动关闭
		getHolder().setKeepScreenOn(true);
		// make sure we get key events
		// 设置该组件让键盘事件可用
		setFocusable(true);
		// 设置该组件让touch事件可用
		setFocusableInTouchMode(true);
		// 有焦点情况下激发touch mode
		requestFocus();
	}

	/**
	 * 初始化播放器
	 */
	private void initMediaPlayer() {

		CommonUtil.logDebug(TAG, "========initMediaPlayer======");

		// A new URI releases the previous player before a fresh one is built.
		if (mPlayer != null) {
			mPlayer.reset();
			mPlayer.release();
			mPlayer = null;
		}
		bufferPercent = -1;
		
		try {
			// 设置媒体播放器的一些监听事件
			mPlayer = new MediaPlayer();
			mPlayer.setOnPreparedListener(new VideoPreparedListener(this));
			mPlayer.setOnCompletionListener(new VideoCompletionListener(this));
			mPlayer.setOnErrorListener(new VideoErrorListener(this));
			mPlayer.setOnBufferingUpdateListener(new VideoBufferingListener(this));
			
			// 设置播放数据源
			mPlayer.setDataSource(mContext, mUri);
			// 设置Audio Stream type(指定流的类型)
			mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			// 设置该属性意味着在播放时，屏幕一直亮着
			mPlayer.setScreenOnWhilePlaying(true);
			// 异步准备
			mPlayer.prepareAsync();

		} catch (IOException e) {
			CommonUtil.logDebug(TAG, "localIOException Unable to open content: " + mUri);
			releaseOnError();
		} catch (IllegalArgumentException e) {
			CommonUtil.logDebug(TAG, "localIllegalArgumentException Unable to open content: " + mUri);
			releaseOnError();
		}
	}

	/**
	 * A source that cannot be opened marks the error and drops the player, so later calls are
	 * no-ops.
	 */
	private void releaseOnError() {
		isError = true;
		mPlayer.release();
		mPlayer = null;
	}

	/**
	 * 不处理触屏事件
	 */
	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Touches are never consumed here, so they pass on to other views.
		return false;
	}

	/**
	 * Sets the video path.
	 *
	 * @param path
	 *            the new video path
	 */
	public void setVideoPath(String path) {
		setVideoURI(Uri.parse(path));
	}

	/**
	 * Sets the video uri.
	 *
	 * @param uri
	 *            the new video uri
	 */
	public void setVideoURI(Uri uri) {

		mUri = uri;
		// The error mark is cleared for the new source.
		isError = false;
		initMediaPlayer();
		requestLayout();
		invalidate();

	}

	/**
	 * 开始播放
	 */
	public void start() {
		if (mPlayer != null) {
			// Binds the surface before starting. play() only calls start, so the first playback
			// must go through this method.
			mPlayer.setDisplay(getHolder());
			mPlayer.start();
		}
	}

	/**
	 * 播放
	 */
	public void play() {
		if (mPlayer != null) {
			mPlayer.start();
		}
	}
	
	/**
	 * 暂停
	 */
	public void pause() {
		if (mPlayer != null) {
			mPlayer.pause();
		}
	}
	

	/**
	 * 停止播放
	 */
	public void stop() {
		if (mPlayer != null) {
			mPlayer.stop();
		}
	}

	/**
	 * 是否正在播放
	 *
	 * @return true, if is playing
	 */
	public boolean isPlaying() {
		if (mPlayer != null) {
			return mPlayer.isPlaying();
		} else {
			return false;
		}
	}

	/**
	 * 获取当前播放位置
	 *
	 * @return the current position
	 */
	public int getCurrentPosition() {
		// Returns 0 when there is no player.
		if (mPlayer != null) {
			return mPlayer.getCurrentPosition();
		}
		return 0;
	}

	/**
	 * Gets the duration.
	 *
	 * @return the duration
	 */
	public int getDuration() {

		if (mPlayer != null) {
			return mPlayer.getDuration();
		}
		return 0;
	}

	/**
	 * 定位播放位置
	 *
	 * @param progress
	 *            the position on a bar
	 * @param max
	 *            the bar's maximum
	 */
	public void seekTo(int progress, int max) {

		if (mPlayer != null) {

			// Scales a position from another range to the media length. For example, a 12000 ms
			// video with 50 of 100 gives 6000. max must not be 0.
			int seekTo = (int) ((long) mPlayer.getDuration() * progress / max);

			mPlayer.seekTo(seekTo);
		}
	}

	/**
	 * On destroy.
	 */
	public void onDestroy() {
		CommonUtil.logDebug(TAG, "=======onDestroy=====");

		if (mPlayer != null) {
			// Order is stop, reset, release. Nulling mPlayer turns later calls into no-ops through
			// their null checks.
			mPlayer.stop();
			mPlayer.reset();
			mPlayer.release();
			mPlayer = null;
		}
	}

	/**
	 * The listener interface for receiving video playback events.
	 */
	public interface VideoPlaybackListener {

		/**
		 * The player is prepared and playing.
		 */
		void onPrepared();

		/**
		 * Playback reached the end.
		 */
		void onCompletion();

		/**
		 * On buffering update.
		 *
		 * @param percent
		 *            the percent
		 */
		void onBufferingUpdate(int percent);

		/**
		 * The player reported an error.
		 *
		 * @param what
		 *            the error kind
		 * @param extra
		 *            the error's detail code
		 */
		void onError(int what, int extra);
	}
}
