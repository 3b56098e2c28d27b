/*
 * Handles the find page's data response. With JSON and an attached activity it stamps
 * lastLoadTime, clears and reparses the app, game, banner, joke and news lists, records in
 * firstLoad whether their sizes changed, clears marketRequested and posts message 2 to uiHandler.
 * With no JSON it shows the loading view through a FindRetryHandler on the main looper instead.
 */
package com.syrano.wifi.fragment;

import com.syrano.base.HttpCallBack;

import org.json.JSONException;
import org.json.JSONObject;

class FindDataCallback
  implements HttpCallBack
{
  final FindFragment findFragment;

  FindDataCallback(FindFragment findFragment)
  {
    this.findFragment = findFragment;
  }

  @Override
  public void onResponse(JSONObject json, String method)
  {
    if ((json != null) && (this.findFragment.getActivity() != null))
    {
      this.findFragment.lastLoadTime = System.currentTimeMillis();
      // The size signature looks like 10_8_3_0_20_4; mvInfos is counted in it but is neither
      // cleared nor reparsed here.
      String sizesBefore = this.findFragment.appInfos.size() + "_" + this.findFragment.gameInfos.size() + "_" + this.findFragment.spreadImages.size() + "_" + this.findFragment.mvInfos.size() + "_" + this.findFragment.jokes.size() + "_" + this.findFragment.newsGroups.size();
      this.findFragment.appInfos.clear();
      this.findFragment.gameInfos.clear();
      this.findFragment.spreadImages.clear();
      this.findFragment.jokes.clear();
      this.findFragment.newsGroups.clear();
      try
      {
        // A response carrying an "app" key uses named sections; otherwise the same sections come
        // under keys 2, 1, 3, 5 and 6, with apps parsed as type 2 and games as type 1.
        if (json.has("app"))
        {
          this.findFragment.parseAppList(json.getJSONObject("app"), 2);
          this.findFragment.parseAppList(json.getJSONObject("game"), 1);
          this.findFragment.parseSpreadImages(json.getJSONObject("banner"));
          this.findFragment.parseJokes(json.getJSONObject("joke"));
          this.findFragment.parseNewsGroups(json.getJSONObject("news"));
        }
        else
        {
          this.findFragment.parseAppList(json.getJSONObject("2"), 2);
          this.findFragment.parseAppList(json.getJSONObject("1"), 1);
          this.findFragment.parseSpreadImages(json.getJSONObject("3"));
          this.findFragment.parseJokes(json.getJSONObject("5"));
          this.findFragment.parseNewsGroups(json.getJSONObject("6"));
        }
      }
      catch (JSONException e)
      {
        // A failing section stops parsing there, and lists not yet reached stay empty because they
        // were cleared above.
        e.printStackTrace();
      }
      String sizesAfter = this.findFragment.appInfos.size() + "_" + this.findFragment.gameInfos.size() + "_" + this.findFragment.spreadImages.size() + "_" + this.findFragment.mvInfos.size() + "_" + this.findFragment.jokes.size() + "_" + this.findFragment.newsGroups.size();
      if (sizesAfter.equals(sizesBefore))
        this.findFragment.firstLoad = false;
      else
        this.findFragment.firstLoad = true;
      this.findFragment.marketRequested = false;
      this.findFragment.uiHandler.sendEmptyMessage(2);
    }
    else if (this.findFragment.getActivity() != null)
    {
      FindRetryHandler retryHandler = new FindRetryHandler(this, this.findFragment.getActivity().getMainLooper());
      retryHandler.sendEmptyMessage(0);
    }
  }
}
