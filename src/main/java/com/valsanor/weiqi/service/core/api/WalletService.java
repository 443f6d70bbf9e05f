/*
 * Empty wallet service contract, implemented by WalletServiceImpl with no methods.
 */
package com.valsanor.weiqi.service.core.api;

public interface WalletService {
}
