/*
 * Coin service on ApiClient; its constructor only passes the manager to ApiClient.
 */
package com.valsanor.weiqi.service.business.impl;

import com.valsanor.weiqi.service.ApiClient;
import com.valsanor.weiqi.service.business.api.CoinService;

import m.query.main.MQManager;

public class CoinServiceImpl extends ApiClient implements CoinService {

    public CoinServiceImpl(MQManager manager) {
        super(manager);
    }
}
