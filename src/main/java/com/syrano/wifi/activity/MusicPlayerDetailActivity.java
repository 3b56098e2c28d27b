/*
 * Plays one item's media in a MyVideoView and shows its title, singer, icon and HTML description.
 * onCreate reads the item from the intent, or builds a sample one when none arrives, then
 * initViews binds views and listeners, starts loading the path and drops into the portrait layout.
 * The isFullscreen flag gates enterFullscreen and exitFullscreen, so each does its work only on a
 * real change. It also gates swipe gestures, which are live only in full screen. Playback
 * callbacks hide the loading shield, start a progress chain that posts message 1 to the handler
 * each second while playing, and queue message 2 on the handler 5000 ms after the latest control
 * interaction.
 */
package com.syrano.wifi.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.syrano.base.BaseActivity;
import com.syrano.base.MvInfo;
import com.syrano.commom.CommonUtil;
import com.syrano.wifi.R;
import com.syrano.wifi.view.MyVideoView;
import com.syrano.wifi.widget.RoundImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Detail screen for one item: plays musicInfo's URL in MyVideoView and shows its title, singer,
 * icon and HTML description.
 */
public class MusicPlayerDetailActivity extends BaseActivity implements MyVideoView.VideoPlaybackListener {

    private static final String TAG = "MusicPlayerDetailActivity";
    RelativeLayout playFastLayout;
    private ImageView playFastIcon;
    private TextView playFastLeftText;
    private TextView playFastRightText;
    private ImageButton musicReturnButton;
    private ImageButton playReturnButton;
    private TextView musicNameText;
    private LinearLayout bottomNavBar;
    private LinearLayout fullTitleBar;
    private LinearLayout smallTitleBar;
    private TextView leftTitleText;
    private ImageView playButton;
    private ImageView fullControllerButton;
    SeekBar progressBar;
    private TextView currentTimeText;
    private TextView durationText;
    private LinearLayout playVideoLayout;
    private TextView loadPromptText;
    private LinearLayout loadShield;
    private TextView descriptionText;
    private RoundImageView photoView;
    private TextView artistNameText;
    private MvInfo musicInfo;
    /**
     * Package-visible, like progressBar and the flags below, so the separate listener classes
     * built with this activity can reach it.
     */
    MyVideoView videoView;
    private ProgressRunnable progressRunnable;
    boolean isFullscreen;
    boolean isControllerVisible;
    private ImageLoader imageLoader;
    private DisplayImageOptions imageOptions;
    private AudioManager audioManager;
    private int maxVolume;
    /**
     * -1 means "not read yet". adjustVolume reads the stream volume once per swipe and uses it as
     * the base for that swipe; onDown resets it, as it does initialProgress, the bar position a
     * seeking swipe starts from.
     */
    private int initialVolume = -1;
    private int initialProgress = -1;
    private FrameLayout controllerLayout;
    GestureDetector gestureDetector;
    /**
     * Pixel height of the small title bar as declared in the layout; captured once before
     * exitFullscreen replaces its layout params, so later exits can rebuild the bar at the same
     * height.
     */
    int titleBarHeight;
    float downX = 0, downY = 0;
    boolean controlsShown;

