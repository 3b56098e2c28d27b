/*
 * Lists the download tasks held by DownloadManager as swipeable rows, each with an install state,
 * and shows a blank layout when there are none. onResume rebuilds two parallel lists,
 * downloadTasks and appInfos. The adapter shares the appInfos list object, so positions passed to
 * startDownload and updateItemProgress index into it. The handler is passed to the adapter, and
 * the row menu, long-click and progress listeners are separate classes that are each given this
 * activity.
 */
package com.syrano.wifi.activity;

import android.annotation.SuppressLint;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import com.syrano.base.BaseActivity;
import com.syrano.base.SpreadAppInfo;
import com.syrano.commom.CommonUtil;
import com.syrano.commom.LoadFileUtil;
import com.syrano.download.DownloadManager;
import com.syrano.download.DownloadTask;
import com.syrano.wifi.R;
import com.syrano.wifi.adaper.DownloadListAdaper;
import com.syrano.wifi.swipemenu.SwipeMenuLayout;
import com.syrano.wifi.swipemenu.SwipeMenuListView;

import java.util.ArrayList;
import java.util.List;

public class DownloadListActivity extends BaseActivity
{
	private SwipeMenuListView listView;
	private DownloadListAdaper adapter;
	private LinearLayout blankView;// 空白布局

	private String TAG = "DownloadListActivity";
	/**
	 * Kept parallel to appInfos: loadDownloads appends to both in the same step and skips null
	 * tasks for both, so index i names the same download in each.
	 */
	List<DownloadTask> downloadTasks;
	List<SpreadAppInfo> appInfos;

	@SuppressLint("HandlerLeak")
	Handler handler = new DownloadListHandler(this);
	int lastProgress = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		CommonUtil.logDebug(TAG, "=======onCreate======");
		setContentView(R.layout.activity_download_manager);
		listView = (SwipeMenuListView) findViewById(R.id.lv_download_list);
		blankView = (LinearLayout) findViewById(R.id.ll_blank);

		appInfos = new ArrayList<SpreadAppInfo>();
		downloadTasks = new ArrayList<DownloadTask>();
		initListView();
	}

	/**
	 * 初始化数据列表
	 */
	private void initListView()
	{
		// The adapter gets the same appInfos object that loadDownloads clears and refills in
		// place, so notifyDataSetChanged is enough to show new content.
		adapter = new DownloadListAdaper(getApplication(), appInfos, handler);
		listView.setAdapter(adapter);
		// step 1. create a MenuCreator
		DownloadMenuCreator creator = new DownloadMenuCreator(this);

		// set creator
		listView.setMenuCreator(creator);

		// step 2. listener item click event
		listView.setOnMenuItemClickListener(new DeleteMenuItemListener(this));

		// 监听列表长按事件
		listView.setOnItemLongClickListener(new DownloadListLongClickListener(this));

	}

	/**
	 * 监听下载状态，与进度。
	 * 
	 * @param position
	 * @param message
	 * @param progress
	 */
	void updateItemProgress(int position, String message, int progress)
	{

		// Only on-screen rows are updated, directly on their views; the child index is position
		// minus the first visible position, so with rows 5 to 9 visible, position 7 maps to child
		// 2.
		int firstVisiblePosition = listView.getFirstVisiblePosition();
		int lastVisiblePosition = listView.getLastVisiblePosition();
		if (position < firstVisiblePosition || position > lastVisiblePosition)
		{
			// 如果是不可见item不进行操作步骤
			return;
		}
		// 获取当前可见item
		View effectView = listView.getChildAt(position - firstVisiblePosition);

		// Returns quietly unless the row is a SwipeMenuLayout whose content view carries a
		// DownloadViewHolder tag, which guards the cast below.
		if (!(effectView instanceof SwipeMenuLayout))
		{
			return;
		}
		if (!(((SwipeMenuLayout) effectView).getContentView().getTag() instanceof DownloadListAdaper.DownloadViewHolder))
		{
			return;
		}

		// 安装进度TextView
		DownloadListAdaper.DownloadViewHolder viewHolder = (DownloadListAdaper.DownloadViewHolder) ((SwipeMenuLayout) effectView).getContentView().getTag();
		viewHolder.setStateText(message);
		viewHolder.setProgress(progress);
	}

	// 刷新列表
	final void refreshList()
	{
		adapter.setList(appInfos);
		adapter.notifyDataSetChanged();
		// Only switches to the blank layout; showing the list again when items exist is left to
		// loadDownloads.
		if (appInfos.size() == 0)
		{
			listView.setVisibility(View.GONE);
			blankView.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 查询已经添加的下载
	 */
	private void loadDownloads()
	{
		// Both lists are cleared first so repeated onResume calls do not append duplicates.
		downloadTasks.clear();
		appInfos.clear();
		List<DownloadTask> tasks = DownloadManager.getInstance().getDownloadTasks();
		if (tasks.size() > 0)
		{
			for (int i = 0; i < tasks.size(); i++)
			{
				DownloadTask task = tasks.get(i);
				if (task == null)
				{
					continue;
				}
				downloadTasks.add(task);
				SpreadAppInfo appInfo = new SpreadAppInfo();
				appInfo.setAppName(task.getTitle());
				appInfo.setApkUrl(task.getUrl());
				appInfo.setIconUrl(task.getIcon());
				appInfo.setPackageName(task.getApkPackage());
				appInfo.setSize(task.getTotalSize());
				// After checkInstallType, type 0 is forced when the package manager knows the
				// package; otherwise a type of 2 drops to 1 when the saved file in the apk
				// directory cannot be parsed as an archive.
				SpreadAppInfo.checkInstallType(appInfo, true);
				try
				{
					getPackageManager().getPackageInfo(appInfo.getPackageName(), PackageManager.GET_UNINSTALLED_PACKAGES);
					appInfo.setInstallType(0);
				} catch (PackageManager.NameNotFoundException e)
				{
					if (appInfo.getInstallType() == 2)
					{
						PackageInfo pi = getPackageManager().getPackageArchiveInfo(CommonUtil.getApkDir() + appInfo.getSaveName(), PackageManager.GET_ACTIVITIES);
						if (pi == null)
						{
							appInfo.setInstallType(1);
						}
					}
				}
				appInfos.add(appInfo);
			}
			adapter.setList(appInfos);
			adapter.notifyDataSetChanged();
		}
		// Also runs when there are no tasks; in that case the adapter is not notified and the list
		// is simply hidden.
		if (appInfos.size() == 0)
		{
			listView.setVisibility(View.GONE);
			blankView.setVisibility(View.VISIBLE);
		} else
		{
			listView.setVisibility(View.VISIBLE);
			blankView.setVisibility(View.GONE);
		}
	}

	/**
	 * 添加下载
	 * 
	 * @param listViewPosition
	 */
	void startDownload(int listViewPosition)
	{
		// listViewPosition must be valid for appInfos as last built, or get throws
		// IndexOutOfBoundsException.
		SpreadAppInfo appInfo = appInfos.get(listViewPosition);
		CommonUtil.logDebug(TAG, "==============addDownload=============");

		LoadFileUtil.downloadApp(appInfo, 1, new DownloadProgressListener(this, appInfo));
	}

	@Override
	protected void onResume()
	{
		// Reloading on every resume picks up task changes made while this screen was not visible.
		loadDownloads();
		super.onResume();
	}

	int dpToPx(int dp)
	{
		// Scales by display density and truncates, so 48 dp at density 1.5 gives 72 px.
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
	}
}
