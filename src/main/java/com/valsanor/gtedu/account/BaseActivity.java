/*
 * Base for the app's pages. onCreate sets the layout id that onLayout returns, creates the
 * MQManager, and fills each field of the concrete class that carries @MQBindElement with a
 * UiElement around the view of that id. Only then does it call onInit, so subclasses can use $ and
 * bound fields there. Subclasses also get a NavBar helper, loading dialogs through $, and a page
 * opener with a fade animation.
 */
package com.valsanor.gtedu.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.valsanor.gtedu.ui.NavBar;
import com.valsanor.gtedu.ui.UiElement;

import java.lang.reflect.Field;

import m.query.annotation.MQBindElement;
import m.query.main.MQManager;

/**
 * 页面基类：设置布局，绑定 @MQBindElement 视图，然后 onInit()
 */
public abstract class BaseActivity extends Activity {

    protected MQManager $;

    NavBar navBar;

    protected abstract int onLayout();

    protected abstract void onInit();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(onLayout());
        $ = new MQManager(this);
        // getDeclaredFields covers only the runtime class, so annotated fields declared in an
        // intermediate superclass are not bound.
        for (Field field : getClass().getDeclaredFields()) {
            MQBindElement bind = field.getAnnotation(MQBindElement.class);
            if (bind == null) continue;
            try {
                field.setAccessible(true);
                // An id that is not in the layout gives findViewById null, and the field then
                // holds a UiElement around null.
                field.set(this, new UiElement(findViewById(bind.value())));
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        onInit();
    }

    protected void showNavBar(String title, boolean back) {
        navBar = new NavBar(this, title, back);
    }

    protected NavBar getNavBar() {
        // Null until showNavBar has been called.
        return navBar;
    }

    protected void openLoading() {
        $.openLoading();
    }

    protected void closeLoading() {
        $.closeLoading();
    }

    /**
     * 以淡入淡出动画打开页面
     */
    public void startActivityAnimate(Class<? extends Activity> page) {
        startActivity(new Intent(this, page));
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