    @SuppressLint("HandlerLeak")
    Handler handler = new MusicPlayerHandler(MusicPlayerDetailActivity.this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        CommonUtil.logDebug(TAG, "===========onCreate=============");
        super.onCreate(savedInstanceState);
        //为了适应全屏设置屏幕方向为这个
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        setContentView(R.layout.activity_music_player_details);
        imageLoader = ImageLoader.getInstance();
        imageOptions = CommonUtil.getDisplayOptions();
        //获取Intent
        Intent initIntent = getIntent();
        if (initIntent != null) {
            musicInfo = (MvInfo) initIntent.getSerializableExtra("musicInfo");
        }
        // A missing extra and a null intent both end here, so every later step can call
        // musicInfo's getters without null checks.
        if (musicInfo == null) {
            musicInfo = new MvInfo();
            musicInfo.setTitle("示例工作室出品");
            musicInfo.setIcon("http://ww2.sinaimg.cn/mw690/51972b0fgw1ewdioj6y9xj2074074t92.jpg");
            musicInfo.setDesc("人生只售单程票，过去的就过去了，不要频频回首，在哪里存在，就在哪里绽放。做人，要有一份内心的不声不响，有一份急迫中的不紧不慢，还有一份尴尬中的不卑不亢。最美的你不是生如夏花，而是在时间的长河里，波澜不惊。<br><br>人生只售单程票，过去的就过去了，不要频频回首，在哪里存在，就在哪里绽放。做人，要有一份内心的不声不响，有一份急迫中的不紧不慢，还有一份尴尬中的不卑不亢。最美的你不是生如夏花，而是在时间的长河里，波澜不惊。");
            musicInfo.setUrl("http://media.sample-host.example/test/1102.mp4");
        }
        CommonUtil.logDebug(TAG, "======getUrl=======" + musicInfo.getUrl());
        // Set to true on purpose: exitFullscreen only acts when this is true, so the
        // exitFullscreen(0) call at the end of initViews really applies the portrait layout and
        // clears the flag.
        isFullscreen = true;
        gestureDetector = new GestureDetector(this, new GestureListener());
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        //确保拿到的播放器音量是当前设备中此类视频的播放音量
        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        initViews();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initViews() {
        smallTitleBar = (LinearLayout) findViewById(R.id.music_small_title_bar);
        fullTitleBar = (LinearLayout) findViewById(R.id.music_full_title_bar);
        bottomNavBar = (LinearLayout) findViewById(R.id.bottom_navi);
        playFastLayout = (RelativeLayout) findViewById(R.id.videoplayer_playfast_rl);
        playFastIcon = (ImageView) findViewById(R.id.videoplayer_playfast_iv);
        playFastLeftText = (TextView) findViewById(R.id.videoplayer_playfast_ltv);
        playFastRightText = (TextView) findViewById(R.id.videoplayer_playfast_rtv);
        musicReturnButton = (ImageButton) findViewById(R.id.music_return_btn);
        playReturnButton = (ImageButton) findViewById(R.id.play_return_btn);
        musicNameText = (TextView) findViewById(R.id.tv_music_name);
        leftTitleText = (TextView) findViewById(R.id.tv_lefttitle);
        playButton = (ImageView) findViewById(R.id.iv_play);
        fullControllerButton = (ImageView) findViewById(R.id.iv_playfullcontroller);
        progressBar = (SeekBar) findViewById(R.id.mediacontroller_progress);
        //当前播放时间
        currentTimeText = (TextView) findViewById(R.id.verticaltime_current);
        //总共播放时间
        durationText = (TextView) findViewById(R.id.verticaltime);
        descriptionText = (TextView) findViewById(R.id.tv_mvdescription);
        artistNameText = (TextView) findViewById(R.id.tv_detail_artistname);
        photoView = (RoundImageView) findViewById(R.id.video_detail_photo);
        videoView = (MyVideoView) findViewById(R.id.video_view);
        controllerLayout = (FrameLayout) findViewById(R.id.fl_player_controller);
        //加载状态显示
        loadPromptText = (TextView) findViewById(R.id.tv_load_prompt);
        loadShield = (LinearLayout) findViewById(R.id.load_shield);
        //中间暂停和播放的按钮
        playVideoLayout = (LinearLayout) findViewById(R.id.linear_play_video);
        // The listener objects get this activity and act on it, so they must be created after all
        // views above are bound.
        progressBar.setOnSeekBarChangeListener(new MusicSeekBarListener(this));
        progressRunnable = new ProgressRunnable();
        playButton.setOnClickListener(new MusicPlayerPlayPauseAltListener(this));
        fullControllerButton.setOnClickListener(new MusicPlayerFullscreenToggleListener(this));
        fullControllerButton.setOnTouchListener(new MusicPlayerControllerTouchListener(this));
        musicReturnButton.setOnClickListener(new MusicPlayerCloseClickListener(this));
        musicReturnButton.setOnTouchListener(new MusicPlayerReturnTouchListener(this));
        playReturnButton.setOnClickListener(new MusicPlayerExitFullscreenListener(this));
        playReturnButton.setOnTouchListener(new IgnoreTouchListener(this));
        videoView.setOnTouchListener(new PlayerTouchListener(this));
        playVideoLayout.setOnClickListener(new MusicPlayerPlayPauseListener(this));
        fullTitleBar.setVisibility(View.GONE);
        smallTitleBar.setVisibility(View.VISIBLE);
        bottomNavBar.setVisibility(View.GONE);
        musicNameText.setText(musicInfo.getTitle());
        leftTitleText.setText(musicInfo.getTitle());
        // Loading begins here; the shield and prompt stay visible until onPrepared hides them.
        videoView.setVideoPath(musicInfo.getUrl());
        if (loadPromptText != null) {
            loadPromptText.setText(musicInfo.getTitle() + getResources().getString(R.string.music_loading));
            loadPromptText.setVisibility(View.VISIBLE);
        }
        if (loadShield != null) {
            loadShield.setVisibility(View.VISIBLE);
        }
        if (playVideoLayout != null) {
            playVideoLayout.setVisibility(View.GONE);
        }
        artistNameText.setText(musicInfo.getSinger());
        // The description is parsed as HTML, so tags such as line breaks in it are rendered rather
        // than shown as text.
        descriptionText.setText(Html.fromHtml(musicInfo.getDesc()));
        if (!TextUtils.isEmpty(musicInfo.getIcon())) {
            imageLoader.displayImage(musicInfo.getIcon(), photoView, imageOptions);
        }
        // Must run before exitFullscreen, which replaces smallTitleBar's layout params with new
        // ones built from this height.
        titleBarHeight = smallTitleBar.getLayoutParams().height;
        // A margin of 0 places the small title bar at the top on first show; rotation and back
        // presses later pass half the bar height instead.
        exitFullscreen(0);
        // 默认隐藏播放控制层
        hideControllerLayer();
    }

    /**
     * 屏幕方向动态切换监听
     *
     * @param newConfig
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            enterFullscreen();
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            // Half the bar height becomes the top margin, e.g. a 96 px bar is placed 48 px down.
            exitFullscreen(titleBarHeight / 2);
        }
    }

    /**
     * 播放控制层自动监听
     */
    public void scheduleControlsHide() {
        //显示播放控制层
        controlsShown = true;
        // Drops any pending message 2 first, so only one is queued and it fires 5000 ms after the
        // most recent call rather than the first.
        handler.removeMessages(2);
        Message msg = handler.obtainMessage(2);
        handler.sendMessageDelayed(msg, 5000);
    }

    /**
     * 更新播放控制层 播放进度
     */
    final void updateProgress() {
        int position = videoView.getCurrentPosition();
        int duration = videoView.getDuration();
        // The bar works in its own units, not milliseconds, so position is scaled into the range
        // 0..max.
        int progressValue = progressBar.getMax();
        if (videoView.isPlaying()) {
            if (duration > 0) {
                // The long cast keeps the product from overflowing int: with max 1000 and position
                // 3,000,000 ms the product is 3e9. Example: max 1000, position 30,000, duration
                // 120,000 gives 1000*30000/120000 = 250.
                progressBar.setProgress((int) ((long) progressValue * position / duration));
            }
            if (currentTimeText != null) {
                currentTimeText.setText(CommonUtil.formatDuration(position));
            }
        } else {
            // While not playing, the bar is left where it is unless the duration is 0, so a paused
            // item keeps its position and an unloaded one reads zero.
            if (duration == 0) {
                progressBar.setProgress(0);
                if (currentTimeText != null) {
                    currentTimeText.setText(
                            CommonUtil.formatDuration(0));
                }
            }
        }
        // The fast-seek overlay texts are refreshed on every call, playing or not, so a swipe seek
        // shows the new position right away.
        if (playFastLeftText != null) {
            playFastLeftText.setText(CommonUtil.formatDuration(position));
        }
        if (playFastRightText != null) {
            playFastRightText.setText("/" + CommonUtil.formatDuration(duration));
        }
    }

    /**
     * 进入全屏
     */
    final void enterFullscreen() {
        // Guard against repeated calls, e.g. a rotation after the full-screen button already
        // switched, so flags and layout params are not applied twice.
        if (!isFullscreen) {
            if (fullControllerButton != null) {
                fullControllerButton.setImageResource(R.drawable.play_controller_narrow);
            }
            //之前设置过则不再设置
            isFullscreen = true;
            fullTitleBar.setVisibility(View.VISIBLE);
            smallTitleBar.setVisibility(View.GONE);
            bottomNavBar.setVisibility(View.GONE);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            WindowManager.LayoutParams pl = getWindow().getAttributes();
            // FLAG_FULLSCREEN is OR-ed into the current attributes and set back, so the window's
            // other flags are kept.
            pl.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            getWindow().setAttributes(pl);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            //设置屏幕常亮
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            // New params replace the portrait ones: full width, wrapped height, centred in the
            // frame, so the fixed 16:9 height from exitFullscreen no longer applies.
            FrameLayout.LayoutParams vlp = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);
            vlp.gravity = Gravity.CENTER;
            videoView.setLayoutParams(vlp);
        }
    }

