/*
 * VIP service on ApiClient; its constructor only passes the manager to ApiClient.
 */
package com.valsanor.weiqi.service.business.impl;

import com.valsanor.weiqi.service.ApiClient;
import com.valsanor.weiqi.service.business.api.VipService;

import m.query.main.MQManager;

public class VipServiceImpl extends ApiClient implements VipService {

    public VipServiceImpl(MQManager manager) {
        super(manager);
    }
}
