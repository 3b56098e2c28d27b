/*
 * Lists media items of one category in a pull-to-refresh list that pages further when scrolled to
 * the end. onCreateView builds the adapter and asks for page 1, a pull down asks for page 1 again,
 * and each load-more bumps pageNum and asks for the next page. Every request URL comes from
 * CommonUtil.buildMediaUrl with the category and a page number, and each kind of request has its
 * own callback class holding this fragment. parseMvResponse turns a response into MvInfo entries
 * and hands them to MvListHandler as message 4.
 */
package com.syrano.wifi.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.syrano.base.MvInfo;
import com.syrano.commom.CommonUtil;
import com.syrano.wifi.R;
import com.syrano.wifi.adaper.MvListAdapter;
import com.syrano.wifi.view.ConnectPullListView;
import com.syrano.wifi.view.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MvListFragment extends Fragment implements ConnectPullListView.OnLoadMoreListener, PullToRefreshLayout.OnRefreshListener {
	 private String logTag = "MvListFragment";
	 private String category;
	 ConnectPullListView listView;
	 MvListAdapter adapter;
	 PullToRefreshLayout refreshLayout;
	 /**
	  * Parsed items gather here; the adapter shows pendingMvList instead.
	  */
	 List<MvInfo> mvList=new ArrayList<MvInfo>();
	 List<MvInfo> pendingMvList=new ArrayList<MvInfo>();
	 Handler handler=new MvListHandler(this);
	 Context context;
	 private boolean isLoading = false;
	 private boolean hasMoreData = true;
	 /**
	  * The last page requested by paging; starts at 1 for the first load.
	  */
	 int pageNum = 1;
	 private boolean isLoadingMore;
	 private boolean isRefreshing;
	 private LinearLayout loadingLayout;
	 
	 /**
	  * The category chosen here decides every media URL this fragment builds. It is kept in the
	  * arguments, so a page that the system makes again lists the same category.
	  */
	 public MvListFragment(Context c,String category) {
		  this.category=category;
		  this.context=c;
		  Bundle args = new Bundle();
		  args.putString("category", category);
		  setArguments(args);
	 }

	 /**
	  * Used when the system re-creates the fragment; the category then has to come from arguments.
	  */
	 public MvListFragment() {
	 }

	 @Override
	 public void onCreate(Bundle savedInstanceState) {
	  super.onCreate(savedInstanceState);
	  // getArguments() is null if no arguments were set, so a fragment built with the empty
	  // constructor needs a "category" argument before onCreate.
	  category = getArguments().getString("category");
	  // Replaces the context given to the constructor with the hosting activity.
	  context = getActivity();
	 }

	 @Override
	 public void onActivityCreated(Bundle savedInstanceState) {
	  super.onActivityCreated(savedInstanceState);
	 }
	 @Override
	 public View onCreateView(LayoutInflater inflater, ViewGroup container,
	   Bundle savedInstanceState) {
	  View rootView = inflater.inflate(R.layout.fragment_mv_layout,
	    container, false);
	  listView = (ConnectPullListView) rootView.findViewById(R.id.lv_mv);
	  listView.setCanPullUp(true);
	  listView.setCanRefresh(true);
	  refreshLayout= (PullToRefreshLayout) rootView.findViewById(R.id.refresh_view);
	  refreshLayout.setOnRefreshListener(this);
	  // The adapter holds the pendingMvList object itself and the application context.
	  adapter = new MvListAdapter(getActivity().getApplicationContext(), pendingMvList);
	  listView.setAdapter(adapter);
	  listView.setOnLoadMoreListener(this);
	  loadingLayout = (LinearLayout)rootView.findViewById(R.id.ll_blank2);
	 
	  requestMvPage(pageNum,category);	  
	  bindItemClick();	
	  return rootView;
	 }
	 
	 //加载数据
	 private void requestMvPage(int pageNum,String tag) {
		 // requestMvPage takes (pageNum, tag), while requestCategoryPage takes (tag, pageNum).
		 String  url=CommonUtil.buildMediaUrl(tag, pageNum);
		 CommonUtil.sendGetRequest(new MvListLoadMoreCallback(this), url);
    }
	 
	 //绑定事件
	 private void bindItemClick(){
		 listView.setOnItemClickListener(new MvItemClickListener(this));
	 }
	 
	
	 @Override
	 public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {		 
		  // Refresh starts again from page 1; MvListRefreshCallback then resets pageNum to 1.
		  String  url=CommonUtil.buildMediaUrl(category, 1);
			 CommonUtil.sendGetRequest(new MvListRefreshCallback(this), url);
	 }	 

	//请求分类
	 private void requestCategoryPage(String tag,int pageNum) {
		 String  url=CommonUtil.buildMediaUrl(tag, pageNum);
		 CommonUtil.sendGetRequest(new MvListHasMoreCallback(this), url);
	 }
	 
	 //解析列表数据并发送给handler
	 private void parseMvResponse(JSONObject resp) {
		// Each top-level key's value is parsed as one item; a value that raises JSONException is
		// logged and skipped, and the rest are still added.
		Iterator<String> iterator =resp.keys();
        while (iterator.hasNext()) {
            String key = iterator.next();
            MvInfo mvInfo;
			try {
				mvInfo = MvInfo.parseData(resp.getJSONObject(key));
				// mvList is never cleared here, so repeated parses add on to earlier entries.
				mvList.add(mvInfo);
			} catch (JSONException e) {
				e.printStackTrace();
			}
        }
        Message msg=handler.obtainMessage();
 		// The message carries the mvList object itself, not a copy.
 		msg.obj=mvList;
 		msg.what=4;
 		handler.sendMessage(msg);
	 }
	 
	 @Override
	 public void onLoadMore() {
		 // Incremented before requesting, so the first load-more after page 1 asks for page 2.
		 pageNum++;
		  Log.i("pageNum", pageNum+"+++++"+category);
		  requestCategoryPage(category,pageNum);
	 }
	@Override
	public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
	}
}
