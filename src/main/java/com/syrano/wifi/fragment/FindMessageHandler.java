/*
 * Runs the find fragment's UI updates, dispatching on msg.what. Message 1 launches the install
 * intent and updates the item, 4 and 5 show download start and percent, and 2 redraws lists,
 * banner, joke and news after a load. Messages 3 and 6 open an app or a detail screen, 7 and 8
 * toggle the video section, and 10 finishes a pull refresh. Two view ids page through jokes and
 * news. For item messages, arg1 is the position and arg2 the list index.
 */
package com.syrano.wifi.fragment;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.View;

import com.syrano.commom.CommonUtil;
import com.syrano.wifi.R;
import com.syrano.wifi.activity.FindAppActivity;
import com.syrano.wifi.activity.WebViewActivity;

class FindMessageHandler extends Handler
{
  final FindFragment fragment;

  FindMessageHandler(FindFragment fragment)
  {
    super();
    this.fragment = fragment;
  }

  @Override
  public void handleMessage(Message msg)
  {
    if (msg.what == 1)
    {
      CommonUtil.launchIntent((Intent)msg.obj);
      // The launch happens even when the fragment is detached; only the item updates need the
      // activity.
      if (this.fragment.getActivity() != null)
      {
        this.fragment.setItemText(msg.arg1, "秒装", msg.arg2);
        this.fragment.updateAppProgress(msg.arg1, 2, 0, msg.arg2);
      }
    }
    else if (msg.what == 2)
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
        // newsPageIndex must index newsGroups here. It is not clamped the way jokeIndex is below.
        this.fragment.bindNewsItems(this.fragment.newsGroups.get(this.fragment.newsPageIndex));
      }
      else
      {
        this.fragment.appAdapter.setList(this.fragment.appInfos);
        this.fragment.gameAdapter.setList(this.fragment.gameInfos);
        this.fragment.refreshAppListItems(1);
        this.fragment.refreshAppListItems(2);
      }
      // A reload can shrink jokes, so jokeIndex is pulled back to 0 when out of range. With an
      // empty list the text is left unchanged.
      if ((this.fragment.jokeIndex >= this.fragment.jokes.size()) || (this.fragment.jokeIndex < 0))
        this.fragment.jokeIndex = 0;
      if ((this.fragment.jokes != null) && (this.fragment.jokes.size() > 0))
      {
        this.fragment.jokeAbstractView.setText(Html.fromHtml(this.fragment.jokes.get(this.fragment.jokeIndex)));
        this.fragment.innerScrollView.scrollTo(0, 0);
      }
      // Loading is hidden whatever the lists hold, and the banner frame is hidden when no banner
      // images came back.
      this.fragment.setLoadingVisible(false);
      if (this.fragment.viewPagerFrame != null)
      {
        if (this.fragment.spreadImages.size() == 0)
          this.fragment.viewPagerFrame.setVisibility(View.GONE);
        else
          this.fragment.viewPagerFrame.setVisibility(View.VISIBLE);
      }
    }
    else if (msg.what == 3)
    {
      // msg.obj holds a package name. Its launch intent is started only if the package is known
      // and has a launcher entry; an unknown name is only logged.
      String packageName = msg.obj.toString();
      PackageManager packageManager = this.fragment.getActivity().getPackageManager();
      try
      {
        PackageInfo packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_UNINSTALLED_PACKAGES);
        if (packageInfo != null)
        {
          Intent intent = packageManager.getLaunchIntentForPackage(packageInfo.applicationInfo.packageName);
          if (intent != null)
            this.fragment.startActivity(intent);
        }
      }
      catch (PackageManager.NameNotFoundException e)
      {
        e.printStackTrace();
      }
    }
    else if (msg.what == 6)
    {
      Intent intent = new Intent();
      // The bundle decides the screen: one with an "appInfo" key opens FindAppActivity and
      // anything else opens WebViewActivity, with the whole bundle passed on as extras.
      intent.setClass(this.fragment.getActivity(), ((Bundle)msg.obj).containsKey("appInfo") ? FindAppActivity.class : WebViewActivity.class);
      intent.putExtras((Bundle)msg.obj);
      this.fragment.startActivity(intent);
    }
    else if (msg.what == 4)
    {
      this.fragment.setItemText(msg.arg1, "下载中", msg.arg2);
      // The item shows the downloading label before addDownload runs for the same position and
      // list.
      this.fragment.addDownload(msg.arg1, msg.arg2);
    }
    else if (msg.what == 5)
    {
      // msg.obj is the Integer percent from the download listener, shown as, for example, 42%.
      this.fragment.setItemText(msg.arg1, msg.obj + "%", msg.arg2);
    }
    else if (msg.what == 7)
    {
      this.fragment.mvLayout.setVisibility(View.VISIBLE);
      this.fragment.mediaAdapter.setList(this.fragment.mvInfos);
      this.fragment.mediaAdapter.notifyDataSetChanged();
    }
    else if (msg.what == 8)
    {
      this.fragment.mvLayout.setVisibility(View.GONE);
    }
    else if (msg.what == 10)
    {
      // During a user refresh it reports code 0, clears pending scrollHandler messages and posts
      // message 1 to it after 500 ms; otherwise it reports code 1.
      if (this.fragment.isRefreshing)
      {
        this.fragment.refreshLayout.refreshFinish(0);
        this.fragment.scrollHandler.removeCallbacksAndMessages(null);
        this.fragment.scrollHandler.sendEmptyMessageDelayed(1, 500L);
      }
      else
      {
        this.fragment.refreshLayout.refreshFinish(1);
      }
    }
    else if (msg.what == R.id.tv_change_jokes)
    {
      // Wraps on reaching the size: with 3 jokes the index goes 0→1→2→0. jokes must not be
      // empty here.
      this.fragment.jokeIndex++;
      if (this.fragment.jokeIndex == this.fragment.jokes.size())
        this.fragment.jokeIndex = 0;
      this.fragment.jokeAbstractView.setText(Html.fromHtml(this.fragment.jokes.get(this.fragment.jokeIndex)));
      this.fragment.innerScrollView.scrollTo(0, 0);
    }
    else if (msg.what == R.id.tv_change_news)
    {
      // Wraps the same way as jokes: with 4 news groups the index runs 0 to 3 and then back to 0.
      this.fragment.newsPageIndex++;
      if (this.fragment.newsPageIndex == this.fragment.newsGroups.size())
        this.fragment.newsPageIndex = 0;
      this.fragment.bindNewsItems(this.fragment.newsGroups.get(this.fragment.newsPageIndex));
    }
  }
}
