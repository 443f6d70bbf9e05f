/*
 * Collection service on ApiClient that adds nothing beyond a constructor forwarding the manager to
 * ApiClient.
 */
package com.valsanor.weiqi.service.business.impl;

import com.valsanor.weiqi.service.ApiClient;
import com.valsanor.weiqi.service.business.api.CollectionService;

import m.query.main.MQManager;

public class CollectionServiceImpl extends ApiClient implements CollectionService {

    public CollectionServiceImpl(MQManager manager) {
        super(manager);
    }
}
