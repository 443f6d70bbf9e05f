/*
 * Order service whose enqueue sends no request. It reads the token saved under
 * UserAuthModel.tokenKey from the manager's properties and passes a UserAuthModel to the callback
 * through ApiClient's deliverObject.
 */
package com.valsanor.weiqi.service.business.impl;

import com.valsanor.weiqi.model.response.UserAuthModel;
import com.valsanor.weiqi.service.ApiClient;
import com.valsanor.weiqi.service.business.api.OrderService;
import com.valsanor.weiqi.service.result.callback.ApiCallback;

import m.query.main.MQManager;

public class OrderServiceImpl extends ApiClient implements OrderService {

    public OrderServiceImpl(MQManager manager) {
        super(manager);
    }

    @Override
    public void enqueue(ApiCallback callback) {
        deliverObject(callback, new UserAuthModel(manager.prop(UserAuthModel.tokenKey)));
    }
}
