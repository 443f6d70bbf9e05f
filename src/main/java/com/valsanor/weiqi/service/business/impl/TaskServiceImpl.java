/*
 * Task service on ApiClient; its constructor only passes the manager to ApiClient.
 */
package com.valsanor.weiqi.service.business.impl;

import com.valsanor.weiqi.service.ApiClient;
import com.valsanor.weiqi.service.business.api.TaskService;

import m.query.main.MQManager;

public class TaskServiceImpl extends ApiClient implements TaskService {

    public TaskServiceImpl(MQManager manager) {
        super(manager);
    }
}
