package com.quarotia.rewards.util

import com.quarotia.rewards.CashLoopApplication
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

object Money {
	fun formatCash(amount: Double, currencyCode: String = currentCurrencyCode()): String {
		// GEM is not an ISO 4217 code, so it is formatted by hand before Currency.getInstance can
		// reject it.
		if (currencyCode.equals("GEM", ignoreCase = true)) {
			return String.format(Locale.getDefault(), "%,.2f GEM", amount)
		}

		return runCatching {
			val formatter = NumberFormat.getCurrencyInstance(Locale.getDefault()).apply {
				this.currency = Currency.getInstance(currencyCode)
				minimumFractionDigits = 2
				maximumFractionDigits = 2
			}
			formatter.format(amount)
		}.getOrElse {
			String.format(Locale.getDefault(), "%.2f %s", amount, currencyCode)
		}
	}

	fun formatCoins(coins: Int): String =
		NumberFormat.getIntegerInstance(Locale.getDefault()).format(coins)

	private fun currentCurrencyCode(): String {
		val application = CashLoopApplication.instance
		// Falls back to USD until the app config is initialized.
		val config = application.takeIf { it.isAppConfigInitialized() }?.appConfig
		return config?.economy?.currencyCode ?: "USD"
	}

}
