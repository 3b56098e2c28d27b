package com.syrano.wifi.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.syrano.base.MvInfo;
import com.syrano.commom.CommonUtil;
import com.syrano.wifi.activity.MusicPlayerDetailActivity;

/**
 * A tap on a cover of the media row: like MvItemClickListener, the video is checked on a worker
 * thread (isMp4Url reads its first bytes) and played only when it is an MP4.
 */
class FindMvItemClickListener implements AdapterView.OnItemClickListener {
    final FindFragment fragment;

    FindMvItemClickListener(FindFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        final MvInfo musicInfo = fragment.mvInfos.get(position);
        new Thread() {
            @Override
            public void run() {
                if (CommonUtil.isMp4Url(musicInfo.getUrl()) && fragment.getActivity() != null) {
                    Intent intent = new Intent(fragment.getActivity(), MusicPlayerDetailActivity.class);
                    intent.putExtra("musicInfo", musicInfo);
                    fragment.startActivity(intent);
                } else {
                    CommonUtil.postTextMessage("不支持播放当前格式");
                }
            }
        }.start();
    }
}
