package com.quarotia.rewards.datastore

/**
 * Transform that returns a new [SettingsProto] with user ID set.
 */
internal class SetUserIdTransform(
  private val userId: String,
) : suspend (SettingsProto) -> SettingsProto {
  /**
   * Only the user ID field is replaced; every other field is copied from the input.
   */
  override suspend fun invoke(proto: SettingsProto): SettingsProto =
    proto.toBuilder().setUserId(userId).build()
}
