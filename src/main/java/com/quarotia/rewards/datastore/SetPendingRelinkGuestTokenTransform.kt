package com.quarotia.rewards.datastore

/**
 * Transform that returns a new [SettingsProto] with pending relink guest token set.
 */
internal class SetPendingRelinkGuestTokenTransform(
  private val guestRefreshToken: String,
) : suspend (SettingsProto) -> SettingsProto {
  /**
   * Copies all other fields as they are and sets only the pending relink guest token field.
   */
  override suspend fun invoke(proto: SettingsProto): SettingsProto =
    proto.toBuilder().setPendingRelinkGuestToken(guestRefreshToken).build()
}
