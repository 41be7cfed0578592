package com.quarotia.rewards.datastore

/**
 * Transform that returns a new [SettingsProto] with [SettingsProto.onboardingCompleted] set to the
 * given boolean.
 */
internal class SetOnboardingCompletedTransform(
  private val completed: Boolean,
) : suspend (SettingsProto) -> SettingsProto {
  /**
   * Other fields are carried over as they are; the input proto stays unchanged, since builders
   * produce a new message.
   */
  override suspend fun invoke(proto: SettingsProto): SettingsProto =
    proto.toBuilder().setOnboardingCompleted(completed).build()
}
