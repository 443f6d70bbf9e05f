/*
 * Lesson service on ApiClient that adds nothing beyond a constructor forwarding the manager.
 */
package com.valsanor.weiqi.service.business.impl;

import com.valsanor.weiqi.service.ApiClient;
import com.valsanor.weiqi.service.business.api.LessonService;

import m.query.main.MQManager;

public class LessonServiceImpl extends ApiClient implements LessonService {

    public LessonServiceImpl(MQManager manager) {
        super(manager);
    }
}
