/*
 * Declares the single method Dagger calls to fill a CashLoopMessagingService's injected fields.
 */
package com.quarotia.rewards.service;

public interface CashLoopMessagingService_GeneratedInjector {
  void injectCashLoopMessagingService(CashLoopMessagingService cashLoopMessagingService);
}
