/*
 * Slide service on ApiClient that adds nothing beyond a constructor forwarding the manager.
 */
package com.valsanor.weiqi.service.business.impl;

import com.valsanor.weiqi.service.ApiClient;
import com.valsanor.weiqi.service.business.api.SlideService;

import m.query.main.MQManager;

public class SlideServiceImpl extends ApiClient implements SlideService {

    public SlideServiceImpl(MQManager manager) {
        super(manager);
    }
}
