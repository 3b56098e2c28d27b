package com.syrano.wifi.fragment;

import android.view.ViewTreeObserver;

import com.syrano.wifi.adaper.HorzontalMediaAdapter;

/**
 * Once the media row has its width, builds its adapter with three covers per row width.
 */
class HorizontalMediaLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final FindFragment fragment;

    HorizontalMediaLayoutListener(FindFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGlobalLayout() {
        int width = fragment.mediaListView.getWidth();
        if (width == 0 || fragment.getActivity() == null) {
            return;
        }
        fragment.mediaListView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        fragment.mediaAdapter = new HorzontalMediaAdapter(fragment.getActivity(), fragment.mvInfos, fragment.uiHandler, 0, width / 3);
        fragment.mediaListView.setAdapter(fragment.mediaAdapter);
    }
}
