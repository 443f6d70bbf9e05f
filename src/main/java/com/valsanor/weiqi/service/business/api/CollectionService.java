/*
 * Empty collection service contract, implemented by CollectionServiceImpl with no methods.
 */
package com.valsanor.weiqi.service.business.api;

public interface CollectionService {
}
