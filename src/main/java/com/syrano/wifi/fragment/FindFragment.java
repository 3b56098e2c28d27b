/*
 * Drives a discovery screen made of a banner pager with dot indicators, a navigation grid, a
 * four-item news block, a joke block, a movie strip, and horizontal game and app lists that can
 * start downloads. onShow and pull-to-refresh send network requests whose callback objects are
 * built with this fragment. The package-private parse methods append JSON entries into the
 * fragment's lists, and initSpreadViewPager, bindNewsItems and the list adapters render those
 * lists. Most clicks arrive in onClick, which opens WebViewActivity or MvListActivity, or posts a
 * message to uiHandler. loadNavigationArrays must run in onCreate before onCreateView builds the
 * grid, and both handlers exist from construction.
 */
package com.syrano.wifi.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.syrano.base.MvInfo;
import com.syrano.base.NavigationInfo;
import com.syrano.base.NewsInfo;
import com.syrano.base.SpreadAppInfo;
import com.syrano.base.ViewPagerImageInfo;
import com.syrano.commom.AppConstants;
import com.syrano.commom.CommonUtil;
import com.syrano.commom.LoadFileUtil;
import com.syrano.wifi.R;
import com.syrano.wifi.activity.MvListActivity;
import com.syrano.wifi.activity.WebViewActivity;
import com.syrano.wifi.adaper.FindNavigationAdapter;
import com.syrano.wifi.adaper.HorizontalListViewAdapter;
import com.syrano.wifi.adaper.HorzontalMediaAdapter;
import com.syrano.wifi.adaper.SpreadImagesAdapter;
import com.syrano.wifi.view.FindTabsView;
import com.syrano.wifi.view.InnerScrollView;
import com.syrano.wifi.view.MyGridView;
import com.syrano.wifi.view.MyScrollView;
import com.syrano.wifi.view.NewsItemView;
import com.syrano.wifi.view.NewsItemViewBig;
import com.syrano.wifi.view.PullToRefreshLayout;
import com.syrano.wifi.widget.HorizontalListView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FindFragment extends Fragment implements View.OnClickListener, PullToRefreshLayout.OnRefreshListener {
	private String TAG="FindFragment";
	/**
	 * List kind codes. The same value picks the game or the app list, adapter and data list in
	 * setItemText, updateAppProgress, refreshAppListItems, parseAppList and addDownload. It is
	 * also handed to each HorizontalListViewAdapter and carried as arg2 of MSG_UPDATE_APP
	 * messages.
	 */
	public static final int TYPE_GAME=1;
    public static final int TYPE_APP=2;
	/**
	 * Delay in milliseconds before scrollHandler receives its message after onShow.
	 */
	private static final long SCROLL_DELAY = 3000;
    /**
     * Message code that refreshAppListItems posts to uiHandler, with the adapter position in arg1
     * and the list kind in arg2.
     */
    public static final int MSG_UPDATE_APP = 4;
    
	HorizontalListViewAdapter gameAdapter;
	HorizontalListViewAdapter appAdapter;
    HorzontalMediaAdapter mediaAdapter;

    private SpreadImagesAdapter spreadAdapter;
    
    private FindNavigationAdapter navigationAdapter;
    
    private ViewGroup pointContainer;

    private ImageView[] tipDots;
    
    private HorizontalListView gameListView;
    
    private HorizontalListView appListView;
    LinearLayout mvLayout;
    HorizontalListView mediaListView;
    ViewPager spreadViewPager;
    PullToRefreshLayout refreshLayout;
    InnerScrollView innerScrollView;
    TextView jokeAbstractView;  // 笑话摘要

    private TextView newsLoadingView;  //新闻的loading视图
    private TextView mediaLoadingView;  //电影的loading视图
    private TextView gameLoadingView;  //游戏的loading视图
    private TextView appLoadingView;  //应用的loading视图
    private TextView jokesLoadingView;  //笑话的loading视图
    private TextView vpLoadingView;  //轮播图的loading视图

    private TextView moreNewsView;  // 查看更多新闻
    private TextView moreJokesView; // 查看更多笑话

    private FindTabsView gameTab;  //更多游戏标识
    private FindTabsView appTab;  //更多应用标识
    private FindTabsView newsTab;  //更多新闻标识
    private FindTabsView mediaTab;  //更多电影标识
    private FindTabsView jokeTab;  //更多笑话视图

    private NewsItemViewBig newsBigView;
    private NewsItemView newsNor1View;
    private NewsItemView newsNor2View;
    private NewsItemView newsNor3View;
    private TextView changeNewsView;  //换一批新闻
    private TextView changeJokesView;   //换一批笑话

    private MyGridView navigationGrid;
    FrameLayout viewPagerFrame;

    boolean isRefreshing;
    private MyScrollView outerScrollView;   //外层滚动视图

    List<SpreadAppInfo> appInfos=new ArrayList<SpreadAppInfo>();
    List<SpreadAppInfo> gameInfos=new ArrayList<SpreadAppInfo>();
    List<MvInfo> mvInfos=new ArrayList<MvInfo>();
    List<ViewPagerImageInfo> spreadImages=new ArrayList<ViewPagerImageInfo>();
	public boolean isVisible=false;  //显示当前页面时置为true
	public boolean isActive=false;
	boolean marketRequested=false;  //请求过市场数据后置为true，以防重复请求。
    boolean navigationRequested=false;
	boolean firstLoad=true;
	/**
	 * Compared with the clock in onShow: once more than thirty minutes have passed since this
	 * time, marketRequested is cleared and market data is fetched again. With the starting value 0
	 * the difference is the whole current epoch time, so the first check always clears the flag.
	 */
	long lastLoadTime=0;
	List<String> jokes=new ArrayList<String>();
	int jokeIndex=0;
	int pageIndex;
	/**
	 * Index into newsGroups of the group shown in the news block; onClick reads items 0 to 3 of
	 * this group.
	 */
	int newsPageIndex=0; 
    /**
     * Each inner list is one batch of news items, filled by parseNewsGroups and shown four at a
     * time by bindNewsItems.
     */
    List<List<NewsInfo>> newsGroups=new ArrayList<List<NewsInfo>>();
    /**
     * Raw list passed as the "cateTab" extra by openMvList, so its elements must be Parcelable for
     * the bundle to accept them.
     */
    List mvCategories=new ArrayList<>();  //电影的分类
    /**
     * Positions read from the navigation title and image arrays; each id becomes one grid entry,
     * and id 2 is the entry marked selected.
     */
    private int[] navigationIds = {0,1,2,3,4};
    private TypedArray navigationTitles;
    private TypedArray navigationImages;
    List<NavigationInfo> navigationInfos=new ArrayList<NavigationInfo>();

    private Boolean isFirstShow=false;
	Toast toast=null;

	@Override
    public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The typed arrays have to be loaded here, before onCreateView calls buildNavigationInfos,
		// which reads them.
		loadNavigationArrays();
	}
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Finds the child views, wires the adapters and listeners, and fills the navigation grid.
        // Every later method assumes these fields are set, so none of them should run before this
        // returns.
        View rootView=inflater.inflate(R.layout.fragment_find_layout, container,false);
        gameListView=(HorizontalListView)rootView.findViewById(R.id.lv_gamelist);
        appListView=(HorizontalListView)rootView.findViewById(R.id.lv_applist);
        mediaListView=(HorizontalListView)rootView.findViewById(R.id.lv_medialist);
        spreadViewPager=(ViewPager)rootView.findViewById(R.id.vp_spread);
        viewPagerFrame=(FrameLayout)rootView.findViewById(R.id.frame_viewPager);

         outerScrollView=(MyScrollView)rootView.findViewById(R.id.myscrollview);
         innerScrollView=(InnerScrollView)rootView.findViewById(R.id.inner_scrollview);
         innerScrollView.parentScrollView=outerScrollView;

        pointContainer=(ViewGroup)rootView.findViewById(R.id.ll_point);

        refreshLayout=(PullToRefreshLayout)rootView.findViewById(R.id.refresh_view);
        refreshLayout.setOnRefreshListener(this);

        jokeAbstractView=(TextView)rootView.findViewById(R.id.tv_joke_abstract);
        changeJokesView=(TextView)rootView.findViewById(R.id.tv_change_jokes);
        moreJokesView=(TextView)rootView.findViewById(R.id.tv_more_jokes);

        changeNewsView=(TextView)rootView.findViewById(R.id.tv_change_news);
        moreNewsView=(TextView)rootView.findViewById(R.id.tv_more_news);


        // The listener is built with this fragment and is called on global layout passes of the
        // movie strip's view tree.
        mediaListView.getViewTreeObserver().addOnGlobalLayoutListener(new HorizontalMediaLayoutListener(this));

        // Both adapters start with no data and share uiHandler; the list kind tells each one which
        // list it serves.
        appAdapter = new HorizontalListViewAdapter(getActivity(), null, uiHandler,TYPE_APP);
        appListView.setAdapter(appAdapter);
        gameAdapter = new HorizontalListViewAdapter(getActivity(), null, uiHandler,TYPE_GAME);
        gameListView.setAdapter(gameAdapter);

        newsBigView=(NewsItemViewBig)rootView.findViewById(R.id.news_big) ;
        newsNor1View=(NewsItemView)rootView.findViewById(R.id.news_nor_1);
        newsNor2View=(NewsItemView)rootView.findViewById(R.id.news_nor_2);
        newsNor3View=(NewsItemView)rootView.findViewById(R.id.news_nor_3);
        // Only the last small news item hides its divider.
        newsNor3View.setDivider(false);

        vpLoadingView=(TextView)rootView.findViewById(R.id.tv_loading_vp);
        newsLoadingView=(TextView)rootView.findViewById(R.id.tv_loading_news);
        mediaLoadingView=(TextView)rootView.findViewById(R.id.tv_loading_media);
        gameLoadingView=(TextView)rootView.findViewById(R.id.tv_loading_game);
        appLoadingView=(TextView)rootView.findViewById(R.id.tv_loading_app);
        jokesLoadingView=(TextView)rootView.findViewById(R.id.tv_loading_jokes);

        newsTab=(FindTabsView)rootView.findViewById(R.id.ll_morenews);
        newsTab.setText(R.string.find_news);
        newsTab.setLeftImage(R.drawable.icon_more_news);
        jokeTab=(FindTabsView)rootView.findViewById(R.id.ll_morejoke);
        jokeTab.setText(R.string.find_happy);
        jokeTab.setLeftImage(R.drawable.icon_more_jokes);
        mediaTab=(FindTabsView)rootView.findViewById(R.id.ll_moremedia);
        mediaTab.setText(R.string.find_movie);
        mediaTab.setLeftImage(R.drawable.icon_more_media);
        gameTab=(FindTabsView)rootView.findViewById(R.id.ll_moregame);
        gameTab.setText(R.string.find_game);
        gameTab.setLeftImage(R.drawable.icon_more_game);
        appTab=(FindTabsView)rootView.findViewById(R.id.ll_moreapp);
        appTab.setText(R.string.find_app);
        appTab.setLeftImage(R.drawable.icon_more_app);
        mvLayout=(LinearLayout)rootView.findViewById(R.id.ll_mv);

        navigationGrid=(MyGridView)rootView.findViewById(R.id.gridview);
        // The adapter receives the navigationInfos list object itself, so buildNavigationInfos
        // fills that same object in place with clear and add rather than replacing it.
        navigationAdapter=new FindNavigationAdapter(getActivity(),navigationInfos);
        navigationGrid.setAdapter(navigationAdapter);
        buildNavigationInfos();

        bindListeners();

        // 默认隐藏轮播图
        if(viewPagerFrame!=null){
            viewPagerFrame.setVisibility(View.GONE);
        }
        return rootView;
    }

    @SuppressLint("Recycle")
    private void loadNavigationArrays(){
        // These arrays are kept for the life of the fragment and not recycled, because
        // buildNavigationInfos reads them again each time the view is created. The lint annotation
        // silences the warning about not recycling them.
        navigationTitles = getResources().obtainTypedArray(R.array.navigation_titles);
        navigationImages = getResources().obtainTypedArray(R.array.navigation_images);
    }

    /**
     * Rebuilds the five grid entries from navigationIds. Clearing first stops duplicates when
     * onCreateView runs again for the same fragment.
     */
    private void buildNavigationInfos(){
        navigationInfos.clear();
        int index;
        for(index = 0;index<navigationIds.length;index++){
            // getResourceId returns the default 0 when a position holds no resource, so a missing
            // title or image yields an id of 0 rather than an exception.
            final int finalIndex = navigationIds[index];
            NavigationInfo info=new NavigationInfo(
                    navigationTitles.getResourceId(finalIndex,0),
                    navigationImages.getResourceId(finalIndex,0),
                     "",finalIndex);
            // Exactly one entry, the one with id 2, starts out selected.
            if(finalIndex==2){
                info.setSelected(true);
            }else{
                info.setSelected(false);
            }
            navigationInfos.add(info);
        }
    }

	/**
	 * The tabs, change and more links, and all four news items route to onClick. The movie strip,
	 * banner pager and navigation grid use their own listener objects, each built with this
	 * fragment.
	 */
	private void bindListeners(){
        gameTab.setOnClickListener(this);
        appTab.setOnClickListener(this);
        mediaTab.setOnClickListener(this);

		mediaListView.setOnItemClickListener(new FindMvItemClickListener(this));
		spreadViewPager.setOnPageChangeListener(new BannerPageChangeListener(this));
		spreadViewPager.setOnTouchListener(new FindTouchListener(this));

        changeJokesView.setOnClickListener(this);
        changeNewsView.setOnClickListener(this);

        newsBigView.setOnClickListener(this);
        newsNor1View.setOnClickListener(this);
        newsNor2View.setOnClickListener(this);
        newsNor3View.setOnClickListener(this);

        moreJokesView.setOnClickListener(this);
        moreNewsView.setOnClickListener(this);

        newsTab.setOnClickListener(this);
        jokeTab.setOnClickListener(this);
        navigationGrid.setOnItemClickListener(new NavigationItemClickListener(this));
	}

    @Override
	public void onClick(View v) {
		// Dispatches on view id. News items open the url of the matching entry in the current
		// group. Change links post their own view id to uiHandler. More links and tabs open a web
		// page or the movie list.
		switch (v.getId()) {
        case R.id.ll_morenews:
            openWebUrl(getMoreUrl(0));
            com.umeng.analytics.b.b(getActivity(),"10015");
            break;
         case R.id.news_big:
            // Skipped while no news has been parsed. Item 0 of the current group backs the big
            // view, and items 1 to 3 back the small ones.
            if(newsGroups.size()!=0){
                // A null url leaves the click with no effect.
                if(newsGroups.get(newsPageIndex).get(0).getUrl()==null){
                    break;
                }
                openWebUrl(newsGroups.get(newsPageIndex).get(0).getUrl());
                com.umeng.analytics.b.b(getActivity(),"10017");
            }
            break;
        case R.id.news_nor_1:
            if(newsGroups.size()!=0){
                if(newsGroups.get(newsPageIndex).get(1).getUrl()==null){
                    break;
                }
                openWebUrl(newsGroups.get(newsPageIndex).get(1).getUrl());
                com.umeng.analytics.b.b(getActivity(),"10018");
            }
            break;
        case R.id.news_nor_2:
            if(newsGroups.size()!=0){
                if(newsGroups.get(newsPageIndex).get(2).getUrl()==null){
                    break;
                }
                openWebUrl(newsGroups.get(newsPageIndex).get(2).getUrl());
                com.umeng.analytics.b.b(getActivity(),"10019");
            }
            break;
        case R.id.news_nor_3:
            if(newsGroups.size()!=0){
                if(newsGroups.get(newsPageIndex).get(3).getUrl()==null){
                    break;
                }
                openWebUrl(newsGroups.get(newsPageIndex).get(3).getUrl());
                com.umeng.analytics.b.b(getActivity(),"10020");
            }
            break;
        case R.id.tv_change_news:
            // The view id itself serves as the message code, so uiHandler must handle
            // R.id.tv_change_news; the same holds for the joke link below.
            uiHandler.sendEmptyMessage(R.id.tv_change_news);
            com.umeng.analytics.b.b(getActivity(),"10021");
            break;
        case R.id.tv_more_news:
            openWebUrl(getMoreUrl(0));
            com.umeng.analytics.b.b(getActivity(),"10016");
            break;
        case R.id.ll_morejoke:
            // Builds the same url as getMoreUrl(1), but directly.
            openWebUrl(CommonUtil.buildTokenUrl("Joke.run"));
            com.umeng.analytics.b.b(getActivity(),"10022");
            break;
        case R.id.tv_change_jokes:
            uiHandler.sendEmptyMessage(R.id.tv_change_jokes);
            com.umeng.analytics.b.b(getActivity(),"10024");
            break;
        case R.id.tv_more_jokes:
            openWebUrl(getMoreUrl(1));
            com.umeng.analytics.b.b(getActivity(),"10023");
            break;
        case R.id.ll_moremedia:
            // Opens the movie list rather than a web page, passing the current category list.
            openMvList();
            com.umeng.analytics.b.b(getActivity(),"10025");
            break;
        case R.id.ll_moregame:
            openWebUrl(getMoreUrl(3));
            com.umeng.analytics.b.b(getActivity(),"10027");
            break;
        case R.id.ll_moreapp:
            openWebUrl(getMoreUrl(4));
            com.umeng.analytics.b.b(getActivity(),"10030");
            break;
		}
	}

    public void onShow(){
        CommonUtil.logDebug(TAG,"========showCurrentFragment===");

        // 1000*60*30 is 1,800,000 ms, which is thirty minutes.
        if(System.currentTimeMillis()-lastLoadTime>1000*60*30){
            marketRequested=false;
        }
        // Allows one market request per window. The same 1,800,000 ms is passed on as the request
        // delay.
        if(!marketRequested){
            refreshMarket(1000*60*30);
        }
        isVisible=true;

        // Clearing all pending messages first means repeated onShow calls leave a single message
        // of code 0 queued, due 3,000 ms later.
        scrollHandler.removeCallbacksAndMessages(null);
        scrollHandler.sendEmptyMessageDelayed(0, SCROLL_DELAY);

    }

    /**
     *  刷新首页数据并请求应用列表
     */
    private void refreshMarket(long delay){
        // Sends the movie requests, then sets the flag so onShow does not repeat this until its
        // time check clears it. "Market.getList" goes out with the given delay and a
        // FindDataCallback holding this fragment.
        requestHomeData();
        marketRequested = true;
        CommonUtil.sendApiRequest(new FindDataCallback(this), true, delay, "Market.getList");
    }

	private void setupTipDots(){
		// Old dots are removed first, so a second call with a different image count does not stack
		// dots. With zero images the container ends up empty and tipDots becomes a zero-length
		// array.
		pointContainer.removeAllViews();
		tipDots=new ImageView[spreadImages.size()];  //每张轮播图对应一个点
		for(int i=0;i<tipDots.length;i++){
			ImageView tip=new ImageView(getActivity());
			tip.setLayoutParams(new ViewGroup.LayoutParams(15, 15));
			tipDots[i]=tip;
			// The first dot starts selected; updateTipDots moves the selection later.
			if(i==0){
				tipDots[i].setBackgroundResource(R.drawable.tips_selected);
			}else{
				tipDots[i].setBackgroundResource(R.drawable.tips_unselected);
			}

			// Each dot is added with these wrap-content params. Their margins of 10 on each side
			// put 20 between neighbouring dots.
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
					new ViewGroup.LayoutParams(
							ViewGroup.LayoutParams.WRAP_CONTENT,
							ViewGroup.LayoutParams.WRAP_CONTENT));
			lp.leftMargin = 10;       //LayoutParams 设置ImageView 点之间的距离
			lp.rightMargin= 10;
			pointContainer.addView(tip,lp);
		}
	}

	/**
	 * Changes the button text of one visible row of the game or app list. type must be TYPE_GAME
	 * or TYPE_APP, because any other value leaves listView null. Rows outside the left-to-right
	 * range are left alone.
	 */
	void setItemText(int index,String text,int type){
        HorizontalListView listView=null;
        if(type==TYPE_GAME){
            listView=gameListView;
        }else if(type==TYPE_APP){
            listView=appListView;
        }
        int left=listView.getLeftViewIndex();
        int right=listView.getRightViewIndex();
        if(index>=left&&index<=right){
            // Child positions are offset by one from left: with left 2, item 5 maps to child 2.
            // The tag check leaves rows that hold no AppViewHolder untouched.
            View view=listView.getChildAt(index-left-1);
            if( index-left-1>=0 && view.getTag() instanceof HorizontalListViewAdapter.AppViewHolder ){
                HorizontalListViewAdapter.AppViewHolder holder=(HorizontalListViewAdapter.AppViewHolder) view.getTag();
                holder.setButtonText(text);
            }
        }
	}

	/**
	 * Stores a new install state and progress on the item at index in the chosen adapter. Only the
	 * data object changes here, and an unknown listType or a null item does nothing.
	 */
	void updateAppProgress(int index,int flag,int currentSize,int listType){
        SpreadAppInfo info=null;
        if(listType==TYPE_GAME){
            info=(SpreadAppInfo)gameAdapter.getItem(index);
        }else if(listType==TYPE_APP){
            info=(SpreadAppInfo)appAdapter.getItem(index);
        }
		if(info!=null){
			info.setInstallType(flag);
			info.setLoadProgress(currentSize);
		}
	}

	/*呈现轮播图*/
	final void initSpreadViewPager(){
       // Builds a fresh adapter over spreadImages on every call, then resets the dots to match the
       // image count.
       spreadAdapter=new SpreadImagesAdapter(getActivity(), spreadImages, uiHandler);
       spreadViewPager.setAdapter(spreadAdapter);
       // Opens at size*100, a multiple of the image count. With 4 images the pager starts at page
       // 400; with none it starts at page 0.
       spreadViewPager.setCurrentItem(spreadImages.size() * 100);
       setupTipDots();
	}

    /*刷新游戏或应用列表中可见项的状态*/
	void refreshAppListItems(int type){
        // Walks the visible rows of one list. Items in state 3 move to state 4, and each row
        // holder gets a fresh title, icon, item and button text. The same type rule as setItemText
        // applies.
        HorizontalListViewAdapter adapter=null;
        HorizontalListView view=null;
        if(type==TYPE_GAME){
            view=gameListView;
            adapter=gameAdapter;
        }else if(type==TYPE_APP){
            view=appListView;
            adapter=appAdapter;
        }
        int left=view.getLeftViewIndex();
        int i=0;
        for(int index=left;index<view.getRightViewIndex();index++,i++){
            // The adapter item is one past the loop index, so index+1 must be a valid adapter
            // position. Skipped rows still advance i, because continue runs the loop update.
            if(index+1<0||index+1>=adapter.getCount()){
                continue;
            }
            SpreadAppInfo info=(SpreadAppInfo)adapter.getItem(index+1);
            // 初始状态(3)改为等待下载(4)，并通知刷新
            if(info.getInstallType()==3){
                info.setInstallType(4);
                // Each changed item posts MSG_UPDATE_APP with its adapter position in arg1 and its
                // list kind in arg2.
                Message msg=uiHandler.obtainMessage();
                msg.what=MSG_UPDATE_APP;
                msg.arg1=index+1;
                msg.arg2=type;
                uiHandler.sendMessage(msg);
             }
            // Child i pairs with adapter item index+1: with left 0, child 0 shows item 1.
            View child=view.getChildAt(i);
            if(child!=null&&child.getTag() instanceof HorizontalListViewAdapter.AppViewHolder){
                HorizontalListViewAdapter.AppViewHolder holder=(HorizontalListViewAdapter.AppViewHolder)child.getTag();
                holder.setTitle(info.getAppName());
                holder.loadIcon(info.getIconUrl());
                holder.setAppInfo(info);
                // States 0, 1, 2, 4 and 5 each choose their own button string. Any other state
                // keeps the current text.
                if(info.getInstallType()==0){
                    holder.setButtonText(R.string.download_open);
                }else if(info.getInstallType()==1){
                    holder.setButtonText(R.string.download_load);
                }else if(info.getInstallType()==2){
                    holder.setButtonText(R.string.download_install);
                }else if(info.getInstallType()==4){
                    holder.setButtonText(R.string.download_wait);
                }else if(info.getInstallType()==5){
                    holder.setButtonText(R.string.download_pause);
                }
            }
        }
	}



	/**
	 * Appends one SpreadAppInfo per key of jsonObject to appInfos or gameInfos. It never clears
	 * them, so a caller reloading a list must empty it first. An entry that is not a JSON object
	 * is printed and skipped, and the remaining entries still parse.
	 */
	void parseAppList(JSONObject jsonObject,int type){
		Iterator keyIterator = jsonObject.keys();
		// 解析一个列表
		while (keyIterator.hasNext()) {
			String key = (String) keyIterator.next();
			JSONObject object;
			try {
				object = jsonObject.getJSONObject(key);
				SpreadAppInfo entity = SpreadAppInfo.parseData(object, type);
                try {
                    // Finding the package installed on the device marks the entry as state 0,
                    // whatever state the server sent.
                    getActivity().getPackageManager().getPackageInfo(entity.getPackageName(), PackageManager.GET_UNINSTALLED_PACKAGES);
                    entity.setInstallType(0);  // 可以打开
                } catch (PackageManager.NameNotFoundException e) {
                    // When the package is not installed, an entry sent as state 2 falls back to
                    // state 1 if no readable archive exists at the apk directory plus its save
                    // name. Other states are kept.
                    if (entity.getInstallType() == 2) {
                        PackageManager pm = getActivity().getPackageManager();
                        PackageInfo info = pm.getPackageArchiveInfo(CommonUtil.getApkDir() + entity.getSaveName(), PackageManager.GET_ACTIVITIES);
                        if (info == null) {
                            entity.setInstallType(1);  // 未下载
                        }
                    }
                }
				// With a type other than TYPE_APP or TYPE_GAME the entry is parsed and then
				// dropped.
				if (type == TYPE_APP) {
					appInfos.add(entity);
				} else if (type == TYPE_GAME) {
					gameInfos.add(entity);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Appends one MvInfo per key to mvInfos without clearing it; a value that is not an object is
	 * printed and skipped.
	 */
	void parseMvList(JSONObject jsonObject){
		Iterator keyIterator = jsonObject.keys();
		while (keyIterator.hasNext()) {
			String key = (String) keyIterator.next();
			JSONObject object;
			try {
				object = jsonObject.getJSONObject(key);
				MvInfo mvInfo=MvInfo.parseData(object);
				mvInfos.add(mvInfo);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Appends each value as text to jokes, in the order keys() yields them, without clearing jokes
	 * first.
	 */
	void parseJokes(JSONObject jsonObject){
		Iterator keyIterator = jsonObject.keys();
		while (keyIterator.hasNext()) {
			String key = (String) keyIterator.next();
			String string;
			try {
				string = jsonObject.getString(key).toString();
                jokes.add(string);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
	

	/**
	 * Each top-level value is one group object whose values are news objects. Every group that
	 * parses becomes one inner list appended to newsGroups.
	 */
	void parseNewsGroups(JSONObject jsonObject){
		Iterator groupKeys = jsonObject.keys();
        List<NewsInfo> newsInfos;
        JSONObject newsObject;
        
		while (groupKeys.hasNext()) {
			String key = (String) groupKeys.next();
			 // A fresh list per group. The catch wraps the whole group, so one bad item drops that
			 // group along with the items already read, while later groups still parse.
			 newsInfos = new ArrayList<NewsInfo>();
			 JSONObject object;
			try {
				object = jsonObject.getJSONObject(key);
				Iterator keyIterator = object.keys();
				while (keyIterator.hasNext()) {
					key = (String) keyIterator.next();
					newsObject = object.getJSONObject(key);
					JSONObject images = newsObject.getJSONObject("images");
					
					ArrayList<String> img=new ArrayList<String>();
					// The images object is read by the keys "0", "1" and so on, up to its length.
					// For 3 entries, keys "0" to "2" must exist; a missing key throws and drops
					// the group.
					for(int i=0;i<images.length();i++){
						img.add(i, images.getString(""+i));
					}
					NewsInfo entity = NewsInfo.fromJson(newsObject,img);
					newsInfos.add(entity);
				}
				newsGroups.add(newsInfos);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		
	}
	
	/**
	 * Appends one banner entry per key to spreadImages without clearing it; initSpreadViewPager
	 * and setupTipDots size themselves from this list.
	 */
	void parseSpreadImages(JSONObject jsonObject){
		Iterator keyIterator = jsonObject.keys();
		while (keyIterator.hasNext()) {
			String key = (String) keyIterator.next();
			JSONObject object;
			try {
				object = jsonObject.getJSONObject(key);
				ViewPagerImageInfo entity = ViewPagerImageInfo.parseViewPagerImageInfo(object);
				spreadImages.add(entity);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	// 更新小圆点
    void updateTipDots(int position){
        // Selects the dot at position and clears the rest; a position outside the array leaves
        // every dot unselected. Nothing happens before setupTipDots has run.
        if(tipDots!=null&&tipDots.length>0){
            for(int i=0;i<tipDots.length;i++){
                if(i==position){
                    tipDots[i].setBackgroundResource(R.drawable.tips_selected);
                }else{
                    tipDots[i].setBackgroundResource(R.drawable.tips_unselected);
                }
            }
         }
    }

    /**
     * Expects one group with at least four items: item 0 fills the big view and items 1 to 3 fill
     * the small ones. The parameter hides the field of the same name. Each view shows the item's
     * first tag as its image, or null when the item has no tags.
     */
    void bindNewsItems(List<NewsInfo> newsGroups){
        // 大图
        if(newsGroups.get(0).getTags().size()!=0){
            newsBigView.setImage(newsGroups.get(0).getTags().get(0));
        }else{
            newsBigView.setImage(null);
        }
        newsBigView.setTitleText(newsGroups.get(0).getTitle());

        // 小图
        if(newsGroups.get(1).getTags().size()!=0){
            newsNor1View.setImage(newsGroups.get(1).getTags().get(0));
        }else{
            newsNor1View.setImage(null);
        }
        newsNor1View.setTitleText(newsGroups.get(1).getTitle());

        if(newsGroups.get(2).getTags().size()!=0){
            newsNor2View.setImage(newsGroups.get(2).getTags().get(0));
        }else{
            newsNor2View.setImage(null);
        }
        newsNor2View.setTitleText(newsGroups.get(2).getTitle());

        if(newsGroups.get(3).getTags().size()!=0){
            newsNor3View.setImage(newsGroups.get(3).getTags().get(0));
        }else{
            newsNor3View.setImage(null);
        }
        newsNor3View.setTitleText(newsGroups.get(3).getTitle());
    }

	/**
	 * The intent is built from getActivity(), so this needs the fragment to be attached.
	 */
	final void openMvList(){
		Intent intent = new Intent();
		intent.setClass(getActivity(), MvListActivity.class);
        Bundle bundle = new Bundle();
        // The category list goes into the bundle as the "cateTab" parcelable list.
        bundle.putParcelableArrayList("cateTab",(ArrayList) mvCategories);
        intent.putExtras(bundle);
		startActivity(intent);
	}

    /**
     * Opens the page inside WebViewActivity, passed as the "url" extra. An empty string from
     * getMoreUrl is passed on unchanged.
     */
    void openWebUrl(String weburl){
        Intent intent = new Intent();
        intent.setClass(getActivity(), WebViewActivity.class);
        intent.putExtra("url", weburl);
        startActivity(intent);
    }

    /**
     * Maps a section code to a token url: 0 and 1 use the news and joke endpoints, and 3 and 4 use
     * the market endpoint with category 1 and 2. Code 2 and any unknown code fall to default and
     * return the empty string.
     */
    String getMoreUrl(int moreType){
        String url = "";
        switch(moreType){
            case 0:
                url = CommonUtil.buildTokenUrl("news.run");
                break;
            case 1:
                url = CommonUtil.buildTokenUrl("Joke.run");
                break;
            case 3:
                url = CommonUtil.buildTokenUrl("Market.run","category=1");
                break;
            case 4:
                url = CommonUtil.buildTokenUrl("Market.run","category=2");
                break;
            default:
                break;
        }
        return url;
    }

	@Override
	public void onDestroy() {
		// These lifecycle overrides only log before calling through to the superclass.
		CommonUtil.logDebug(TAG, "====onDestroy===");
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
		super.onResume();
	}
	@Override
	public void onStop() {
		CommonUtil.logDebug(TAG, "====onStop===");
		super.onStop();
	}
	
	/**
	 * Load-more from the pull layout is accepted and ignored.
	 */
	@Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {

    }

	/**
	 * Looks up the item by position in the chosen adapter. It hands the item to the download
	 * helper with a listener bound to this fragment, the position and the list kind. An unknown
	 * type passes a null item.
	 */
	void addDownload(int position, int type) {
        SpreadAppInfo info=null;
        if(type==TYPE_GAME){
            info = (SpreadAppInfo) gameAdapter.getItem(position);
        }else if(type==TYPE_APP){
            info = (SpreadAppInfo) appAdapter.getItem(position);
        }
		CommonUtil.logDebug(TAG,"==============addDownload=============");
		LoadFileUtil.downloadApp(info, 1, new DownloadProgressListener(this,position,type));
	}

    // 下拉刷新
	@Override
	public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        // Same requests as refreshMarket, but with no delay and with FindRefreshCallback handling
        // the market reply.
        requestHomeData();
        // Marking the market as requested here keeps the next onShow from asking again until its
        // thirty-minute check clears the flag.
        marketRequested = true;
        CommonUtil.sendApiRequest(new FindRefreshCallback(this),true,0,"Market.getList");
    }

    private void requestHomeData(){
        // Sends the movie index and category list GET requests. Both refreshMarket and
        // pull-to-refresh call this, each with callbacks holding this fragment.
        CommonUtil.sendGetRequest(new MvListCallback(this),AppConstants.MV_INDEX_URL);
        CommonUtil.sendGetRequest(new CateTabCallback(this),AppConstants.MV_CATELIST_URL);
    }

    /**
     * Field initializers run when the fragment is constructed, so this handler exists before
     * onCreateView passes it to the adapters, even though it is declared further down.
     */
    Handler uiHandler=new FindMessageHandler(this);

    int lastProgress=0;

    /**
     * Receives the delayed message of code 0 that onShow queues after clearing any earlier one.
     */
    Handler scrollHandler=new BannerAutoScrollHandler(this);

	/**
	 * Shows or hides all six loading labels together. While loading it also makes the change-news
	 * and change-jokes links unclickable, so taps on them do not reach onClick.
	 */
	void setLoadingVisible(boolean isVisible){
        if(isVisible){
            vpLoadingView.setVisibility(View.VISIBLE);
        	newsLoadingView.setVisibility(View.VISIBLE);
            mediaLoadingView.setVisibility(View.VISIBLE);
            gameLoadingView.setVisibility(View.VISIBLE);
            appLoadingView.setVisibility(View.VISIBLE);
            jokesLoadingView.setVisibility(View.VISIBLE);
            changeNewsView.setClickable(false);
            changeJokesView.setClickable(false);
        }else{
            vpLoadingView.setVisibility(View.GONE);
        	newsLoadingView.setVisibility(View.GONE);
            mediaLoadingView.setVisibility(View.GONE);
            gameLoadingView.setVisibility(View.GONE);
            appLoadingView.setVisibility(View.GONE);
            jokesLoadingView.setVisibility(View.GONE);
            changeNewsView.setClickable(true);
            changeJokesView.setClickable(true);
        }
	}

}
