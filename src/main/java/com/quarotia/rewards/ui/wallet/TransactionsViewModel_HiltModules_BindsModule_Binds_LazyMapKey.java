package com.quarotia.rewards.ui.wallet;

// Holds the class name used as the lazy map key.
public final class TransactionsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Never read; the field type keeps TransactionsViewModel from being stripped.
   */
  static TransactionsViewModel keepFieldType;

  /**
   * Must equal TransactionsViewModel's fully qualified name for the lazy key to match.
   */
  public static String lazyClassKeyName = "com.quarotia.rewards.ui.wallet.TransactionsViewModel";
}
