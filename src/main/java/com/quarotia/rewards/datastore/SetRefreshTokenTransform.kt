package com.quarotia.rewards.datastore

/**
 * Transform that returns a new [SettingsProto] with refresh token set.
 */
internal class SetRefreshTokenTransform(
  private val refreshToken: String,
) : suspend (SettingsProto) -> SettingsProto {
  /**
   * Writes only the refresh token field; every other field is kept from the input.
   */
  override suspend fun invoke(proto: SettingsProto): SettingsProto =
    proto.toBuilder().setRefreshToken(refreshToken).build()
}
