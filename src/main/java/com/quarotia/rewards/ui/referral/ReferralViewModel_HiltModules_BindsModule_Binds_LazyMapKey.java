package com.quarotia.rewards.ui.referral;

/**
 * String class key used instead of {@link ReferralViewModel}.
 */
public final class ReferralViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Class name of {@link ReferralViewModel}, used as the map key.
   */
  public static String lazyClassKeyName = "com.quarotia.rewards.ui.referral.ReferralViewModel";

  /**
   * Used for @LazyClassKey of {@link ReferralViewModel}
   */
  static ReferralViewModel keepFieldType;
}