    /**
     * 退出全屏
     *
     * @param topMargin 小标题栏的顶部边距
     */
    void exitFullscreen(int topMargin) {
        // Does nothing when already windowed, so onBackPressed and rotation can call it freely.
        if (isFullscreen) {
            if (fullControllerButton != null) {
                fullControllerButton.setImageResource(R.drawable.play_controller_full);
            }
            //设置为非全屏状态
            isFullscreen = false;
            fullTitleBar.setVisibility(View.GONE);
            smallTitleBar.setVisibility(View.VISIBLE);
            bottomNavBar.setVisibility(View.GONE);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            WindowManager.LayoutParams pl = getWindow().getAttributes();
            // Only the full-screen bit is cleared; FLAG_LAYOUT_NO_LIMITS from enterFullscreen
            // stays set.
            pl.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().setAttributes(pl);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            DisplayMetrics dm = getResources().getDisplayMetrics();
            ViewGroup.LayoutParams params = videoView.getLayoutParams();
            //横屏的情况
            if (dm.widthPixels > dm.heightPixels) {
                params.height = dm.heightPixels * 9 / 16;
            } else {
                //竖屏
                params.height = dm.widthPixels * 9 / 16;
            }
            videoView.setLayoutParams(params);
            CommonUtil.logDebug(TAG, "======" + titleBarHeight);
            // A fresh RelativeLayout params object with the saved height, so the top margin can be
            // set without reading back the current params.
            RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, titleBarHeight);
            //设置小标题栏的顶部边距
            titleParams.setMargins(0, topMargin, 0, 0);
            smallTitleBar.setLayoutParams(titleParams);
        }
    }

    /**
     * 暂停
     */
    final void pausePlayback() {
        if (videoView != null) {
            videoView.pause();
        }
        if (playButton != null) {
            playButton.setBackgroundResource(R.drawable.play_play);
        }
        if (playVideoLayout != null) {
            playVideoLayout.setVisibility(View.VISIBLE);
        }
        showControllerLayer();
        // Cleared after showControllerLayer, so the paused state reads as controls not under the
        // timed cycle that scheduleControlsHide sets up.
        controlsShown = false;
    }

    /**
     * 开始播放
     */
    final void startPlayback() {
        if (playButton != null) {
            playButton.setBackgroundResource(R.drawable.play_pause);
        }
        if (videoView != null) {
            videoView.start();
        }
        if (progressRunnable != null) {
            // Begins a new progress chain; ProgressRunnable keeps reposting itself only while the
            // view reports playing.
            new Thread(progressRunnable).start();
        }
        if (playVideoLayout != null) {
            playVideoLayout.setVisibility(View.GONE);
        }
        // Restarts the 5000 ms message-2 timer from this moment.
        scheduleControlsHide();
    }

    /**
     * 显示控制层
     */
    final void showControllerLayer() {
        isControllerVisible = true;
        if (controllerLayout != null) {
            controllerLayout.setVisibility(View.VISIBLE);
        }
        // The full title bar is toggled with the controller only in full screen; in portrait the
        // small title bar stays visible regardless.
        if (isFullscreen) {
            if (fullTitleBar != null) {
                fullTitleBar.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 隐藏控制层
     */
    final void hideControllerLayer() {
        isControllerVisible = false;
        if (controllerLayout != null) {
            controllerLayout.setVisibility(View.GONE);
        }
        if (isFullscreen) {
            if (fullTitleBar != null) {
                fullTitleBar.setVisibility(View.GONE);
            }
        }
    }

    class GestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDown(MotionEvent e) {
            // Each new touch clears both saved bases, so the next scroll re-reads the current
            // volume and bar position; returning true lets the detector deliver the scroll events
            // that follow.
            initialVolume = -1;
            initialProgress = -1;
            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent event) {

            return super.onSingleTapUp(event);
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                               float velocityY) {
            // Flings are consumed with no action; dragging is handled only in onScroll.
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2,
                                float distanceX, float distanceY) {
            // 如果不是全屏状态，则不允许滑动屏幕进行调节
            if (!isFullscreen) {
                return true;
            }
            Display disp = getWindowManager().getDefaultDisplay();
            if (null == e1 || null == e2) {
                return true;
            }
            // A mostly horizontal drag seeks and a mostly vertical one changes volume; a tie
            // counts as horizontal.
            if (Math.abs((e1.getX() - e2.getRawX())) >= Math
                    .abs(e1.getY() - e2.getRawY())) {//跳时间
                // Every 20 px of drag is one bar unit, e.g. 200 px to the right gives +10 and 60
                // px to the left gives -3.
                seekByGesture((int) ((e2.getRawX() - e1.getX()) / 20));
            } else if (null != disp) {//音量
                // Upward drag gives a positive fraction of the display height, so dragging up
                // raises the volume.
                adjustVolume((e1.getY() - e2.getRawY()) / disp.getHeight());
            }
            return true;
        }

        private void adjustVolume(float fraction) {

            if (initialVolume == -1) {
                initialVolume = audioManager
                        .getStreamVolume(AudioManager.STREAM_MUSIC);
                if (initialVolume < 0) {
                    initialVolume = 0;
                }
            }
            // Offset is relative to the volume at swipe start, not cumulative per event. Example:
            // max 15, start 7, fraction 0.2 gives (int)3.0 + 7 = 10; fraction -0.6 gives -9 + 7 =
            // -2, clamped to 0.
            int volume = (int) (maxVolume * fraction) + initialVolume;
            if (volume > maxVolume) {
                volume = maxVolume;
            } else if (volume < 0) {
                volume = 0;
            }
            //flag为0 则调节音量的panel不会显示
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
        }

        private void seekByGesture(int units) {
            if (videoView != null) {
                if (playFastLayout != null) {
                    playFastLayout.setVisibility(View.VISIBLE);
                }
                // Zero units shows the back arrow.
                if (units > 0) {//快进
                    playFastIcon.setBackgroundResource(R.drawable.play_forward_arrow);
                } else {//快退
                    playFastIcon.setBackgroundResource(R.drawable.play_back_arrow);
                }
                // The target is given in bar units together with the bar's max, not in
                // milliseconds. units is the whole drag so far, so it counts from where the drag began.
                if (initialProgress == -1) {
                    initialProgress = progressBar.getProgress();
                }
                // Example: bar at 250 when the drag began and 10 units so far gives a target of
                // 260 out of the bar's max.
                videoView.seekTo(initialProgress + units, progressBar.getMax());
                updateProgress();
            }
        }
    }

    /**
     * Sends a refresh message, then reposts itself every 1000 ms only while playing. After a pause
     * or completion the chain ends until startPlayback or onPrepared starts it again.
     */
    class ProgressRunnable implements Runnable {
        @Override
        public void run() {
            // Message 1 is sent on every run, even the last one after playback stops, so the final
            // position is still handled once.
            handler.sendEmptyMessage(1);
            // 如果正在播放，则继续下一次发送，否则不发送
            if (videoView != null && videoView.isPlaying()) {
                handler.postDelayed(progressRunnable, 1000);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Swipes over the activity feed the detector; its return value is ignored and normal
        // handling continues.
        gestureDetector.onTouchEvent(event);
        return super.onTouchEvent(event);
    }

    @Override
    public void onBackPressed() {
        // In full screen, back only returns to the portrait layout; a second back then leaves the
        // screen.
        if (isFullscreen) {
            exitFullscreen(titleBarHeight / 2);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onStart() {
        CommonUtil.logDebug(TAG, "=======onStart=====");
        super.onStart();
    }

    @Override
    protected void onRestart() {
        CommonUtil.logDebug(TAG, "=======onRestart=====");
        super.onRestart();
    }

    @Override
    protected void onResume() {
        CommonUtil.logDebug(TAG, "=======onResume=====");
        super.onResume();
    }

    @Override
    protected void onPause() {
        CommonUtil.logDebug(TAG, "=======onPause=====");
        super.onPause();
        // Leaving the screen pauses playback and shows the paused controls, so returning shows the
        // play button instead of resuming by itself.
        pausePlayback();
    }

    @Override
    protected void onStop() {
        CommonUtil.logDebug(TAG, "=======onStop=====");
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        CommonUtil.logDebug(TAG, "=======onDestroy=====");
        super.onDestroy();
        if (videoView != null) {
            // Lets the video view release what it holds once the activity is gone.
            videoView.onDestroy();
        }
    }

    @Override
    public void onPrepared() {
        CommonUtil.logDebug(TAG, "=====mediaPlayerOnPrepared=========");
        if (loadPromptText != null) {
            loadPromptText.setVisibility(View.GONE);
        }
        if (loadShield != null) {
            loadShield.setVisibility(View.GONE);
        }
        if (currentTimeText != null) {
            currentTimeText.setText("00:00");
        }
        // Queues the timed message and shows the controller as soon as the media is ready, so both
        // are present when loading ends.
        scheduleControlsHide();
        showControllerLayer();
        // First progress chain for this item; it keeps going only if the view is already playing
        // when the chain runs.
        new Thread(progressRunnable).start();
        //音频时长 音频播放的时候
        if (durationText != null) {
            // Read here because the duration is available only once the media is prepared.
            durationText.setText(CommonUtil.formatDuration(videoView.getDuration()));
        }
    }

    @Override
    public void onCompletion() {
        CommonUtil.logDebug(TAG, "=====mediaPlayerOnCompletion=========");
        if (playButton != null) {
            //播放完毕自动重置播放资源
            playButton.setBackgroundResource(R.drawable.play_play);
        }
        if (videoView != null) {
            // Seeks back to the start in bar units, so a later start replays from the beginning;
            // updateProgress then redraws the bar.
            videoView.seekTo(0, progressBar.getMax());
        }
        updateProgress();
        showControllerLayer();
    }

    /**
     * 发生错误的监听
     */
    @Override
    public void onError(int what, int extra) {
        CommonUtil.logDebug(TAG, "=====mediaPlayerOnError=====what====" + what);
        CommonUtil.logDebug(TAG, "=====mediaPlayerOnError=====extra====" + extra);
        // Only a fixed message is shown; what and extra go to the debug log.
        CommonUtil.postArgMessage(R.string.music_error);
    }

    /**
     * 更新缓存进度
     */
    @Override
    public void onBufferingUpdate(int percent) {
        CommonUtil.logDebug(TAG, "====mediaBufferPercent====percent===" + percent);
        if (videoView != null && progressBar != null) {
            int progress = progressBar.getMax();
            // Percent becomes bar units, e.g. max 1000 and 45 percent gives 450 as the buffered
            // mark.
            progressBar.setSecondaryProgress(progress * percent / 100);
        }
    }
}
