package com.quarotia.rewards.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A quest with its progress and reward state.
 *
 * [period]/[criteria] hold the raw wire tokens; [questPeriod]/[questCriteria] map them to enums.
 *
 * [rewardCash] is a cash amount decoded through [MoneySerializer] into a [Double].
 */
@Serializable
public data class Quest(
  val id: Int = 0,
  @SerialName("quest_id") val questId: Int = 0,
  val title: String = "",
  val description: String? = null,
  val icon: String? = null,
  val period: String = "",
  val criteria: String = "",
  val target: Double = 0.0,
  val progress: Double = 0.0,
  @SerialName("progress_percent") val progressPercent: Int = 0,
  @SerialName("reward_cash") @Serializable(with = MoneySerializer::class) val rewardCash: Double = 0.0,
  @SerialName("reward_coins") val rewardCoins: Int = 0,
  @SerialName("is_complete") val isComplete: Boolean = false,
  @SerialName("is_claimed") val isClaimed: Boolean = false,
  @SerialName("is_claimable") val isClaimable: Boolean = false,
  @SerialName("resets_at") val resetsAt: String? = null,
) {
  /** Period enum parsed from the [period] wire token. */
  public val questPeriod: QuestPeriod? get() = QuestPeriod.fromWire(period)

  /** Criteria enum parsed from the [criteria] wire token. */
  public val questCriteria: QuestCriteria? get() = QuestCriteria.fromWire(criteria)
}
