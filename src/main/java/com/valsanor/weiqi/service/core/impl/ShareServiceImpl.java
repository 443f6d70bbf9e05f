package com.valsanor.weiqi.service.core.impl;

import com.valsanor.weiqi.service.ApiClient;

import m.query.main.MQManager;

/**
 * ApiClient subclass that implements no service interface; its constructor only forwards the
 * manager.
 */
public class ShareServiceImpl extends ApiClient {

    public ShareServiceImpl(MQManager manager) {
        super(manager);
    }
}
