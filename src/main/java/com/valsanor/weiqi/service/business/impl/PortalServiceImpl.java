/*
 * Portal service on ApiClient that adds nothing beyond a constructor forwarding the manager.
 */
package com.valsanor.weiqi.service.business.impl;

import com.valsanor.weiqi.service.ApiClient;
import com.valsanor.weiqi.service.business.api.PortalService;

import m.query.main.MQManager;

public class PortalServiceImpl extends ApiClient implements PortalService {

    public PortalServiceImpl(MQManager manager) {
        super(manager);
    }
}
