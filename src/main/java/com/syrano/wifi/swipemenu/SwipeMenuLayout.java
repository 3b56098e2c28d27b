package com.syrano.wifi.swipemenu;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One list row: the adapter's content view, with the menu items lined up behind its right edge.
 * Opening slides the content left by the menu's width and shows the items.
 */
public class SwipeMenuLayout extends FrameLayout {

    private View contentView;
    private LinearLayout menuView;
    private int menuWidth;
    int position;

    SwipeMenuLayout(View contentView, final SwipeMenu menu, final SwipeMenuListView listView) {
        super(menu.getContext());
        this.contentView = contentView;
        menuView = new LinearLayout(menu.getContext());
        menuView.setVisibility(GONE);
        for (int i = 0; i < menu.getMenuItems().size(); i++) {
            SwipeMenuItem item = menu.getMenuItem(i);
            final int index = i;
            LinearLayout itemView = new LinearLayout(menu.getContext());
            itemView.setGravity(Gravity.CENTER);
            itemView.setBackgroundDrawable(item.getBackground());
            if (item.getIcon() != null) {
                ImageView icon = new ImageView(menu.getContext());
                icon.setImageDrawable(item.getIcon());
                itemView.addView(icon);
            }
            if (item.getTitle() != null) {
                TextView title = new TextView(menu.getContext());
                title.setText(item.getTitle());
                itemView.addView(title);
            }
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    close();
                    listView.onMenuItemClick(position, menu, index);
                }
            });
            menuView.addView(itemView, new LinearLayout.LayoutParams(item.getWidth(), ViewGroup.LayoutParams.MATCH_PARENT));
            menuWidth += item.getWidth();
        }
        addView(contentView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(menuView, new LayoutParams(menuWidth, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.RIGHT));
    }

    public View getContentView() {
        return contentView;
    }

    void open() {
        menuView.setVisibility(VISIBLE);
        contentView.setTranslationX(-menuWidth);
    }

    void close() {
        menuView.setVisibility(GONE);
        contentView.setTranslationX(0);
    }
}
