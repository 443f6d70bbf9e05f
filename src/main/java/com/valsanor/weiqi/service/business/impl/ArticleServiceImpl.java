/*
 * Article service on ApiClient that adds nothing beyond a constructor handing the manager to
 * ApiClient.
 */
package com.valsanor.weiqi.service.business.impl;

import com.valsanor.weiqi.service.ApiClient;
import com.valsanor.weiqi.service.business.api.ArticleService;

import m.query.main.MQManager;

public class ArticleServiceImpl extends ApiClient implements ArticleService {

    public ArticleServiceImpl(MQManager manager) {
        super(manager);
    }
}
