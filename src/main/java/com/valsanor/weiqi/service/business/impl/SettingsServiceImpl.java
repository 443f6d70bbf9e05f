/*
 * Settings service on ApiClient that adds nothing beyond a constructor forwarding the manager.
 */
package com.valsanor.weiqi.service.business.impl;

import com.valsanor.weiqi.service.ApiClient;
import com.valsanor.weiqi.service.business.api.SettingsService;

import m.query.main.MQManager;

public class SettingsServiceImpl extends ApiClient implements SettingsService {

    public SettingsServiceImpl(MQManager manager) {
        super(manager);
    }
}
