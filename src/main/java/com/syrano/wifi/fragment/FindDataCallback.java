package com.syrano.wifi.fragment;

import com.syrano.base.HttpCallBack;

import org.json.JSONException;
import org.json.JSONObject;

class FindDataCallback
  implements HttpCallBack
{
  final FindFragment findFragment;

  FindDataCallback(FindFragment paramFindFragment)
  {
    findFragment = paramFindFragment;
  }

  @Override
  public void onResponse(JSONObject paramJSONObject, String paramString)
  {
    if ((paramJSONObject != null) && (this.findFragment.getActivity() != null))
    {
      this.findFragment.lastLoadTime = System.currentTimeMillis();
      // Size signature of the six lists taken before parsing, for example "3_2_4_0_5_2". mvInfos
      // is counted but not cleared here.
      String str1 = this.findFragment.appInfos.size() + "_" + this.findFragment.gameInfos.size() + "_" + this.findFragment.spreadImages.size() + "_" + this.findFragment.mvInfos.size() + "_" + this.findFragment.keywords.size() + "_" + this.findFragment.newsGroups.size();
      this.findFragment.appInfos.clear();
      this.findFragment.gameInfos.clear();
      this.findFragment.spreadImages.clear();
      this.findFragment.keywords.clear();
      this.findFragment.newsGroups.clear();
      try
      {
        // Two payload shapes carry the same sections: named keys or numeric keys. A missing key
        // throws, which skips the remaining parses and leaves those lists empty.
        if (paramJSONObject.has("app"))
        {
          this.findFragment.parseAppList(paramJSONObject.getJSONObject("app"), 2);
          this.findFragment.parseAppList(paramJSONObject.getJSONObject("game"), 1);
          this.findFragment.parseSpreadImages(paramJSONObject.getJSONObject("banner"));
          this.findFragment.parseKeywords(paramJSONObject.getJSONObject("joke"));
          this.findFragment.parseNewsGroups(paramJSONObject.getJSONObject("news"));
        }
        else
        {
          this.findFragment.parseAppList(paramJSONObject.getJSONObject("2"), 2);
          this.findFragment.parseAppList(paramJSONObject.getJSONObject("1"), 1);
          this.findFragment.parseSpreadImages(paramJSONObject.getJSONObject("3"));
          this.findFragment.parseKeywords(paramJSONObject.getJSONObject("5"));
          this.findFragment.parseNewsGroups(paramJSONObject.getJSONObject("6"));
        }
      }
      catch (JSONException localJSONException)
      {
        localJSONException.printStackTrace();
      }
      String str2 = this.findFragment.appInfos.size() + "_" + this.findFragment.gameInfos.size() + "_" + this.findFragment.spreadImages.size() + "_" + this.findFragment.mvInfos.size() + "_" + this.findFragment.keywords.size() + "_" + this.findFragment.newsGroups.size();
      // Equal signatures set firstLoad false, and the handler then does its lighter refresh for
      // message 2.
      if (str2.equals(str1))
        this.findFragment.firstLoad = false;
      else
        this.findFragment.firstLoad = true;
      this.findFragment.marketRequested = false;
      this.findFragment.uiHandler.sendEmptyMessage(2);
    }
    else if (this.findFragment.getActivity() != null)
    {
      FindRetryHandler localFindRetryHandler = new FindRetryHandler(this, this.findFragment.getActivity().getMainLooper());
      localFindRetryHandler.sendEmptyMessage(0);
    }
  }
}
