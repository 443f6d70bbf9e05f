/*
 * Wraps one page view in MQElement, so bound fields and the nav bar share one view API.
 */
package com.valsanor.gtedu.ui;

import android.view.View;

import m.query.main.MQElement;

/**
 * 页面视图元素
 */
public class UiElement extends MQElement {

    public UiElement(View view) {
        super(view);
    }
}
