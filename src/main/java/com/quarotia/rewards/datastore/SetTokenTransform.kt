package com.quarotia.rewards.datastore

/**
 * Transform that returns a new [SettingsProto] with token set.
 */
internal class SetTokenTransform(
  private val token: String,
) : suspend (SettingsProto) -> SettingsProto {
  /**
   * Only the token field changes; the input proto itself is never modified.
   */
  override suspend fun invoke(proto: SettingsProto): SettingsProto =
    proto.toBuilder().setToken(token).build()
}
