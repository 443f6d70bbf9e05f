/*
 * Creates service implementations bound to one MQManager. create() is the only method here that
 * sets the manager, and each getter builds a new implementation around it, so nothing is cached
 * between calls. ApiClient.request uses create() followed by getOrderService() on every request.
 */
package com.valsanor.weiqi.service;

import com.valsanor.weiqi.service.core.impl.AccountServiceImpl;
import com.valsanor.weiqi.service.core.impl.WalletServiceImpl;
import com.valsanor.weiqi.service.core.impl.ShareServiceImpl;
import com.valsanor.weiqi.service.core.api.AccountService;
import com.valsanor.weiqi.service.core.api.WalletService;
import com.valsanor.weiqi.service.business.impl.ArticleServiceImpl;
import com.valsanor.weiqi.service.business.impl.CoinServiceImpl;
import com.valsanor.weiqi.service.business.impl.CollectionServiceImpl;
import com.valsanor.weiqi.service.business.impl.FileServiceImpl;
import com.valsanor.weiqi.service.business.impl.LessonServiceImpl;
import com.valsanor.weiqi.service.business.impl.OrderServiceImpl;
import com.valsanor.weiqi.service.business.impl.PortalServiceImpl;
import com.valsanor.weiqi.service.business.impl.SettingsServiceImpl;
import com.valsanor.weiqi.service.business.impl.SlideServiceImpl;
import com.valsanor.weiqi.service.business.impl.TaskServiceImpl;
import com.valsanor.weiqi.service.business.impl.UserServiceImpl;
import com.valsanor.weiqi.service.business.impl.VipServiceImpl;
import com.valsanor.weiqi.service.business.api.ArticleService;
import com.valsanor.weiqi.service.business.api.CoinService;
import com.valsanor.weiqi.service.business.api.CollectionService;
import com.valsanor.weiqi.service.business.api.FileService;
import com.valsanor.weiqi.service.business.api.LessonService;
import com.valsanor.weiqi.service.business.api.OrderService;
import com.valsanor.weiqi.service.business.api.PortalService;
import com.valsanor.weiqi.service.business.api.SettingsService;
import com.valsanor.weiqi.service.business.api.SlideService;
import com.valsanor.weiqi.service.business.api.TaskService;
import com.valsanor.weiqi.service.business.api.UserService;
import com.valsanor.weiqi.service.business.api.VipService;

import m.query.main.MQManager;

public class ApiServices {

    /**
     * Package-private and left null by the implicit constructor; set by create().
     */
    MQManager manager;

    /**
     * Static factory, since the class declares no constructor taking the manager.
     */
    public static ApiServices create(MQManager manager) {
        ApiServices services = new ApiServices();
        services.manager = manager;
        return services;
    }

    /**
     * Returns a fresh instance on every call; two calls give two distinct objects sharing one
     * manager.
     */
    public AccountService getAccountService() {
        return new AccountServiceImpl(this.manager);
    }

    public WalletService getWalletService() {
        return new WalletServiceImpl(this.manager);
    }

    public LessonService getLessonService(){
        return new LessonServiceImpl(this.manager);
    }

    public TaskService getTaskService(){
        return new TaskServiceImpl(this.manager);
    }

    public ArticleService getArticleService(){
        return new ArticleServiceImpl(this.manager);
    }

    public SlideService getSlideService(){
        return new SlideServiceImpl(this.manager);
    }

    /**
     * Returns the concrete ShareServiceImpl rather than an interface type, unlike the other
     * getters.
     */
    public ShareServiceImpl getShareService(){
        return new ShareServiceImpl(this.manager);
    }

    public UserService getUserService(){
        return new UserServiceImpl(this.manager);
    }

    public VipService getVipService(){
        return new VipServiceImpl(this.manager);
    }

    public CoinService getCoinService(){
        return new CoinServiceImpl(this.manager);
    }

    public CollectionService getCollectionService(){
        return new CollectionServiceImpl(this.manager);
    }

    public PortalService getPortalService(){
        return new PortalServiceImpl(this.manager);
    }

    public SettingsService getSettingsService(){
        return new SettingsServiceImpl(this.manager);
    }

    /**
     * ApiClient.request relies on this service to queue token-based requests.
     */
    public OrderService getOrderService(){
        return new OrderServiceImpl(this.manager);
    }

    /**
     * Like every getter here, it passes the manager given to create(), which may be null.
     */
    public FileService getFileService(){
        return new FileServiceImpl(this.manager);
    }

}
