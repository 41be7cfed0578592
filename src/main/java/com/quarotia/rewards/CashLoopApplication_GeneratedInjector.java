package com.quarotia.rewards;

/**
 * An injector for the application class.
 */
public interface CashLoopApplication_GeneratedInjector {
  /**
   * Injects the dependencies into the application.
   *
   * @param cashLoopApplication the application to inject
   */
  void injectCashLoopApplication(CashLoopApplication cashLoopApplication);
}
