/*
 * User service on ApiClient; its constructor only passes the manager to ApiClient.
 */
package com.valsanor.weiqi.service.business.impl;

import com.valsanor.weiqi.service.ApiClient;
import com.valsanor.weiqi.service.business.api.UserService;

import m.query.main.MQManager;

public class UserServiceImpl extends ApiClient implements UserService {

    public UserServiceImpl(MQManager manager) {
        super(manager);
    }
}
