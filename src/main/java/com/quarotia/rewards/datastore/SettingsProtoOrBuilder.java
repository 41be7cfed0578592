/*
 * Declares the read-only accessors of a protobuf-lite settings record. Through
 * MessageLiteOrBuilder, both a built message and its builder can implement it, so readers can use
 * either the same way. Each string field has a matching ByteString accessor that returns the same
 * value as UTF-8 bytes. The remaining fields are boolean flags and two long timestamps.
 */
package com.quarotia.rewards.datastore;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface SettingsProtoOrBuilder extends MessageLiteOrBuilder {
    
    public abstract String getCachedConfigJson();
    
    public abstract ByteString getCachedConfigJsonBytes();
    
    public abstract String getDeviceId();
    
    public abstract ByteString getDeviceIdBytes();
    
    public abstract String getFcmToken();
    
    public abstract ByteString getFcmTokenBytes();
    
    public abstract String getFirebaseUid();
    
    public abstract ByteString getFirebaseUidBytes();
    
    public abstract boolean getHasThemePreference();
    
    public abstract boolean getIsDarkModeEnabled();
    
    public abstract boolean getIsGuest();
    
    public abstract boolean getIsLoggedIn();
    
    public abstract boolean getIsNotificationsEnabled();
    
    public abstract boolean getIsSoundEnabled();
    
    /**
     * Both timestamp accessors return plain longs; this interface fixes neither their unit nor
     * their epoch, so callers must follow whatever the writer stored.
     */
    public abstract long getLastAdShownTimestamp();
    
    public abstract long getLastUnityAdShownTimestamp();
    
    public abstract String getLocale();
    
    public abstract ByteString getLocaleBytes();
    
    public abstract boolean getOnboardingCompleted();
    
    public abstract String getPendingRelinkGuestToken();
    
    public abstract ByteString getPendingRelinkGuestTokenBytes();
    
    public abstract String getRefreshToken();
    
    public abstract ByteString getRefreshTokenBytes();
    
    public abstract String getToken();
    
    public abstract ByteString getTokenBytes();
    
    public abstract String getUserId();
    
    public abstract ByteString getUserIdBytes();
}
