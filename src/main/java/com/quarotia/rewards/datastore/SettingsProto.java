package com.quarotia.rewards.datastore;

/**
 * DataStore proto for app settings.
 */
public final class SettingsProto extends
        com.google.protobuf.GeneratedMessageLite<
            SettingsProto, SettingsProto.Builder> implements
        // @@protoc_insertion_point(message_implements:SettingsProto)
        SettingsProtoOrBuilder {
  private SettingsProto() {
    token_ = "";
    userId_ = "";
    locale_ = "";
    fcmToken_ = "";
    refreshToken_ = "";
    deviceId_ = "";
    firebaseUid_ = "";
    cachedConfigJson_ = "";
    pendingRelinkGuestToken_ = "";
  }
  public static final int ISLOGGEDIN_FIELD_NUMBER = 1;
  private boolean isLoggedIn_;
  /**
   * <pre>
   * Auth tokens
   * </pre>
   *
   * <code>bool isLoggedIn = 1;</code>
   */
  @java.lang.Override
  public boolean getIsLoggedIn() {
    return isLoggedIn_;
  }
  /**
   * <pre>
   * Auth tokens
   * </pre>
   *
   * <code>bool isLoggedIn = 1;</code>
   */
  private void setIsLoggedIn(boolean value) {
    
    isLoggedIn_ = value;
  }
  /**
   * <pre>
   * Auth tokens
   * </pre>
   *
   * <code>bool isLoggedIn = 1;</code>
   */
  private void clearIsLoggedIn() {

    isLoggedIn_ = false;
  }

  public static final int TOKEN_FIELD_NUMBER = 2;
  private java.lang.String token_;
  /**
   * <code>string token = 2;</code>
   */
  @java.lang.Override
  public java.lang.String getToken() {
    return token_;
  }
  /**
   * <code>string token = 2;</code>
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getTokenBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(token_);
  }
  /**
   * <code>string token = 2;</code>
   */
  private void setToken(
      java.lang.String value) {
    java.lang.Class<?> valueClass = value.getClass();
  
    token_ = value;
  }
  /**
   * <code>string token = 2;</code>
   */
  private void clearToken() {
    
    token_ = getDefaultInstance().getToken();
  }
  /**
   * <code>string token = 2;</code>
   */
  private void setTokenBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    token_ = value.toStringUtf8();
    
  }

  public static final int USERID_FIELD_NUMBER = 3;
  private java.lang.String userId_;
  /**
   * <code>string userId = 3;</code>
   */
  @java.lang.Override
  public java.lang.String getUserId() {
    return userId_;
  }
  /**
   * <code>string userId = 3;</code>
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getUserIdBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(userId_);
  }
  /**
   * <code>string userId = 3;</code>
   */
  private void setUserId(
      java.lang.String value) {
    java.lang.Class<?> valueClass = value.getClass();
  
    userId_ = value;
  }
  /**
   * <code>string userId = 3;</code>
   */
  private void clearUserId() {
    
    userId_ = getDefaultInstance().getUserId();
  }
  /**
   * <code>string userId = 3;</code>
   */
  private void setUserIdBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    userId_ = value.toStringUtf8();
    
  }

  public static final int LOCALE_FIELD_NUMBER = 4;
  private java.lang.String locale_;
  /**
   * <pre>
   * Language preference
   * </pre>
   *
   * <code>string locale = 4;</code>
   */
  @java.lang.Override
  public java.lang.String getLocale() {
    return locale_;
  }
  /**
   * <pre>
   * Language preference
   * </pre>
   *
   * <code>string locale = 4;</code>
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getLocaleBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(locale_);
  }
  /**
   * <pre>
   * Language preference
   * </pre>
   *
   * <code>string locale = 4;</code>
   */
  private void setLocale(
      java.lang.String value) {
    java.lang.Class<?> valueClass = value.getClass();
  
    locale_ = value;
  }
  /**
   * <pre>
   * Language preference
   * </pre>
   *
   * <code>string locale = 4;</code>
   */
  private void clearLocale() {
    
    locale_ = getDefaultInstance().getLocale();
  }
  /**
   * <pre>
   * Language preference
   * </pre>
   *
   * <code>string locale = 4;</code>
   */
  private void setLocaleBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    locale_ = value.toStringUtf8();
    
  }

  public static final int LAST_AD_SHOWN_TIMESTAMP_FIELD_NUMBER = 5;
  private long lastAdShownTimestamp_;
  /**
   * <pre>
   * Ad timestamps
   * </pre>
   *
   * <code>int64 last_ad_shown_timestamp = 5;</code>
   */
  @java.lang.Override
  public long getLastAdShownTimestamp() {
    return lastAdShownTimestamp_;
  }
  /**
   * <pre>
   * Ad timestamps
   * </pre>
   *
   * <code>int64 last_ad_shown_timestamp = 5;</code>
   */
  private void setLastAdShownTimestamp(long value) {
    
    lastAdShownTimestamp_ = value;
  }
  /**
   * <pre>
   * Ad timestamps
   * </pre>
   *
   * <code>int64 last_ad_shown_timestamp = 5;</code>
   */
  private void clearLastAdShownTimestamp() {

    lastAdShownTimestamp_ = 0L;
  }

  public static final int FCMTOKEN_FIELD_NUMBER = 8;
  private java.lang.String fcmToken_;
  /**
   * <pre>
   * FCM token for push notifications
   * </pre>
   *
   * <code>string fcmToken = 8;</code>
   */
  @java.lang.Override
  public java.lang.String getFcmToken() {
    return fcmToken_;
  }
  /**
   * <pre>
   * FCM token for push notifications
   * </pre>
   *
   * <code>string fcmToken = 8;</code>
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getFcmTokenBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(fcmToken_);
  }
  /**
   * <pre>
   * FCM token for push notifications
   * </pre>
   *
   * <code>string fcmToken = 8;</code>
   */
  private void setFcmToken(
      java.lang.String value) {
    java.lang.Class<?> valueClass = value.getClass();
  
    fcmToken_ = value;
  }
  /**
   * <pre>
   * FCM token for push notifications
   * </pre>
   *
   * <code>string fcmToken = 8;</code>
   */
  private void clearFcmToken() {
    
    fcmToken_ = getDefaultInstance().getFcmToken();
  }
  /**
   * <pre>
   * FCM token for push notifications
   * </pre>
   *
   * <code>string fcmToken = 8;</code>
   */
  private void setFcmTokenBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    fcmToken_ = value.toStringUtf8();
    
  }

  public static final int ISNOTIFICATIONSENABLED_FIELD_NUMBER = 9;
  private boolean isNotificationsEnabled_;
  /**
   * <pre>
   * Notification settings
   * </pre>
   *
   * <code>bool isNotificationsEnabled = 9;</code>
   */
  @java.lang.Override
  public boolean getIsNotificationsEnabled() {
    return isNotificationsEnabled_;
  }
  /**
   * <pre>
   * Notification settings
   * </pre>
   *
   * <code>bool isNotificationsEnabled = 9;</code>
   */
  private void setIsNotificationsEnabled(boolean value) {
    
    isNotificationsEnabled_ = value;
  }
  /**
   * <pre>
   * Notification settings
   * </pre>
   *
   * <code>bool isNotificationsEnabled = 9;</code>
   */
  private void clearIsNotificationsEnabled() {

    isNotificationsEnabled_ = false;
  }

  public static final int ISDARKMODEENABLED_FIELD_NUMBER = 10;
  private boolean isDarkModeEnabled_;
  /**
   * <pre>
   * Theme settings
   * </pre>
   *
   * <code>bool isDarkModeEnabled = 10;</code>
   */
  @java.lang.Override
  public boolean getIsDarkModeEnabled() {
    return isDarkModeEnabled_;
  }
  /**
   * <pre>
   * Theme settings
   * </pre>
   *
   * <code>bool isDarkModeEnabled = 10;</code>
   */
  private void setIsDarkModeEnabled(boolean value) {
    
    isDarkModeEnabled_ = value;
  }
  /**
   * <pre>
   * Theme settings
   * </pre>
   *
   * <code>bool isDarkModeEnabled = 10;</code>
   */
  private void clearIsDarkModeEnabled() {

    isDarkModeEnabled_ = false;
  }

  public static final int ISSOUNDENABLED_FIELD_NUMBER = 11;
  private boolean isSoundEnabled_;
  /**
   * <pre>
   * Sound settings
   * </pre>
   *
   * <code>bool isSoundEnabled = 11;</code>
   */
  @java.lang.Override
  public boolean getIsSoundEnabled() {
    return isSoundEnabled_;
  }
  /**
   * <pre>
   * Sound settings
   * </pre>
   *
   * <code>bool isSoundEnabled = 11;</code>
   */
  private void setIsSoundEnabled(boolean value) {
    
    isSoundEnabled_ = value;
  }
  /**
   * <pre>
   * Sound settings
   * </pre>
   *
   * <code>bool isSoundEnabled = 11;</code>
   */
  private void clearIsSoundEnabled() {

    isSoundEnabled_ = false;
  }

  public static final int LASTUNITYADSHOWNTIMESTAMP_FIELD_NUMBER = 12;
  private long lastUnityAdShownTimestamp_;
  /**
   * <pre>
   * Unity Ads timestamps
   * </pre>
   *
   * <code>int64 lastUnityAdShownTimestamp = 12;</code>
   */
  @java.lang.Override
  public long getLastUnityAdShownTimestamp() {
    return lastUnityAdShownTimestamp_;
  }
  /**
   * <pre>
   * Unity Ads timestamps
   * </pre>
   *
   * <code>int64 lastUnityAdShownTimestamp = 12;</code>
   */
  private void setLastUnityAdShownTimestamp(long value) {
    
    lastUnityAdShownTimestamp_ = value;
  }
  /**
   * <pre>
   * Unity Ads timestamps
   * </pre>
   *
   * <code>int64 lastUnityAdShownTimestamp = 12;</code>
   */
  private void clearLastUnityAdShownTimestamp() {

    lastUnityAdShownTimestamp_ = 0L;
  }

  public static final int REFRESHTOKEN_FIELD_NUMBER = 13;
  private java.lang.String refreshToken_;
  /**
   * <pre>
   * Refresh token
   * </pre>
   *
   * <code>string refreshToken = 13;</code>
   */
  @java.lang.Override
  public java.lang.String getRefreshToken() {
    return refreshToken_;
  }
  /**
   * <pre>
   * Refresh token
   * </pre>
   *
   * <code>string refreshToken = 13;</code>
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getRefreshTokenBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(refreshToken_);
  }
  /**
   * <pre>
   * Refresh token
   * </pre>
   *
   * <code>string refreshToken = 13;</code>
   */
  private void setRefreshToken(
      java.lang.String value) {
    java.lang.Class<?> valueClass = value.getClass();
  
    refreshToken_ = value;
  }
  /**
   * <pre>
   * Refresh token
   * </pre>
   *
   * <code>string refreshToken = 13;</code>
   */
  private void clearRefreshToken() {
    
    refreshToken_ = getDefaultInstance().getRefreshToken();
  }
  /**
   * <pre>
   * Refresh token
   * </pre>
   *
   * <code>string refreshToken = 13;</code>
   */
  private void setRefreshTokenBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    refreshToken_ = value.toStringUtf8();
    
  }

  public static final int ISGUEST_FIELD_NUMBER = 15;
  private boolean isGuest_;
  /**
   * <pre>
   * Guest account state
   * </pre>
   *
   * <code>bool isGuest = 15;</code>
   */
  @java.lang.Override
  public boolean getIsGuest() {
    return isGuest_;
  }
  /**
   * <pre>
   * Guest account state
   * </pre>
   *
   * <code>bool isGuest = 15;</code>
   */
  private void setIsGuest(boolean value) {
    
    isGuest_ = value;
  }
  /**
   * <pre>
   * Guest account state
   * </pre>
   *
   * <code>bool isGuest = 15;</code>
   */
  private void clearIsGuest() {

    isGuest_ = false;
  }

  public static final int DEVICEID_FIELD_NUMBER = 16;
  private java.lang.String deviceId_;
  /**
   * <pre>
   * Device ID
   * </pre>
   *
   * <code>string deviceId = 16;</code>
   */
  @java.lang.Override
  public java.lang.String getDeviceId() {
    return deviceId_;
  }
  /**
   * <pre>
   * Device ID
   * </pre>
   *
   * <code>string deviceId = 16;</code>
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getDeviceIdBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(deviceId_);
  }
  /**
   * <pre>
   * Device ID
   * </pre>
   *
   * <code>string deviceId = 16;</code>
   */
  private void setDeviceId(
      java.lang.String value) {
    java.lang.Class<?> valueClass = value.getClass();
  
    deviceId_ = value;
  }
  /**
   * <pre>
   * Device ID
   * </pre>
   *
   * <code>string deviceId = 16;</code>
   */
  private void clearDeviceId() {
    
    deviceId_ = getDefaultInstance().getDeviceId();
  }
  /**
   * <pre>
   * Device ID
   * </pre>
   *
   * <code>string deviceId = 16;</code>
   */
  private void setDeviceIdBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    deviceId_ = value.toStringUtf8();
    
  }

  public static final int FIREBASEUID_FIELD_NUMBER = 17;
  private java.lang.String firebaseUid_;
  /**
   * <pre>
   * Firebase UID
   * </pre>
   *
   * <code>string firebaseUid = 17;</code>
   */
  @java.lang.Override
  public java.lang.String getFirebaseUid() {
    return firebaseUid_;
  }
  /**
   * <pre>
   * Firebase UID
   * </pre>
   *
   * <code>string firebaseUid = 17;</code>
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getFirebaseUidBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(firebaseUid_);
  }
  /**
   * <pre>
   * Firebase UID
   * </pre>
   *
   * <code>string firebaseUid = 17;</code>
   */
  private void setFirebaseUid(
      java.lang.String value) {
    java.lang.Class<?> valueClass = value.getClass();
  
    firebaseUid_ = value;
  }
  /**
   * <pre>
   * Firebase UID
   * </pre>
   *
   * <code>string firebaseUid = 17;</code>
   */
  private void clearFirebaseUid() {
    
    firebaseUid_ = getDefaultInstance().getFirebaseUid();
  }
  /**
   * <pre>
   * Firebase UID
   * </pre>
   *
   * <code>string firebaseUid = 17;</code>
   */
  private void setFirebaseUidBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    firebaseUid_ = value.toStringUtf8();
    
  }

  public static final int ONBOARDINGCOMPLETED_FIELD_NUMBER = 18;
  private boolean onboardingCompleted_;
  /**
   * <pre>
   * Onboarding flag
   * </pre>
   *
   * <code>bool onboardingCompleted = 18;</code>
   */
  @java.lang.Override
  public boolean getOnboardingCompleted() {
    return onboardingCompleted_;
  }
  /**
   * <pre>
   * Onboarding flag
   * </pre>
   *
   * <code>bool onboardingCompleted = 18;</code>
   */
  private void setOnboardingCompleted(boolean value) {
    
    onboardingCompleted_ = value;
  }
  /**
   * <pre>
   * Onboarding flag
   * </pre>
   *
   * <code>bool onboardingCompleted = 18;</code>
   */
  private void clearOnboardingCompleted() {

    onboardingCompleted_ = false;
  }

  public static final int CACHEDCONFIGJSON_FIELD_NUMBER = 19;
  private java.lang.String cachedConfigJson_;
  /**
   * <pre>
   * Config cache (stored as JSON string)
   * </pre>
   *
   * <code>string cachedConfigJson = 19;</code>
   */
  @java.lang.Override
  public java.lang.String getCachedConfigJson() {
    return cachedConfigJson_;
  }
  /**
   * <pre>
   * Config cache (stored as JSON string)
   * </pre>
   *
   * <code>string cachedConfigJson = 19;</code>
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getCachedConfigJsonBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(cachedConfigJson_);
  }
  /**
   * <pre>
   * Config cache (stored as JSON string)
   * </pre>
   *
   * <code>string cachedConfigJson = 19;</code>
   */
  private void setCachedConfigJson(
      java.lang.String value) {
    java.lang.Class<?> valueClass = value.getClass();
  
    cachedConfigJson_ = value;
  }
  /**
   * <pre>
   * Config cache (stored as JSON string)
   * </pre>
   *
   * <code>string cachedConfigJson = 19;</code>
   */
  private void clearCachedConfigJson() {
    
    cachedConfigJson_ = getDefaultInstance().getCachedConfigJson();
  }
  /**
   * <pre>
   * Config cache (stored as JSON string)
   * </pre>
   *
   * <code>string cachedConfigJson = 19;</code>
   */
  private void setCachedConfigJsonBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    cachedConfigJson_ = value.toStringUtf8();
    
  }

  public static final int HASTHEMEPREFERENCE_FIELD_NUMBER = 20;
  private boolean hasThemePreference_;
  /**
   * <pre>
   * User has explicitly set theme
   * </pre>
   *
   * <code>bool hasThemePreference = 20;</code>
   */
  @java.lang.Override
  public boolean getHasThemePreference() {
    return hasThemePreference_;
  }
  /**
   * <pre>
   * User has explicitly set theme
   * </pre>
   *
   * <code>bool hasThemePreference = 20;</code>
   */
  private void setHasThemePreference(boolean value) {
    
    hasThemePreference_ = value;
  }
  /**
   * <pre>
   * User has explicitly set theme
   * </pre>
   *
   * <code>bool hasThemePreference = 20;</code>
   */
  private void clearHasThemePreference() {

    hasThemePreference_ = false;
  }

  public static final int PENDINGRELINKGUESTTOKEN_FIELD_NUMBER = 21;
  private java.lang.String pendingRelinkGuestToken_;
  /**
   * <pre>
   * Pending relink guest token
   * </pre>
   *
   * <code>string pendingRelinkGuestToken = 21;</code>
   */
  @java.lang.Override
  public java.lang.String getPendingRelinkGuestToken() {
    return pendingRelinkGuestToken_;
  }
  /**
   * <pre>
   * Pending relink guest token
   * </pre>
   *
   * <code>string pendingRelinkGuestToken = 21;</code>
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getPendingRelinkGuestTokenBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(pendingRelinkGuestToken_);
  }
  /**
   * <pre>
   * Pending relink guest token
   * </pre>
   *
   * <code>string pendingRelinkGuestToken = 21;</code>
   */
  private void setPendingRelinkGuestToken(
      java.lang.String value) {
    java.lang.Class<?> valueClass = value.getClass();
  
    pendingRelinkGuestToken_ = value;
  }
  /**
   * <pre>
   * Pending relink guest token
   * </pre>
   *
   * <code>string pendingRelinkGuestToken = 21;</code>
   */
  private void clearPendingRelinkGuestToken() {
    
    pendingRelinkGuestToken_ = getDefaultInstance().getPendingRelinkGuestToken();
  }
  /**
   * <pre>
   * Pending relink guest token
   * </pre>
   *
   * <code>string pendingRelinkGuestToken = 21;</code>
   */
  private void setPendingRelinkGuestTokenBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    pendingRelinkGuestToken_ = value.toStringUtf8();
    
  }

  public static SettingsProto parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static SettingsProto parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static SettingsProto parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static SettingsProto parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static SettingsProto parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static SettingsProto parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static SettingsProto parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static SettingsProto parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static SettingsProto parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static SettingsProto parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static SettingsProto parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static SettingsProto parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(SettingsProto prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * DataStore proto for app settings.
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        SettingsProto, Builder> implements
      // @@protoc_insertion_point(builder_implements:SettingsProto)
      SettingsProtoOrBuilder {
    // Construct using com.quarotia.rewards.datastore.SettingsProto.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <pre>
     * Auth tokens
     * </pre>
     *
     * <code>bool isLoggedIn = 1;</code>
     */
    @java.lang.Override
    public boolean getIsLoggedIn() {
      return instance.getIsLoggedIn();
    }
    /**
     * <pre>
     * Auth tokens
     * </pre>
     *
     * <code>bool isLoggedIn = 1;</code>
     */
    public Builder setIsLoggedIn(boolean value) {
      copyOnWrite();
      instance.setIsLoggedIn(value);
      return this;
    }
    /**
     * <pre>
     * Auth tokens
     * </pre>
     *
     * <code>bool isLoggedIn = 1;</code>
     */
    public Builder clearIsLoggedIn() {
      copyOnWrite();
      instance.clearIsLoggedIn();
      return this;
    }

    /**
     * <code>string token = 2;</code>
     */
    @java.lang.Override
    public java.lang.String getToken() {
      return instance.getToken();
    }
    /**
     * <code>string token = 2;</code>
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getTokenBytes() {
      return instance.getTokenBytes();
    }
    /**
     * <code>string token = 2;</code>
     */
    public Builder setToken(
        java.lang.String value) {
      copyOnWrite();
      instance.setToken(value);
      return this;
    }
    /**
     * <code>string token = 2;</code>
     */
    public Builder clearToken() {
      copyOnWrite();
      instance.clearToken();
      return this;
    }
    /**
     * <code>string token = 2;</code>
     */
    public Builder setTokenBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setTokenBytes(value);
      return this;
    }

    /**
     * <code>string userId = 3;</code>
     */
    @java.lang.Override
    public java.lang.String getUserId() {
      return instance.getUserId();
    }
    /**
     * <code>string userId = 3;</code>
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getUserIdBytes() {
      return instance.getUserIdBytes();
    }
    /**
     * <code>string userId = 3;</code>
     */
    public Builder setUserId(
        java.lang.String value) {
      copyOnWrite();
      instance.setUserId(value);
      return this;
    }
    /**
     * <code>string userId = 3;</code>
     */
    public Builder clearUserId() {
      copyOnWrite();
      instance.clearUserId();
      return this;
    }
    /**
     * <code>string userId = 3;</code>
     */
    public Builder setUserIdBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setUserIdBytes(value);
      return this;
    }

    /**
     * <pre>
     * Language preference
     * </pre>
     *
     * <code>string locale = 4;</code>
     */
    @java.lang.Override
    public java.lang.String getLocale() {
      return instance.getLocale();
    }
    /**
     * <pre>
     * Language preference
     * </pre>
     *
     * <code>string locale = 4;</code>
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getLocaleBytes() {
      return instance.getLocaleBytes();
    }
    /**
     * <pre>
     * Language preference
     * </pre>
     *
     * <code>string locale = 4;</code>
     */
    public Builder setLocale(
        java.lang.String value) {
      copyOnWrite();
      instance.setLocale(value);
      return this;
    }
    /**
     * <pre>
     * Language preference
     * </pre>
     *
     * <code>string locale = 4;</code>
     */
    public Builder clearLocale() {
      copyOnWrite();
      instance.clearLocale();
      return this;
    }
    /**
     * <pre>
     * Language preference
     * </pre>
     *
     * <code>string locale = 4;</code>
     */
    public Builder setLocaleBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setLocaleBytes(value);
      return this;
    }

    /**
     * <pre>
     * Ad timestamps
     * </pre>
     *
     * <code>int64 last_ad_shown_timestamp = 5;</code>
     */
    @java.lang.Override
    public long getLastAdShownTimestamp() {
      return instance.getLastAdShownTimestamp();
    }
    /**
     * <pre>
     * Ad timestamps
     * </pre>
     *
     * <code>int64 last_ad_shown_timestamp = 5;</code>
     */
    public Builder setLastAdShownTimestamp(long value) {
      copyOnWrite();
      instance.setLastAdShownTimestamp(value);
      return this;
    }
    /**
     * <pre>
     * Ad timestamps
     * </pre>
     *
     * <code>int64 last_ad_shown_timestamp = 5;</code>
     */
    public Builder clearLastAdShownTimestamp() {
      copyOnWrite();
      instance.clearLastAdShownTimestamp();
      return this;
    }

    /**
     * <pre>
     * FCM token for push notifications
     * </pre>
     *
     * <code>string fcmToken = 8;</code>
     */
    @java.lang.Override
    public java.lang.String getFcmToken() {
      return instance.getFcmToken();
    }
    /**
     * <pre>
     * FCM token for push notifications
     * </pre>
     *
     * <code>string fcmToken = 8;</code>
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getFcmTokenBytes() {
      return instance.getFcmTokenBytes();
    }
    /**
     * <pre>
     * FCM token for push notifications
     * </pre>
     *
     * <code>string fcmToken = 8;</code>
     */
    public Builder setFcmToken(
        java.lang.String value) {
      copyOnWrite();
      instance.setFcmToken(value);
      return this;
    }
    /**
     * <pre>
     * FCM token for push notifications
     * </pre>
     *
     * <code>string fcmToken = 8;</code>
     */
    public Builder clearFcmToken() {
      copyOnWrite();
      instance.clearFcmToken();
      return this;
    }
    /**
     * <pre>
     * FCM token for push notifications
     * </pre>
     *
     * <code>string fcmToken = 8;</code>
     */
    public Builder setFcmTokenBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setFcmTokenBytes(value);
      return this;
    }

    /**
     * <pre>
     * Notification settings
     * </pre>
     *
     * <code>bool isNotificationsEnabled = 9;</code>
     */
    @java.lang.Override
    public boolean getIsNotificationsEnabled() {
      return instance.getIsNotificationsEnabled();
    }
    /**
     * <pre>
     * Notification settings
     * </pre>
     *
     * <code>bool isNotificationsEnabled = 9;</code>
     */
    public Builder setIsNotificationsEnabled(boolean value) {
      copyOnWrite();
      instance.setIsNotificationsEnabled(value);
      return this;
    }
    /**
     * <pre>
     * Notification settings
     * </pre>
     *
     * <code>bool isNotificationsEnabled = 9;</code>
     */
    public Builder clearIsNotificationsEnabled() {
      copyOnWrite();
      instance.clearIsNotificationsEnabled();
      return this;
    }

    /**
     * <pre>
     * Theme settings
     * </pre>
     *
     * <code>bool isDarkModeEnabled = 10;</code>
     */
    @java.lang.Override
    public boolean getIsDarkModeEnabled() {
      return instance.getIsDarkModeEnabled();
    }
    /**
     * <pre>
     * Theme settings
     * </pre>
     *
     * <code>bool isDarkModeEnabled = 10;</code>
     */
    public Builder setIsDarkModeEnabled(boolean value) {
      copyOnWrite();
      instance.setIsDarkModeEnabled(value);
      return this;
    }
    /**
     * <pre>
     * Theme settings
     * </pre>
     *
     * <code>bool isDarkModeEnabled = 10;</code>
     */
    public Builder clearIsDarkModeEnabled() {
      copyOnWrite();
      instance.clearIsDarkModeEnabled();
      return this;
    }

    /**
     * <pre>
     * Sound settings
     * </pre>
     *
     * <code>bool isSoundEnabled = 11;</code>
     */
    @java.lang.Override
    public boolean getIsSoundEnabled() {
      return instance.getIsSoundEnabled();
    }
    /**
     * <pre>
     * Sound settings
     * </pre>
     *
     * <code>bool isSoundEnabled = 11;</code>
     */
    public Builder setIsSoundEnabled(boolean value) {
      copyOnWrite();
      instance.setIsSoundEnabled(value);
      return this;
    }
    /**
     * <pre>
     * Sound settings
     * </pre>
     *
     * <code>bool isSoundEnabled = 11;</code>
     */
    public Builder clearIsSoundEnabled() {
      copyOnWrite();
      instance.clearIsSoundEnabled();
      return this;
    }

    /**
     * <pre>
     * Unity Ads timestamps
     * </pre>
     *
     * <code>int64 lastUnityAdShownTimestamp = 12;</code>
     */
    @java.lang.Override
    public long getLastUnityAdShownTimestamp() {
      return instance.getLastUnityAdShownTimestamp();
    }
    /**
     * <pre>
     * Unity Ads timestamps
     * </pre>
     *
     * <code>int64 lastUnityAdShownTimestamp = 12;</code>
     */
    public Builder setLastUnityAdShownTimestamp(long value) {
      copyOnWrite();
      instance.setLastUnityAdShownTimestamp(value);
      return this;
    }
    /**
     * <pre>
     * Unity Ads timestamps
     * </pre>
     *
     * <code>int64 lastUnityAdShownTimestamp = 12;</code>
     */
    public Builder clearLastUnityAdShownTimestamp() {
      copyOnWrite();
      instance.clearLastUnityAdShownTimestamp();
      return this;
    }

    /**
     * <pre>
     * Refresh token
     * </pre>
     *
     * <code>string refreshToken = 13;</code>
     */
    @java.lang.Override
    public java.lang.String getRefreshToken() {
      return instance.getRefreshToken();
    }
    /**
     * <pre>
     * Refresh token
     * </pre>
     *
     * <code>string refreshToken = 13;</code>
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getRefreshTokenBytes() {
      return instance.getRefreshTokenBytes();
    }
    /**
     * <pre>
     * Refresh token
     * </pre>
     *
     * <code>string refreshToken = 13;</code>
     */
    public Builder setRefreshToken(
        java.lang.String value) {
      copyOnWrite();
      instance.setRefreshToken(value);
      return this;
    }
    /**
     * <pre>
     * Refresh token
     * </pre>
     *
     * <code>string refreshToken = 13;</code>
     */
    public Builder clearRefreshToken() {
      copyOnWrite();
      instance.clearRefreshToken();
      return this;
    }
    /**
     * <pre>
     * Refresh token
     * </pre>
     *
     * <code>string refreshToken = 13;</code>
     */
    public Builder setRefreshTokenBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setRefreshTokenBytes(value);
      return this;
    }

    /**
     * <pre>
     * Guest account state
     * </pre>
     *
     * <code>bool isGuest = 15;</code>
     */
    @java.lang.Override
    public boolean getIsGuest() {
      return instance.getIsGuest();
    }
    /**
     * <pre>
     * Guest account state
     * </pre>
     *
     * <code>bool isGuest = 15;</code>
     */
    public Builder setIsGuest(boolean value) {
      copyOnWrite();
      instance.setIsGuest(value);
      return this;
    }
    /**
     * <pre>
     * Guest account state
     * </pre>
     *
     * <code>bool isGuest = 15;</code>
     */
    public Builder clearIsGuest() {
      copyOnWrite();
      instance.clearIsGuest();
      return this;
    }

    /**
     * <pre>
     * Device ID
     * </pre>
     *
     * <code>string deviceId = 16;</code>
     */
    @java.lang.Override
    public java.lang.String getDeviceId() {
      return instance.getDeviceId();
    }
    /**
     * <pre>
     * Device ID
     * </pre>
     *
     * <code>string deviceId = 16;</code>
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getDeviceIdBytes() {
      return instance.getDeviceIdBytes();
    }
    /**
     * <pre>
     * Device ID
     * </pre>
     *
     * <code>string deviceId = 16;</code>
     */
    public Builder setDeviceId(
        java.lang.String value) {
      copyOnWrite();
      instance.setDeviceId(value);
      return this;
    }
    /**
     * <pre>
     * Device ID
     * </pre>
     *
     * <code>string deviceId = 16;</code>
     */
    public Builder clearDeviceId() {
      copyOnWrite();
      instance.clearDeviceId();
      return this;
    }
    /**
     * <pre>
     * Device ID
     * </pre>
     *
     * <code>string deviceId = 16;</code>
     */
    public Builder setDeviceIdBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setDeviceIdBytes(value);
      return this;
    }

    /**
     * <pre>
     * Firebase UID
     * </pre>
     *
     * <code>string firebaseUid = 17;</code>
     */
    @java.lang.Override
    public java.lang.String getFirebaseUid() {
      return instance.getFirebaseUid();
    }
    /**
     * <pre>
     * Firebase UID
     * </pre>
     *
     * <code>string firebaseUid = 17;</code>
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getFirebaseUidBytes() {
      return instance.getFirebaseUidBytes();
    }
    /**
     * <pre>
     * Firebase UID
     * </pre>
     *
     * <code>string firebaseUid = 17;</code>
     */
    public Builder setFirebaseUid(
        java.lang.String value) {
      copyOnWrite();
      instance.setFirebaseUid(value);
      return this;
    }
    /**
     * <pre>
     * Firebase UID
     * </pre>
     *
     * <code>string firebaseUid = 17;</code>
     */
    public Builder clearFirebaseUid() {
      copyOnWrite();
      instance.clearFirebaseUid();
      return this;
    }
    /**
     * <pre>
     * Firebase UID
     * </pre>
     *
     * <code>string firebaseUid = 17;</code>
     */
    public Builder setFirebaseUidBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setFirebaseUidBytes(value);
      return this;
    }

    /**
     * <pre>
     * Onboarding flag
     * </pre>
     *
     * <code>bool onboardingCompleted = 18;</code>
     */
    @java.lang.Override
    public boolean getOnboardingCompleted() {
      return instance.getOnboardingCompleted();
    }
    /**
     * <pre>
     * Onboarding flag
     * </pre>
     *
     * <code>bool onboardingCompleted = 18;</code>
     */
    public Builder setOnboardingCompleted(boolean value) {
      copyOnWrite();
      instance.setOnboardingCompleted(value);
      return this;
    }
    /**
     * <pre>
     * Onboarding flag
     * </pre>
     *
     * <code>bool onboardingCompleted = 18;</code>
     */
    public Builder clearOnboardingCompleted() {
      copyOnWrite();
      instance.clearOnboardingCompleted();
      return this;
    }

    /**
     * <pre>
     * Config cache (stored as JSON string)
     * </pre>
     *
     * <code>string cachedConfigJson = 19;</code>
     */
    @java.lang.Override
    public java.lang.String getCachedConfigJson() {
      return instance.getCachedConfigJson();
    }
    /**
     * <pre>
     * Config cache (stored as JSON string)
     * </pre>
     *
     * <code>string cachedConfigJson = 19;</code>
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getCachedConfigJsonBytes() {
      return instance.getCachedConfigJsonBytes();
    }
    /**
     * <pre>
     * Config cache (stored as JSON string)
     * </pre>
     *
     * <code>string cachedConfigJson = 19;</code>
     */
    public Builder setCachedConfigJson(
        java.lang.String value) {
      copyOnWrite();
      instance.setCachedConfigJson(value);
      return this;
    }
    /**
     * <pre>
     * Config cache (stored as JSON string)
     * </pre>
     *
     * <code>string cachedConfigJson = 19;</code>
     */
    public Builder clearCachedConfigJson() {
      copyOnWrite();
      instance.clearCachedConfigJson();
      return this;
    }
    /**
     * <pre>
     * Config cache (stored as JSON string)
     * </pre>
     *
     * <code>string cachedConfigJson = 19;</code>
     */
    public Builder setCachedConfigJsonBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setCachedConfigJsonBytes(value);
      return this;
    }

    /**
     * <pre>
     * User has explicitly set theme
     * </pre>
     *
     * <code>bool hasThemePreference = 20;</code>
     */
    @java.lang.Override
    public boolean getHasThemePreference() {
      return instance.getHasThemePreference();
    }
    /**
     * <pre>
     * User has explicitly set theme
     * </pre>
     *
     * <code>bool hasThemePreference = 20;</code>
     */
    public Builder setHasThemePreference(boolean value) {
      copyOnWrite();
      instance.setHasThemePreference(value);
      return this;
    }
    /**
     * <pre>
     * User has explicitly set theme
     * </pre>
     *
     * <code>bool hasThemePreference = 20;</code>
     */
    public Builder clearHasThemePreference() {
      copyOnWrite();
      instance.clearHasThemePreference();
      return this;
    }

    /**
     * <pre>
     * Pending relink guest token
     * </pre>
     *
     * <code>string pendingRelinkGuestToken = 21;</code>
     */
    @java.lang.Override
    public java.lang.String getPendingRelinkGuestToken() {
      return instance.getPendingRelinkGuestToken();
    }
    /**
     * <pre>
     * Pending relink guest token
     * </pre>
     *
     * <code>string pendingRelinkGuestToken = 21;</code>
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getPendingRelinkGuestTokenBytes() {
      return instance.getPendingRelinkGuestTokenBytes();
    }
    /**
     * <pre>
     * Pending relink guest token
     * </pre>
     *
     * <code>string pendingRelinkGuestToken = 21;</code>
     */
    public Builder setPendingRelinkGuestToken(
        java.lang.String value) {
      copyOnWrite();
      instance.setPendingRelinkGuestToken(value);
      return this;
    }
    /**
     * <pre>
     * Pending relink guest token
     * </pre>
     *
     * <code>string pendingRelinkGuestToken = 21;</code>
     */
    public Builder clearPendingRelinkGuestToken() {
      copyOnWrite();
      instance.clearPendingRelinkGuestToken();
      return this;
    }
    /**
     * <pre>
     * Pending relink guest token
     * </pre>
     *
     * <code>string pendingRelinkGuestToken = 21;</code>
     */
    public Builder setPendingRelinkGuestTokenBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setPendingRelinkGuestTokenBytes(value);
      return this;
    }

    // @@protoc_insertion_point(builder_scope:SettingsProto)
  }
  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  protected final java.lang.Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      java.lang.Object arg0, java.lang.Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new SettingsProto();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          java.lang.Object[] objects = new java.lang.Object[] {
            "isLoggedIn_",
            "token_",
            "userId_",
            "locale_",
            "lastAdShownTimestamp_",
            "fcmToken_",
            "isNotificationsEnabled_",
            "isDarkModeEnabled_",
            "isSoundEnabled_",
            "lastUnityAdShownTimestamp_",
            "refreshToken_",
            "isGuest_",
            "deviceId_",
            "firebaseUid_",
            "onboardingCompleted_",
            "cachedConfigJson_",
            "hasThemePreference_",
            "pendingRelinkGuestToken_",
          };
          java.lang.String info =
              "\u0000\u0012\u0000\u0000\u0001\u0015\u0012\u0000\u0000\u0000\u0001\u0007\u0002\u0208\u0003\u0208" +
              "\u0004\u0208\u0005\u0002\b\u0208\t\u0007\n\u0007\u000b\u0007\f\u0002\r\u0208\u000f\u0007\u0010" +
              "\u0208\u0011\u0208\u0012\u0007\u0013\u0208\u0014\u0007\u0015\u0208";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<SettingsProto> parser = PARSER;
        if (parser == null) {
          synchronized (SettingsProto.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<SettingsProto>(
                      DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
    }
    case GET_MEMOIZED_IS_INITIALIZED: {
      return (byte) 1;
    }
    case SET_MEMOIZED_IS_INITIALIZED: {
      return null;
    }
    }
    throw new UnsupportedOperationException();
  }


  // @@protoc_insertion_point(class_scope:SettingsProto)
  private static final SettingsProto DEFAULT_INSTANCE;
  static {
    SettingsProto defaultInstance = new SettingsProto();
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      SettingsProto.class, defaultInstance);
  }

  public static SettingsProto getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<SettingsProto> PARSER;

  public static com.google.protobuf.Parser<SettingsProto> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
