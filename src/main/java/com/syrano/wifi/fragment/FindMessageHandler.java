package com.syrano.wifi.fragment;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;

import com.syrano.commom.CommonUtil;
import com.syrano.wifi.R;
import com.syrano.wifi.activity.FindAppActivity;
import com.syrano.wifi.activity.WebViewActivity;

import java.util.List;

/**
 * Message codes: 1 is a finished download carrying an install intent, 2 is parsed data, 4 and 5
 * report download state, 3 carries a package name to launch, 6 carries WebView extras, 7 and 8
 * show or hide mvLayout, and 10 ends a refresh.
 */
class FindMessageHandler extends Handler
{
  final FindFragment fragment;

  FindMessageHandler(FindFragment paramFindFragment)
  {
    super();
    fragment = paramFindFragment;
  }

  @Override
  public void handleMessage(Message paramMessage)
  {
    if (paramMessage.what == 1)
    {
      // arg1 is the item position and arg2 the list index, both set by DownloadProgressListener.
      CommonUtil.launchIntent((Intent)paramMessage.obj);
      if (this.fragment.getActivity() != null)
      {
        this.fragment.setItemText(paramMessage.arg1, "秒装", paramMessage.arg2);
        this.fragment.updateAppProgress(paramMessage.arg1, 2, 0, paramMessage.arg2);
      }
    }
    else if (paramMessage.what == 2)
    {
      // firstLoad means the list sizes changed, so adapters are fully notified. Otherwise only
      // refreshAppListItems runs for lists 1 and 2.
      if (this.fragment.firstLoad)
      {
        this.fragment.appAdapter.setList(this.fragment.appInfos);
        this.fragment.appAdapter.notifyDataSetChanged();
        this.fragment.gameAdapter.setList(this.fragment.gameInfos);
        this.fragment.gameAdapter.notifyDataSetChanged();
        this.fragment.initSpreadViewPager();
        // newsPageIndex must index newsGroups here. It is not clamped the way mediaIndex is below.
        this.fragment.bindNewsItems((List)this.fragment.newsGroups.get(this.fragment.newsPageIndex));
      }
      else
      {
        this.fragment.appAdapter.setList(this.fragment.appInfos);
        this.fragment.gameAdapter.setList(this.fragment.gameInfos);
        this.fragment.refreshAppListItems(1);
        this.fragment.refreshAppListItems(2);
      }
      // A reload can shrink keywords, so mediaIndex is pulled back to 0 when out of range. With an
      // empty list the text is left unchanged.
      if ((this.fragment.mediaIndex >= this.fragment.keywords.size()) || (this.fragment.mediaIndex < 0))
        this.fragment.mediaIndex = 0;
      if ((this.fragment.keywords != null) && (this.fragment.keywords.size() > 0))
      {
        this.fragment.jokeAbstractView.setText(Html.fromHtml((String)this.fragment.keywords.get(this.fragment.mediaIndex)));
        this.fragment.innerScrollView.scrollTo(0, 0);
      }
      this.fragment.setLoadingVisible(false);
      if (this.fragment.viewPagerFrame != null)
      {
        if (this.fragment.spreadImages.size() == 0)
          this.fragment.viewPagerFrame.setVisibility(8);
        else
          this.fragment.viewPagerFrame.setVisibility(0);
      }
    }
    else if (paramMessage.what == 3)
    {
      String str = paramMessage.obj.toString();
      PackageManager localPackageManager = this.fragment.getActivity().getPackageManager();
      try
      {
        PackageInfo localPackageInfo = localPackageManager.getPackageInfo(str, 8192);
        if (localPackageInfo != null)
        {
          Intent localIntent = localPackageManager.getLaunchIntentForPackage(localPackageInfo.applicationInfo.packageName);
          if (localIntent != null)
            this.fragment.startActivity(localIntent);
        }
      }
      catch (PackageManager.NameNotFoundException localNameNotFoundException)
      {
        // A package that is not found is only logged, and nothing is launched.
        localNameNotFoundException.printStackTrace();
      }
    }
    else if (paramMessage.what == 6)
    {
      Intent localIntent = new Intent();
      localIntent.setClass(this.fragment.getActivity(), ((Bundle)paramMessage.obj).containsKey("appInfo") ? FindAppActivity.class : WebViewActivity.class);
      localIntent.putExtras((Bundle)paramMessage.obj);
      this.fragment.startActivity(localIntent);
    }
    else if (paramMessage.what == 4)
    {
      this.fragment.setItemText(paramMessage.arg1, "下载中", paramMessage.arg2);
      this.fragment.addDownload(paramMessage.arg1, paramMessage.arg2);
    }
    else if (paramMessage.what == 5)
    {
      // obj is the Integer percent from onProgress, so 42 shows as "42%".
      this.fragment.setItemText(paramMessage.arg1, paramMessage.obj + "%", paramMessage.arg2);
    }
    else if (paramMessage.what == 7)
    {
      this.fragment.mvLayout.setVisibility(0);
      this.fragment.mediaAdapter.setList(this.fragment.mvInfos);
      this.fragment.mediaAdapter.notifyDataSetChanged();
    }
    else if (paramMessage.what == 8)
    {
      this.fragment.mvLayout.setVisibility(8);
    }
    else if (paramMessage.what == 10)
    {
      if (this.fragment.isRefreshing)
      {
        this.fragment.refreshLayout.refreshFinish(0);
        // Pending scroll messages are dropped first so only one delayed message 1 is queued.
        this.fragment.scrollHandler.removeCallbacksAndMessages(null);
        this.fragment.scrollHandler.sendEmptyMessageDelayed(1, 500L);
      }
      else
      {
        this.fragment.refreshLayout.refreshFinish(1);
      }
    }
    else if (paramMessage.what == R.id.tv_change_jokes)
    {
      FindFragment localFindFragment3 = this.fragment;
      // Wraps on reaching the size: with 3 keywords the index goes 0→1→2→0. keywords must not be
      // empty here.
      localFindFragment3.mediaIndex = (1 + localFindFragment3.mediaIndex);
      if (this.fragment.mediaIndex == this.fragment.keywords.size())
        this.fragment.mediaIndex = 0;
      this.fragment.jokeAbstractView.setText(Html.fromHtml((String)this.fragment.keywords.get(this.fragment.mediaIndex)));
      this.fragment.innerScrollView.scrollTo(0, 0);
    }
    else if (paramMessage.what == R.id.tv_change_news)
    {
      this.fragment.newsPageIndex++;
      // Wraps to the first news page after the last one.
      if (this.fragment.newsPageIndex == this.fragment.newsGroups.size())
        this.fragment.newsPageIndex = 0;
      this.fragment.bindNewsItems((List)this.fragment.newsGroups.get(this.fragment.newsPageIndex));
    }
  }
}
