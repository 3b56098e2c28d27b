/*
 * Shows a list of promoted apps and lets the user download them. onCreateView builds the list over
 * an empty appList, with an adapter that is given this fragment's SpreadHandler. Each onResume
 * requests "Market.getStarList" through SpreadAppListCallback. addDownload, updateTagText and
 * updateInstallState are package-level methods through which listener and handler classes start
 * downloads and change single rows. onDestroy empties the list and cuts the handler link.
 */
package com.syrano.wifi.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syrano.base.SpreadAppInfo;
import com.syrano.commom.CommonUtil;
import com.syrano.commom.LoadFileUtil;
import com.syrano.wifi.R;
import com.syrano.wifi.adaper.SpreadListAdapter;
import com.syrano.wifi.view.NestListView;

import java.util.ArrayList;
import java.util.List;

/*
 * 推广应用列表页面
 */
@SuppressLint("HandlerLeak")
public class SpreadFragment extends Fragment implements View.OnTouchListener{
	 
	protected static final String TAG = "SpreadFragment";
	private View headerView;
	private NestListView listView;	
	private TextView disconnectView;
	SpreadListAdapter adapter;
	List<SpreadAppInfo> appList;
	Handler handler = new SpreadHandler(this);
	TextView countdownView;	
	/**
	 * Both constructors set this, but onCreateView resets it to false before reading it.
	 */
	private Boolean showCountdown = false;
	int lastProgress = 0;
	 
	public SpreadFragment() { 
		//默认关闭倒计时
		showCountdown = false;	
	}
	
	public SpreadFragment(boolean showCountdown) { 
		this.showCountdown = showCountdown;	
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		CommonUtil.logDebug(TAG, "===onCreate==");
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		CommonUtil.logDebug(TAG, "===onCreateView==");
		View rootView = inflater.inflate(R.layout.fragment_spread_layout, container, false);
		headerView=rootView.findViewById(R.id.include_view);
		countdownView=(TextView)headerView.findViewById(R.id.tv_countdowm);
		disconnectView=(TextView)headerView.findViewById(R.id.tv_disconnect);
		showCountdown = false;
		if(showCountdown){
			countdownView.setVisibility(View.VISIBLE);
			startCountdown();
		}
		appList=new ArrayList<SpreadAppInfo>();
		listView=(NestListView)rootView.findViewById(R.id.spread_listView);
		//创建适配器		
		adapter=new SpreadListAdapter(getActivity(), appList, handler); 	
		listView.setAdapter(adapter);
		//绑定点击事件
		listView.setOnItemClickListener(new SpreadItemClickListener(SpreadFragment.this));
		//绑定断开操作
		bindDisconnect();
		
		return rootView;
	}

	private void loadStarList() {
		CommonUtil.sendApiRequest(new SpreadAppListCallback(this),
				true,
				1800000L,
				"Market.getStarList");
	}

	//开启下载任务
	void addDownload(int position){
		// The position indexes the adapter's items, so it must be a valid list position.
		SpreadAppInfo appInfo = adapter.getItem(position);
		CommonUtil.logDebug("SpreadFragment", "==============addDownload=============");
		// The listener is tied to this fragment and this row position.
		LoadFileUtil.downloadApp(appInfo,
				1,
				new SpreadDownloadListener(this, position));
	}	
	
	//绑定断开操作
	private void bindDisconnect() {
		disconnectView.setOnClickListener(new SpreadActionClickListener(this));
		disconnectView.setOnTouchListener(new SpreadTouchListener(this));
	}

	final void hook(){
		
	}
	
	//更新状态
	void updateTagText(int position, int resId, String... formatArgs) {
		// Only rows on screen have a view. For example, with first 5 and last 9, position 7 is
		// child 2, while position 12 does nothing.
		int first = listView.getFirstVisiblePosition();
		int last = listView.getLastVisiblePosition();
		
		if (position >= first && position <= last) {
			View view = listView.getChildAt(position-first);
	        if (view.getTag() instanceof SpreadListAdapter.ListViewHolder) {
	            SpreadListAdapter.ListViewHolder holder = (SpreadListAdapter.ListViewHolder) view.getTag();
	            // getResources() needs an attached fragment, so a detached fragment skips the text
	            // update.
	            if (isAdded()) {
	            	// resId must be a format string whose placeholders match formatArgs.
	            	holder.setButtonText(String.format(getResources().getString(resId),formatArgs));
				}
	        }
		}
    }
	
	//更新应用安装状态
	void updateInstallState(int position, int type, int loadProgress) {
		// A detached fragment does not change row state.
		if (getActivity()==null) {
			return;
		}
		SpreadAppInfo item=adapter.getItem(position);
		if(item!=null){
		// Only the data item is changed; the row view is not redrawn here.
		item.setInstallType(type);
		item.setLoadProgress(loadProgress);
		}
    }

	//启动界面倒计时
	private void startCountdown() {
		// This handler is local, so the field handler's removeCallbacksAndMessages in onDestroy
		// does not touch it; the runnable gets the same handler and first runs 1000 ms later.
		Handler handler = new Handler();
		handler.postDelayed(new SpreadCountdownRunnable(SpreadFragment.this, handler) , 1000);
	}

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Returning true consumes every touch that reaches the root view, so it does not pass on
		// to views behind this layout.
		return true;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		view.setOnTouchListener(this);
	}

	@Override
	public void onStart() {
		CommonUtil.logDebug(TAG, "====onStart===");
		super.onStart();
	}

	@Override
	public void onDetach() {
		CommonUtil.logDebug(TAG, "====onDetach===");
		super.onDetach();
	}

	@Override
	public void onDestroy() {
		CommonUtil.logDebug(TAG, "====onDestroy===");
		// Pending messages and callbacks are removed and the adapter's handler link is cleared, so
		// no queued work reaches this fragment after it is destroyed.
		appList.clear();
		handler.removeCallbacksAndMessages(null);
		adapter.setHandler(null);
		super.onDestroy();
	}

	@Override
	public void onPause() {
		CommonUtil.logDebug(TAG, "====onPause===");
		super.onPause();
	}

	@Override
	public void onResume() {
		CommonUtil.logDebug(TAG, "====onResume===");
		// The star list is requested again on every resume, before super.onResume().
		loadStarList();
		super.onResume();
	}

	@Override
	public void onStop() {
		CommonUtil.logDebug(TAG, "====onStop===");
		super.onStop();
	}
}
