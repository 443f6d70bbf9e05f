/*
 * File service on ApiClient; its constructor only passes the manager to ApiClient.
 */
package com.valsanor.weiqi.service.business.impl;

import com.valsanor.weiqi.service.ApiClient;
import com.valsanor.weiqi.service.business.api.FileService;

import m.query.main.MQManager;

public class FileServiceImpl extends ApiClient implements FileService {

    public FileServiceImpl(MQManager manager) {
        super(manager);
    }
}
