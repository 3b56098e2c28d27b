/*
 * Looks up the MvInfo at a tapped position on its own thread. If CommonUtil.isMp4Url accepts the
 * URL, it starts MusicPlayerDetailActivity with the item under the extra musicInfo, then passes
 * position, title and category with code 10034 to com.umeng.analytics.b.a. Otherwise it posts a
 * text message through CommonUtil.
 */
package com.syrano.wifi.fragment;

import android.content.Intent;
import android.util.Log;

import com.syrano.base.MvInfo;
import com.syrano.commom.CommonUtil;
import com.syrano.wifi.activity.MusicPlayerDetailActivity;

import java.util.HashMap;
import java.util.Map;

class MvPlayThread extends Thread {
    final int position;
    final MvItemClickListener listener;

    MvPlayThread(MvItemClickListener listener, int position) {
        super();
        this.listener = listener;
        this.position = position;
    }

    public void run() {
        // position indexes mvList as it stands when the thread runs, not when the tap happened.
        MvInfo musicInfo = listener.mvListFragment.mvList.get(position);
        listener.played = CommonUtil.isMp4Url(musicInfo.getUrl());
        if (listener.played) {
            Log.i("MvListFragment", listener.played + "====");
            Intent intent = new Intent();
            intent.putExtra("musicInfo", musicInfo);
            intent.setClass(listener.mvListFragment.context,
                    MusicPlayerDetailActivity.class);
            listener.mvListFragment.startActivity(intent);
            Map<String, String> map = new HashMap<>();
            // The position is stored as a string, for example 3 becomes "3".
            map.put("position", "" + position);
            map.put("name", musicInfo.getTitle());
            map.put("category", musicInfo.getCategory());
            com.umeng.analytics.b.a(listener.mvListFragment.context,
                    "10034", map);
            // Returning here limits the text message to URLs that fail the check.
            return;
        }
        CommonUtil.postTextMessage("不支持播放当前格式");
    }
}
