package com.quarotia.rewards.ui.home.account.info;

/**
 * A lazy class key for this binding.
 */
public final class MyAccountInformationViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.quarotia.rewards.ui.home.account.info.MyAccountInformationViewModel";

  /**
   * This is used by Hilt and should not be referenced.
   */
    static com.quarotia.rewards.ui.home.account.info.MyAccountInformationViewModel keepFieldType;
}
