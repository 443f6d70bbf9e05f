/*
 * Fills the shared nav_bar views of an activity's layout. The constructor shows the bar, sets the
 * title, shows or hides the back button and wraps the right-hand text view. That view keeps its
 * laid-out state until setRightText fills and shows it. The activity's layout must contain all
 * four ids.
 */
package com.valsanor.gtedu.ui;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.valsanor.gtedu.R;

import m.query.main.MQElement;

/**
 * 顶部导航栏（nav_bar.xml：返回、标题、右侧文字）
 */
public class NavBar {

    UiElement rightText;//右侧文字

    public NavBar(Activity activity, String title, boolean back) {
        activity.findViewById(R.id.nav_bar).setVisibility(View.VISIBLE);
        ((TextView) activity.findViewById(R.id.nav_title)).setText(title);
        View backView = activity.findViewById(R.id.nav_back);
        backView.setVisibility(back ? View.VISIBLE : View.GONE);
        backView.setOnClickListener(v -> activity.finish());//返回即关闭页面
        rightText = new UiElement(activity.findViewById(R.id.nav_right_text));
    }

    public void setRightText(String text) {
        rightText.toView(TextView.class).setText(text);
        rightText.visible(View.VISIBLE);
    }

    public void setRightTextClickListener(MQElement.MQOnClickListener listener) {
        rightText.click(listener);
    }
}
