/*
 * Wallet service on ApiClient; its constructor only passes the manager to ApiClient.
 */
package com.valsanor.weiqi.service.core.impl;

import com.valsanor.weiqi.service.ApiClient;
import com.valsanor.weiqi.service.core.api.WalletService;

import m.query.main.MQManager;

public class WalletServiceImpl extends ApiClient implements WalletService {

    public WalletServiceImpl(MQManager manager) {
        super(manager);
    }
}
